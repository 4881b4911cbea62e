/*
 * Reads and writes per-card text files under a caller-given data directory, and checks free space
 * on external storage with StatFs. getTextPath and getSummaryPath build file paths, which readText
 * and readSummary then open. English files are decrypted through readEncryptedFile with a
 * caller-supplied Cipher, and other languages are read as plain text. Failures become null or an
 * empty string: missing files are posted on EventBus as a FileNotFoundException, and other errors
 * go to Crashlytics. The object holds no state, so the caller owns the cipher and must initialise
 * it in the right mode before reading or calling encryptStream.
 */
package com.zalrenix.android.spread

import android.os.Environment
import android.os.StatFs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException

object EncryptedCardStore {

    // check if there is 3 times the given size of free space:
    fun hasSpaceFor(bytes: Long): Boolean =
        with(StatFs(Environment.getExternalStorageDirectory().path)) {
            // The block count is turned into a Double, so the product is computed in Double. The
            // check is strict: for bytes = 10 MB, more than 30 MB must be free.
            availableBlocksLong.toDouble() * blockSizeLong > 3 * bytes
        }

    fun hasMinimumStorage(): Boolean =
        with(StatFs(Environment.getExternalStorageDirectory().path)) {
            // The threshold is 30 * 1024 * 1024 = 31,457,280 bytes.
            availableBlocksLong.toDouble() * blockSizeLong > (30 * 1024 * 1024)
    }

    /**
     * The whole file is read into memory and decrypted with one doFinal call, which returns the
     * full plaintext or throws.
     */
    fun readEncryptedFile(cipher: Cipher, sourcePath: String, onError: (() -> Unit)? = null): ByteArray? {
        var fis: FileInputStream? = null
        return try {
            // read the encrypted bytes from sourcePath and decrypt them in one go:
            fis = FileInputStream(sourcePath)
            cipher.doFinal(fis.readBytes())
        } catch (e: BadPaddingException) {
            onError?.invoke()
            null
        } catch (e: FileNotFoundException) {
            EventBus.getDefault().post(FileNotFoundException())
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } finally {
            // This runs on every path; fis stays null if the FileInputStream constructor itself
            // threw.
            fis?.close()
        }
    }

    fun ensureCardDirectory(dataPathCardData: String, cardNumberString: Int) {
        val path = File(dataPathCardData)
        if (!path.exists()) {
            path.mkdirs()
        }
        // The card number is zero-padded to two digits, so 7 gives Card_07/ and 12 gives Card_12/.
        // That card folder is then deleted, not created.
        val dataPathSpecificCard = dataPathCardData + "Card_" + (if (cardNumberString < 10) "0$cardNumberString" else cardNumberString) + "/"
        deleteRecursively(File(dataPathSpecificCard))
    }

    fun deleteRecursively(path: File): Boolean {
        if (path.exists()) {
            // listFiles gives null for a non-directory or on an I/O error, and then the method
            // returns true without deleting path.
            val children = path.listFiles() ?: return true
            children.forEach { child ->
                if (child.isDirectory) {
                    deleteRecursively(child)
                } else {
                    child.delete()
                }
            }
        }
        // Only this delete sets the result; the results of deleting the children are ignored.
        return path.delete()
    }

    fun getTextPath(
        dataPathCardData: String,
        cardNumber: Int,
        advNumber: Int,
        lang: String,
    ): String {
        // For cardNumber 3 and advNumber 12 this gives "03" and "12". With "en" or "" the path is
        // Card_03/en_t0312.txt, and with "de" it is Card_03/de/t0312.txt.
        val cardStr = if (cardNumber < 10) "0$cardNumber" else cardNumber
        val advStr  = if (advNumber < 10)  "0$advNumber"  else advNumber
        return if (lang == "en" || lang.isEmpty()) {
            // flat layout – file prefix "en_t" *inside* its Card_ dir
            "${dataPathCardData}Card_${cardStr}/en_t${cardStr}${advStr}.txt"
        } else {
            // nested language folder
            "${dataPathCardData}Card_${cardStr}/$lang/t${cardStr}${advStr}.txt"
        }
    }

    fun getSummaryPath(
        dataPathCardData: String,
        cardNumber: Int,
        advNumber: Int,
        lang: String,
    ): String {
        val cardStr = if (cardNumber < 10) "0$cardNumber" else cardNumber
        val advStr  = if (advNumber < 10)  "0$advNumber"  else advNumber
        // Only exactly "en" takes the flat en_s layout; an empty lang goes to the nested folder.
        return if (lang == "en") {
            // flat layout – file prefix "en_s" *inside* its Card_ dir
            "${dataPathCardData}Card_${cardStr}/en_s${cardStr}${advStr}.txt"
        } else {
            // nested language folder
            "${dataPathCardData}Card_${cardStr}/$lang/t${cardStr}${advStr}.txt"
        }
    }

    fun readText(
        dataPathCardData: String,
        cipher: Cipher,
        cardNumber: Int,
        adviceNumber: Int,
        language: String = "",
    ): String {
        return try {
            val pathName = getTextPath(dataPathCardData, cardNumber, adviceNumber, language)
            // This branch matches getTextPath, where an empty language or "en" means the encrypted
            // flat file.
            if (language.isNullOrEmpty() || language == "en") {
                // EN source is encrypted – use cipher
                val bytes = readEncryptedFile(cipher, pathName) ?: return ""
                String(bytes, Charset.forName("UTF-8"))
            } else {
                // Other language text is *plain* .txt
                File(pathName).bufferedReader().use(BufferedReader::readText)
            }
        } catch (e: UnsupportedEncodingException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: FileNotFoundException) {
            EventBus.getDefault().post(FileNotFoundException())
            ""
        }
    }

    fun readSummary(
        dataPathCardData: String,
        cipher: Cipher,
        cardNumber: Int,
        adviceNumber: Int,
        language: String,
    ): String {
        return try {
            val pathName = getSummaryPath(dataPathCardData, cardNumber, adviceNumber, language)
            // Unlike readText, an empty language takes the plain-text branch here.
            if (language == "en") {
                val bytes = readEncryptedFile(cipher, pathName) ?: return ""
                String(bytes, Charset.forName("UTF-8"))
            } else {
                File(pathName).bufferedReader().use(BufferedReader::readText)
            }
        } catch (e: UnsupportedEncodingException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        } catch (e: FileNotFoundException) {
            EventBus.getDefault().post(FileNotFoundException())
            ""
        }
    }

    @Throws(
        IOException::class,
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
    )
    fun encryptStream(
        inputStream: InputStream,
        outputStream: FileOutputStream,
        cipherEncrypt: Cipher,
    ) {
        // Bytes are encrypted as they are written, and close() finishes the cipher and also closes
        // outputStream.
        val cipherStream = CipherOutputStream(outputStream, cipherEncrypt)
        val buffer = ByteArray(4096)
        var length = inputStream.read(buffer)
        // The input is copied in 4096-byte chunks until read returns -1 at end of stream.
        while (length != -1) {
            try {
                cipherStream.write(buffer, 0, length)
                length = inputStream.read(buffer)
            } catch (e: ArrayIndexOutOfBoundsException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // Leaving the loop still runs the flush and both closes below.
                break
            }
        }
        cipherStream.flush()
        cipherStream.close()
        inputStream.close()
    }
}
