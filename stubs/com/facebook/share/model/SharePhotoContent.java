// Stand-in for com.facebook.android:facebook-share SharePhotoContent (not served here): content for a share dialog, which cannot show here.
package com.facebook.share.model;

public final class SharePhotoContent {
    SharePhotoContent() {
    }

    /**
     * Photos and hashtag are dropped, so the content built is empty.
     */
    public static final class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
