// Stand-in for com.google.firebase:firebase-storage FileDownloadTask (not served here): copies an object of the local bucket folder to a file; listeners hear of it on the main thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private final TaskCompletionSource<TaskSnapshot> mSource = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> mTask = mSource.getTask();
    private final List<OnProgressListener<TaskSnapshot>> mProgressListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mCanceled;

    /**
     * The whole copy runs at once on the calling thread, and only the outcome is posted to the
     * main thread; Firebase's task transfers in the background. A missing object fails here with a
     * plain IOException, not a StorageException with an object-not-found code.
     */
    FileDownloadTask(File source, File destination) {
        TaskSnapshot snapshot = null;
        Exception error = null;
        try {
            if (!source.isFile()) throw new IOException("Object does not exist at location: " + source);
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            snapshot = new TaskSnapshot(destination.length());
        } catch (IOException e) {
            error = e;
        }
        TaskSnapshot done = snapshot;
        Exception failed = error;
        new Handler(Looper.getMainLooper()).post(() -> finish(done, failed));
    }

    private void finish(TaskSnapshot snapshot, Exception error) {
        if (snapshot != null) {
            // Progress fires only once, with the full size, after the copy is done; Firebase's
            // task reports progress as bytes arrive.
            for (OnProgressListener<TaskSnapshot> listener : mProgressListeners) listener.onProgress(snapshot);
        }
        if (mCanceled) {
            mSource.trySetException(new CancellationException("The operation was cancelled."));
        } else if (error != null) {
            mSource.trySetException(error);
        } else {
            mSource.trySetResult(snapshot);
        }
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        mProgressListeners.add(listener);
        return this;
    }

    public boolean cancel() {
        if (mTask.isComplete()) return false;
        // This only turns the posted outcome into a CancellationException, and by then the file is
        // already copied; Firebase's cancel stops the transfer itself.
        mCanceled = true;
        return true;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        mTask.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        mTask.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        mTask.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        mTask.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        mTask.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        mTask.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        mTask.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        mTask.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return mTask.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return mTask.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return mTask.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return mCanceled && mTask.isComplete();
    }

    @Override
    public boolean isComplete() {
        return mTask.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return mTask.isSuccessful();
    }

    public static final class TaskSnapshot {
        private final long mBytes;

        TaskSnapshot(long bytes) {
            mBytes = bytes;
        }

        public long getBytesTransferred() {
            return mBytes;
        }

        public long getTotalByteCount() {
            return mBytes;
        }
    }
}
