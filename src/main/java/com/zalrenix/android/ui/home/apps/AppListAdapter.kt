/*
 * Binds remote-config App entries into list rows: each row loads an image from a Firebase Storage
 * path through the request manager, rounds its corners, shows the app name and passes taps to
 * onItemClick. requestManager must be set before any row is bound, because bindItem dereferences
 * it with !!. cornerTransform and onItemClick may stay null. When a row is recycled, its pending
 * image load is cancelled through the same request manager.
 */
package com.zalrenix.android.ui.home.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.binding.ItemAppBinding
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.base.model.remoteConfig.App
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.google.firebase.storage.FirebaseStorage
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AppListAdapter : BaseBindingAdapter<App, ItemAppBinding>() {

    var requestManager: GlideRequests? = null
    var onItemClick: ((App) -> Unit)? = null
    var cornerTransform: RoundedCornersTransformation? = null

    /**
     * The ID is the position itself (position 3 gives ID 3), so it stays with the slot, not with
     * whichever App occupies it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun handleItemClick(item: App, view: View) {
        onItemClick?.invoke(item)
    }

    override fun bindItem(
        binding: ItemAppBinding,
        item: App,
        holder: BindingViewHolder<out ItemAppBinding>
    ) {
        // imageUrl is resolved as a child path of the root Storage reference. The memory cache is
        // skipped, but the disk cache keeps everything.
        requestManager!!
            .loadObject(FirebaseStorage.getInstance().reference.child(item.imageUrl))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(
                RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
            )
            .transform(cornerTransform)
            .into(binding.scaleImage)

        binding.root.setOnClickListener {
            handleItemClick(item, it)
        }
        binding.textView.text = item.appName
    }

    override fun createBinding(parent: ViewGroup): ItemAppBinding {
        return ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Clearing the request here stops a load that finishes late from drawing into a view already
     * reused for another App.
     */
    override fun onViewRecycled(holder: BindingViewHolder<out ItemAppBinding>) {
        holder.binding?.scaleImage?.let {
            requestManager?.clear(it)
        }
        super.onViewRecycled(holder)
    }
}
