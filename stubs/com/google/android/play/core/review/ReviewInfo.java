// Stand-in for com.google.android.play:core 1.x ReviewInfo (core 1.x is not served): the token of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
