package com.zalrenix.android.platform;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry points that return the app's {@link GlideRequests} for a given context, view, fragment or activity.
 */
public final class GlideApp {
    /**
     * Holds only static entry points, so it is never instantiated.
     */
    private GlideApp() { }

    /**
     * Each cast succeeds only if Glide hands back a GlideRequests; any other RequestManager throws
     * ClassCastException here.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
