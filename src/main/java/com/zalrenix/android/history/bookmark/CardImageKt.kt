/*
 * Loads a card's deck icon reference from DeckCatalog into the ImageView through Glide,
 * cross-fading it in.
 */
@file:JvmName("CardImageKt")

package com.zalrenix.android.history.bookmark

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.GlideApp

fun loadCardImage(cardImage: ImageView, cardId: Int) {
    val path = DeckCatalog.getDeckIconRef(cardId)

    GlideApp.with(cardImage.context)
        .load(path)
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(cardImage)
}
