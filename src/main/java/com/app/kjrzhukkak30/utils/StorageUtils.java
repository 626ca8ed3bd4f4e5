package com.app.kjrzhukkak30.utils;

import android.os.Environment;

/**
 * Where downloads are saved.
 */
public class StorageUtils {
    /** The root of the shared external storage, e.g. /storage/emulated/0. */
    public static String getRootPath() {
        // Returns the path only. It does not check that the storage is mounted or writable.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
