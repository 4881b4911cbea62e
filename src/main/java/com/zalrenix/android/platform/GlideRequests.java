/*
 * Glide request manager that hands out GlideRequest builders so request chains keep the app's
 * type. Its overrides of as and setRequestOptions establish that type; the remaining methods only
 * narrow return types.
 */
package com.zalrenix.android.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequest} builders and keeps its options as
 * {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Default options are kept as GlideRequestOptions. An instance of that class is stored as
        // given; anything else is copied into a fresh GlideRequestOptions through apply, so the
        // caller's plain object is not the one stored.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // RequestManager builds its asBitmap, asDrawable and load requests through as, so
        // returning GlideRequest here is what makes the casts in the methods below valid.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * The load wrappers take distinct names and all produce Drawable requests, since
     * RequestManager.load goes through asDrawable.
     */
    public GlideRequest<Drawable> loadBitmap(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    public GlideRequest<Drawable> loadDrawable(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    public GlideRequest<Drawable> loadUri(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    public GlideRequest<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    public GlideRequest<Drawable> loadObject(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    public GlideRequest<Drawable> loadString(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    public GlideRequest<Drawable> loadBytes(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }
}
