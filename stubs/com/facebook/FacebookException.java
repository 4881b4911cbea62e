// Stand-in for com.facebook.android:facebook-core FacebookException (not served here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
