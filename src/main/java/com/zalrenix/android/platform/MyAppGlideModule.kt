package com.zalrenix.android.platform

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream
import java.nio.ByteBuffer

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.append(
            StorageReference::class.java, InputStream::class.java,
            FirebaseImageLoader.Factory())
        // String models are read through the application's decrypt cipher. Glide's application context
        // must be the ZalrenixApplication, and its cipher must already be set.
        registry.prepend(
            String::class.java, ByteBuffer::class.java,
            CipherModelLoaderFactory(
                (context.applicationContext as ZalrenixApplication)
                    .cipher))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Debug-level Glide logging is set for every build.
        builder.setLogLevel(Log.DEBUG)

        // Defaults all loads in RGB_565 to save memory.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig())

        // 20 * 1024 * 1024 = 20,971,520 bytes for the memory cache of decoded resources.
        val memoryCacheSize = 20 * 1024 * 1024
        builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))

        // Sets the bitmap pool size to 30MB.
        val applyCacheMemorySize = 30 * 1024 * 1024
        builder.setBitmapPool(LruBitmapPool(applyCacheMemorySize.toLong()))

        // Sets the internal disk cache size to 100MB.
        val mCacheSize = 100 * 1024 * 1024
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, mCacheSize.toLong()))
    }
}
