// Stand-in for com.facebook.android:facebook-share SharePhoto (not served here): content for a share dialog, which cannot show here.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto {
    SharePhoto() {
    }

    /**
     * Bitmap and URL are both dropped, so every photo built is empty.
     */
    public static final class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
