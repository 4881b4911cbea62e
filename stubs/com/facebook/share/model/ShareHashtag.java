// Stand-in for com.facebook.android:facebook-share ShareHashtag (not served here): content for a share dialog, which cannot show here.
package com.facebook.share.model;

public final class ShareHashtag {
    ShareHashtag() {
    }

    public static final class Builder {
        /**
         * The hashtag is dropped, so build() keeps nothing.
         */
        public Builder setHashtag(String hashtag) {
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag();
        }
    }
}
