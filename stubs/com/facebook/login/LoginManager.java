// Stand-in for com.facebook.android:facebook-login LoginManager (not served here): no Facebook login runs here, so a registered callback is never called.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    }

    public void unregisterCallback(CallbackManager callbackManager) {
    }
}
