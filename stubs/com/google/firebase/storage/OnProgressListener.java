// Stand-in for com.google.firebase:firebase-storage OnProgressListener (not served here).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
