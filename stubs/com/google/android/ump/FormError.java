// Stand-in for com.google.android.ump FormError (not served here): no consent form fails here.
package com.google.android.ump;

public final class FormError {
    FormError() {
    }
}
