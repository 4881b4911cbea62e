// Stand-in for com.google.android.play:core 1.x OnCompleteListener (core 1.x is not served).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
