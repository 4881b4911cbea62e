// Stand-in for com.facebook.android:facebook-share Sharer (not served here).
package com.facebook.share;

public interface Sharer {
    final class Result {
        Result() {
        }
    }
}
