package com.zalrenix.android.ui.home

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalrenix.android.platform.GlideApp
import com.google.firebase.storage.FirebaseStorage

/**
 * Loads the snowfall image from Firebase Storage as a bitmap with Glide,
 * blocking until the bitmap is ready.
 *
 * @param activity A reference to HomeActivity used for Glide context.
 * @return The `Bitmap` for the snowfall background.
 */
internal suspend fun loadHolidayBitmap(activity: HomeActivity): Bitmap {
  val imageUrl = activity.firebaseViewModel.remoteConfig.appConfig.snowFallImage
  // Both caches are bypassed, so each call fetches the image again. The get call blocks, so
  // callers must stay off the main thread.
  return GlideApp.with(activity)
      .asBitmap()
      .load(FirebaseStorage.getInstance().reference.child(imageUrl))
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .skipMemoryCache(true)
      .submit()
      .get()
}
