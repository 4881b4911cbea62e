// Stand-in for com.facebook.android:facebook-login LoginResult (not served here).
package com.facebook.login;

public final class LoginResult {
    LoginResult() {
    }
}
