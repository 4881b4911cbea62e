// Stand-in for com.firebaseui:firebase-ui-auth AuthMethodPickerLayout (its firebase-auth dependency is not served): the custom sign-in layout, unused without a sign-in screen.
package com.firebase.ui.auth;

public final class AuthMethodPickerLayout {
    AuthMethodPickerLayout() {
    }

    /**
     * Every id is dropped, so the layout built carries none of them.
     */
    public static final class Builder {
        public Builder(int layout) {
        }

        public Builder setGoogleButtonId(int id) {
            return this;
        }

        public Builder setFacebookButtonId(int id) {
            return this;
        }

        public Builder setYahooButtonId(int id) {
            return this;
        }

        public Builder setTosAndPrivacyPolicyId(int id) {
            return this;
        }

        public AuthMethodPickerLayout build() {
            return new AuthMethodPickerLayout();
        }
    }
}
