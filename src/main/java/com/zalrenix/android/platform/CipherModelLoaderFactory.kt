/*
 * Factory Glide calls to get loaders that turn String models into ByteBuffer data. Every loader it
 * builds shares the one cipher given at construction, and teardown releases nothing.
 */
package com.zalrenix.android.platform

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.nio.ByteBuffer
import javax.crypto.Cipher

class CipherModelLoaderFactory(private val cipher: Cipher) : ModelLoaderFactory<String, ByteBuffer> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, ByteBuffer> {
        return CardDataLoader(cipher)
    }

    override fun teardown() {}
}
