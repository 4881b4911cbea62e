// Stand-in for com.facebook.android:facebook-share ShareDialog (not served here): the Facebook app is not installed here, so no share dialog can show.
package com.facebook.share.widget;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public final class ShareDialog {
    public enum Mode { AUTOMATIC }

    public ShareDialog(Fragment fragment) {
    }

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    /**
     * Showing does nothing, and a registered callback is never called.
     */
    public void show(Object content, Mode mode) {
    }
}
