// Stand-in for com.firebaseui:firebase-ui-storage FirebaseImageLoader (its firebase-storage dependency is not served): Glide reads a StorageReference from the local bucket folder.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new DataFetcher<InputStream>() {
            private InputStream mStream;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                try {
                    mStream = new FileInputStream(reference.getLocalFile());
                    callback.onDataReady(mStream);
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void cleanup() {
                try {
                    if (mStream != null) mStream.close();
                } catch (IOException ignored) {
                    // Nothing is left to release.
                }
            }

            // Cancelling does nothing here, while FirebaseUI's loader cancels its storage download
            // task.
            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            // Reported as REMOTE although the data comes from a local file, so Glide caches it as
            // it would a download.
            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        });
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
