// Stand-in for com.firebaseui:firebase-ui-auth AuthUI (its firebase-auth dependency is not served): there is no sign-in screen here, so the sign-in intent reaches nothing and signs nobody in.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /**
     * Signs out of FirebaseAuth at once and returns a finished task, while FirebaseUI also signs
     * out of each provider and completes later.
     */
    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static final class SignInIntentBuilder {
        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled, boolean enableHints) {
            return this;
        }

        public SignInIntentBuilder setAuthMethodPickerLayout(AuthMethodPickerLayout layout) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        /**
         * The intent carries only an action, none of the settings set above.
         */
        public Intent build() {
            return new Intent("com.firebase.ui.auth.SIGN_IN");
        }
    }

    public static final class IdpConfig {
        IdpConfig() {
        }

        public static final class GoogleBuilder {
            public GoogleBuilder setScopes(List<String> scopes) {
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class YahooBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
