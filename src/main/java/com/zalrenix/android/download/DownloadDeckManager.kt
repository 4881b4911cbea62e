/*
 * Downloads deck card archives from Firebase Storage, re-encrypts each card into a per-deck
 * folder, and reports progress as a LiveData of Triple(status, deckId, percent). startDeckDownload
 * checks storage and calls downloadDeck, which fills the first half of the progress range from
 * byte counts; its success listener calls unzipDeck, which fills the second half while writing
 * encrypted cards on the IO dispatcher. Any failure goes through markDownloadFailed, which resets
 * the shared progress map to -1 and removes the cached zip. A separate flow,
 * downloadContentAndSpread, fetches language packs for several decks and reports through
 * languageState and the downloading flag.
 */
package com.zalrenix.android.download

import android.content.Context
import android.util.Log
import android.util.SparseIntArray
import android.widget.Toast
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.events.ScoreHolder
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.history.bookmark.getDeckDir
import com.zalrenix.android.history.bookmark.getReadingStepsPath
import com.zalrenix.android.history.bookmark.getRemoteConfigDir
import com.zalrenix.android.history.bookmark.getRemoteConfigFilePath
import com.zalrenix.android.history.bookmark.getSpreadsDir
import com.zalrenix.android.base.SingleEventLiveData
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.base.entity.Deck
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.storage.FirebaseStorage
import com.mystery.oracles.android.R
import app.cache.deck.DeckRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton scoped to the application context, so the progress map and the coroutine job outlive
 * any single screen that observes it.
 */
@Singleton
class DownloadDeckManager @Inject constructor(
  applicationContext: Context,
  private val deckRepository: DeckRepository,
) : SingleEventLiveData<Triple<Int, Int, Int>>(), CoroutineScope {

  /**
   * Status codes carried in the first slot of each posted Triple; a low-storage stop posts status
   * 0, which has no constant here.
   */
  companion object {
    const val PROCESS_PROGRESS = 1
    const val PROCESS_SUCCESS = 2
    const val PROCESS_FAIL = 3
    const val PROCESS_COMPLETE = 4
  }

  private val context: Context = applicationContext

  private val coroutineJob = SupervisorJob()

  /**
   * Keyed by deckId; -1 means failed or never started, 0 to 100 is the last posted percent.
   */
  private val currentProgressMap = SparseIntArray()

  /**
   * Zero-pads one-digit ids only, so deck 7 gives "Card_07" and deck 12 gives "Card_12" under the
   * card data directory.
   */
  private fun getFolderPath(deckId:Int): String {
    val prefix = if (deckId < 10) "0" else ""
    return getCardDataDir(context) + "Card_" + prefix + deckId
  }

  private fun getCacheFilePath(deckId: Int) = getFolderPath(deckId) + ".zip"

  /**
   * Both paths are canonicalised and given a trailing separator, so "../" entries are resolved and
   * a sibling such as "Card_050" cannot pass as being inside "Card_05"; on a mismatch an
   * IOException is thrown, which the callers turn into a failed download.
   */
  private fun requireInsideDir(baseDir: String, target: File): File {
    val basePath = File(baseDir).canonicalPath + File.separator
    val targetPath = target.canonicalPath + File.separator
    if (!targetPath.startsWith(basePath)) {
      throw IOException("Entry is outside of the target dir: " + target.path)
    }
    return target
  }

  /**
   * Any stored value of 0 or more counts, so a download that is still running also returns true;
   * only a missing entry or -1 gives false.
   */
  fun isDeckDownloaded(deckId: Int): Boolean {
    return currentProgressMap.get(deckId, -1) >= 0
  }

  /**
   * The cache zip is removed so a later attempt starts from a fresh download rather than a partial
   * file.
   */
  private fun markDownloadFailed(downloadObject: DownloadUnzipObject) {
    currentProgressMap.put(downloadObject.deckId, -1)
    File(getCacheFilePath(downloadObject.deckId)).apply {
      if (exists()) {
        delete()
      }
    }
    downloadObject.percent = -1
    postValue(Triple(PROCESS_FAIL, downloadObject.deckId, downloadObject.percent))
  }

  /**
   * Runs once the zip is fully on disk and percent has been set to 50.
   */
  private fun unzipDeck(downloadObject: DownloadUnzipObject) {
    try {
      val cacheFilePath = getCacheFilePath(downloadObject.deckId)
      var zipFile = ZipFile(cacheFilePath)
      // passZip is force-unwrapped, so an encrypted archive with no password throws and is caught
      // below as a failure.
      if (zipFile.isEncrypted) {
        zipFile.setPassword(downloadObject.passZip!!.toCharArray())
      }
      val fileHeaders = zipFile.fileHeaders
      var fileCount = 0
      // This first pass only creates directory entries and counts regular files; fileCount is the
      // denominator for the progress maths in the second pass.
      for (i in fileHeaders.indices) {
        val fileHeader = fileHeaders[i]
        if (fileHeader.isDirectory) {
          val outputFolder = requireInsideDir(
            getCardDataDir(context),
            File(getCardDataDir(context) + fileHeader.fileName)
          )
          if (!outputFolder.exists()) {
            outputFolder.mkdirs()
          }
        } else {
          fileCount++
        }
      }
      // Failures inside the launched coroutine are not reached by the surrounding try/catch, so
      // this handler reports them instead.
      val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        markDownloadFailed(downloadObject)
      }
      val folderPath = getFolderPath(downloadObject.deckId)

      // Runs on the Main dispatcher from coroutineContext; blocking network and disk steps are
      // moved to IO with withContext.
      launch(exceptionHandler) {

        // Non-English text is fetched first as a separate archive and extracted to
        // Card_XX/<language>, with its temporary zip removed afterwards.
        if (downloadObject.languageCode.isNotEmpty() && downloadObject.languageCode != "en") {
          withContext(Dispatchers.IO) {
            var deckId = downloadObject.deckId
            val language = downloadObject.languageCode
            val prefix = if (deckId < 10) "0" else ""

            val downloadDeckFile = FirebaseStorage.getInstance()
              .getReferenceFromUrl(DeckCatalog.bucketUrl + "/deck_content_language/" + language + "/" + "Card_" + prefix + deckId + ".zip")
            val languageCacheFile = File("$folderPath/${language}.zip")
            if (languageCacheFile.exists()) languageCacheFile.delete()
            downloadDeckFile.getFile(languageCacheFile).await()
            val folder = File("$folderPath/${language}")
            if (!folder.exists()) folder.mkdirs()
            ZipFile("$folderPath/${language}.zip").extractAll("$folderPath/${language}")
            languageCacheFile.delete()
          }
        }

        // Second pass over the same headers; directory entries change nothing but still post the
        // current percent.
        var currentFile = 0
        for (i in 0 until fileHeaders.size) {
          withContext(Dispatchers.IO) {
            val fileHeader = fileHeaders[i]
            if (!fileHeader.isDirectory) {
              val fileOutputPath: String
              // Uses the third path segment when there are more than two, otherwise the second, so
              // both "Card_05/x/a.png" and "Card_05/a.png" become "en_a.png"; a name with no "/"
              // throws and is handled as a failure.
              val names = fileHeader.fileName.split("/")
              fileOutputPath = if (names.size > 2)
                "$folderPath/en_${names[2]}"
              else
                "$folderPath/en_${names[1]}"
              val fileOutputStream =
                FileOutputStream(requireInsideDir(folderPath, File(fileOutputPath)))
              val cipherEncrypt = (context as ZalrenixApplication).cipherEncrypt
              val zipInputStream = zipFile.getInputStream(fileHeader)
              EncryptedCardStore.encryptStream(zipInputStream, fileOutputStream, cipherEncrypt)
              currentFile++
              if (currentFile < fileCount) {
                val percent =
                  currentFile.toFloat() / (downloadObject.cardNumber + fileCount) * 50
                downloadObject.percent = percent.toInt() + 50
              } else {
                downloadObject.percent = 100
              }
            }
          }
          currentProgressMap.put(downloadObject.deckId, downloadObject.percent)
          postValue(Triple(PROCESS_PROGRESS, downloadObject.deckId, downloadObject.percent))
        }
        // Success bookkeeping runs only if the last file was reached, after which the cached zip
        // is deleted.
        if (downloadObject.percent == 100) {
          deckRepository.setDownloaded(downloadObject.deckId, true)
          deckRepository.setCardOfTheDay(downloadObject.deckId, true)
          EventBus.getDefault().post(ScoreHolder(downloadObject.deckId))
          postValue(Triple(PROCESS_SUCCESS, downloadObject.deckId, 100))
          // A separate child coroutine so PROCESS_COMPLETE follows PROCESS_SUCCESS by one second
          // without holding up the cache cleanup.
          launch {
            delay(1000)
            postValue(Triple(PROCESS_COMPLETE, downloadObject.deckId, 0))
          }
          File(cacheFilePath).delete()
        }
      }
    } catch (e: Exception) {
      markDownloadFailed(downloadObject)
      FirebaseCrashlytics.getInstance().recordException(e)
      e.printStackTrace()
    }
  }

  /**
   * Downloads the deck zip to the cache path; progress here covers 0–50.
   */
  private fun downloadDeck(downloadObject: DownloadUnzipObject) {
    try {
      val localFilePath = getCacheFilePath(downloadObject.deckId)
      val localFile = File(localFilePath)

      val storage = FirebaseStorage.getInstance()
      val downloadDeckFile = storage.getReferenceFromUrl(DeckCatalog.deckZipUrl(downloadObject.deckId))
      val fileDownloadTask = downloadDeckFile.getFile(localFile)
      val downloadDeckTask = fileDownloadTask.addOnProgressListener {
        // Bytes map to half the range, e.g. 3 MB of 12 MB gives 12.5 and then 12.
        val percent = it.bytesTransferred * 1.0 / it.totalByteCount * 50
        val percentInt = percent.toInt()
        // Free space is rechecked on every progress tick; when it runs short the partial file is
        // removed, status 0 is posted and the task is cancelled.
        if (!EncryptedCardStore.hasSpaceFor(it.bytesTransferred)) {
          if (localFile.exists())
            localFile.delete()
          val notEmptyMessage = context.getString(R.string.MGV_DLSV_MSG_NOTE_EMPTY)
          Toast.makeText(
            context,
            notEmptyMessage, Toast.LENGTH_LONG
          ).show()
          postValue(Triple(0, downloadObject.deckId, percentInt))
          fileDownloadTask.cancel()
        } else {
          currentProgressMap.put(downloadObject.deckId, percentInt)
          downloadObject.percent = percentInt
          postValue(Triple(PROCESS_PROGRESS, downloadObject.deckId, percentInt))
        }
      }.addOnSuccessListener {
        downloadObject.percent = 50
        unzipDeck(downloadObject)
      }
      // Also reached through the task failure listener, so download errors and cancellations are
      // reported asynchronously rather than by the catch block.
      downloadDeckTask.addOnFailureListener { e ->
        markDownloadFailed(downloadObject)
      }
    }catch (e:Exception){
      FirebaseCrashlytics.getInstance().recordException(e)
      markDownloadFailed(downloadObject)
    }
  }

  /**
   * Entry point for a full deck download; it clears earlier card output and marks progress 0
   * before any network call.
   */
  fun startDeckDownload(deckId: Int, languageCode: String) {
    File(getCardDataDir(context)).apply {
      if (!exists())
        mkdirs()
    }
    val deckDir = File("${getCardDataDir(context)}Card_$deckId/")
    EncryptedCardStore.deleteRecursively(deckDir)

    currentProgressMap.put(deckId, 0)

    // Percent starts at -1 and is set by the download listeners.
    val downloadObject = DownloadUnzipObject(
      deckId, DeckCatalog.getCardCount(deckId), -1,
      (context as ZalrenixApplication).appPreferences.passZip,
      languageCode
    )

    // A minimum-storage check made before any download starts; a failure posts status 0 with
    // percent -1.
    if (!EncryptedCardStore.hasMinimumStorage()) {
      val notEmptyMessage = context.getString(R.string.MGV_DLSV_MSG_NOTE_EMPTY)
      Toast.makeText(
        context,
        notEmptyMessage, Toast.LENGTH_LONG
      ).show()
      postValue(Triple(0, downloadObject.deckId, -1))
    } else {
      downloadDeck(downloadObject)
    }
  }

  /**
   * Fetches a single reading-steps file for the deck and language; the callbacks run from the task
   * listeners, and onError also runs for synchronous exceptions.
   */
  fun downloadDeckContent(
    deckId: Int,
    languageCode: String,
    onSuccess: (() -> Unit)?,
    onError: (() -> Unit)?
  ) {
    File(getDeckDir(context)).apply {
      if (!exists())
        mkdirs()
    }
    val localFilePath = getReadingStepsPath(context, deckId, languageCode)
    try {
      val localFile = File(localFilePath)
      val storage = FirebaseStorage.getInstance()
      val downloadDeckFile =
        storage.getReferenceFromUrl(DeckCatalog.readingStepsUrl(deckId, languageCode))
      val downloadDeckTask = downloadDeckFile.getFile(localFile).addOnSuccessListener {
        onSuccess?.invoke()
      }.addOnFailureListener {
        onError?.invoke()
      }
    } catch (e: Exception) {
      onError?.invoke()
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  /**
   * Saves the file at link to the fixed remote-config path; onDownloadSuccess runs only from the
   * task success listener.
   */
  fun downloadFile(link: String, onDownloadSuccess: () -> Unit) {
    File(getRemoteConfigDir(context)).apply {
      if (!exists())
        mkdirs()
    }
    val localFilePath = getRemoteConfigFilePath(context)
    try {
      val localFile = File(localFilePath)
      val storage = FirebaseStorage.getInstance()
      val downloadDeckFile =
        storage.getReferenceFromUrl(link)
      val downloadTask = downloadDeckFile.getFile(localFile).addOnSuccessListener {
        onDownloadSuccess.invoke()
      }
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  /**
   * Pair codes used by downloadContentAndSpread: 5 carries a progress message, 6 means finished, 7
   * means an error was raised.
   */
  val languageState = SingleEventLiveData<Pair<Int, String>>()
  /**
   * True between the start of downloadContentAndSpread and its finish or error.
   */
  var downloading: Boolean = false

  /**
   * Works through the decks one after another on IO, then the spread pack when requested; an
   * exception at any step stops the rest and goes to the handler.
   */
  fun downloadContentAndSpread(decks: List<Deck>, downloadSpread: Boolean, languageCode: String) {
    val storage = FirebaseStorage.getInstance()
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
      downloading = false
      languageState.postValue(Pair(7, ""))
    }
    downloading = true
    launch(exceptionHandler) {
      // The spread pack counts as one more step, so 3 decks with a spread give 4 in total.
      val totalCount = if (downloadSpread) decks.size + 1 else decks.size
      withContext(Dispatchers.IO) {
        for (deckIndex in 0..decks.size - 1) {
          val deck = decks.get(deckIndex)
          // Uses the zero-based deckIndex, so 3 decks with a spread show 0/4, 1/4 and 2/4, and the
          // spread step shows 3/4.
          val firstMessage = String.format(
            context.getString(R.string.select_language_downloading_message), deckIndex,
            totalCount, DeckCatalog.getDeckTitle(deck.deckId)
          )
          languageState.postValue(Pair(5, firstMessage))
          val downloadDeckFile =
            storage.getReferenceFromUrl(DeckCatalog.bucketUrl + "/deck_content_language/" + languageCode + "/" + "Card_" + (if (deck.deckId < 10) "0" else "") + deck.deckId + ".zip")
          // Reuses the same cache zip path as startDeckDownload for this deck id.
          val cacheFilePath = getCacheFilePath(deck.deckId)
          val localFile = File(cacheFilePath)
          if (localFile.exists()) localFile.delete()
          downloadDeckFile.getFile(localFile).await()
          // we unzip content
          val zipPath = getFolderPath(deck.deckId) + "/${languageCode}"
          val fileThisLanguage = File(zipPath)
          if (fileThisLanguage.exists()) fileThisLanguage.delete()
          fileThisLanguage.mkdirs()
          ZipFile(cacheFilePath).extractAll(zipPath)
          // A count mismatch is only logged; the loop carries on to the next deck.
          if (DeckCatalog.getCardCount(deck.deckId) != fileThisLanguage.list().size) {
            Log.e(
              "FUCK",
              "DeckFactory.getCardNumber(deck.deckId) != fileThisLanguage.list().size " + deck.deckId + " != " + fileThisLanguage
              .list().size
            )
          }
          localFile.delete()
        }
        if (!downloadSpread) {
          languageState.postValue(Pair(6, ""))
          downloading = false
          return@withContext
        }
        // The spread step is labelled with totalCount - 1 and an empty title.
        val firstMessage = String
          .format(
            context.getString(R.string.select_language_downloading_message),
            totalCount - 1, totalCount, ""
          )
        languageState.postValue(Pair(5, firstMessage))
        val downloadSpreadFile =
          storage.getReferenceFromUrl(DeckCatalog.bucketUrl + "/" + "spread_language/" + languageCode + ".zip")
        val zipPath = getSpreadsDir(context)
        val folder = File(zipPath)
        if (!folder.exists()) {
          folder.mkdirs()
        }
        val cacheFilePath = zipPath + "/${languageCode}.zip"
        val cacheFile = File(cacheFilePath)
        if (cacheFile.exists()) cacheFile.delete()
        downloadSpreadFile.getFile(cacheFile).await()
        // we unzip content
        val zipPathLanguage = zipPath + "/${languageCode}"
        val fileThisLanguage = File(zipPathLanguage)
        if (!fileThisLanguage.exists()) {
          fileThisLanguage.mkdirs()
        }
        // Extracts into the spreads directory itself rather than the language folder created just
        // above.
        ZipFile(cacheFilePath).extractAll(zipPath)
        cacheFile.delete()
        languageState.postValue(Pair(6, ""))
        downloading = false

      }
    }
  }

  /**
   * The SupervisorJob keeps one failed launch from cancelling the other coroutines started by this
   * manager.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + coroutineJob

}
