/*
 * Glide loader that claims card-data path strings. Each load is keyed by the string alone,
 * ignoring size and options, and is fetched by a CipherDataFetcher that gets this loader's single
 * Cipher.
 */
package com.zalrenix.android.platform

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer
import javax.crypto.Cipher

class CardDataLoader(private val cipher: Cipher) : ModelLoader<String, ByteBuffer> {
    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): LoadData<ByteBuffer> {
        val key = ObjectKey(model)
        return LoadData(key, CipherDataFetcher(cipher, model))
    }

    override fun handles(model: String): Boolean {
        // A plain substring test, so the segment may appear anywhere in the string.
        return model.contains("Card_Data/Card_")
    }

}
