/*
 * Glide data fetcher that reads a file through a decrypting cipher and hands its bytes to Glide as
 * a ByteBuffer, all within loadData.
 */
package com.zalrenix.android.platform

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.zalrenix.android.spread.EncryptedCardStore
import java.nio.ByteBuffer
import javax.crypto.Cipher

class CipherDataFetcher(private val cipher: Cipher, private val model: String) : DataFetcher<ByteBuffer> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
        // The model string goes to readEncryptedFile unchanged, and a null result reaches the
        // callback as null instead of a buffer. The work is finished inside this call, so cancel
        // and cleanup have nothing to stop or release.
        callback.onDataReady(EncryptedCardStore.readEncryptedFile(cipher, model)?.let { ByteBuffer.wrap(it) })
    }

    override fun cleanup() {}

    override fun cancel() {}
    override fun getDataClass(): Class<ByteBuffer> {
        return ByteBuffer::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
