// Stand-in for com.google.firebase:firebase-storage StorageReference (not served here): an object in the local bucket folder.
package com.google.firebase.storage;

import java.io.File;

public final class StorageReference {
    private final String mPath;

    StorageReference(String path) {
        mPath = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(mPath.isEmpty() ? child : mPath + "/" + child);
    }

    public String getPath() {
        return "/" + mPath;
    }

    /** Where this object is kept on this machine. */
    public File getLocalFile() {
        // Firebase's StorageReference has no such method; only this stub maps an object to a local
        // path.
        return new File(FirebaseStorage.root(), mPath);
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(getLocalFile(), destinationFile);
    }
}
