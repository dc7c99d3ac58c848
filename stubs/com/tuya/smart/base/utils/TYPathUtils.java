// Stands in for the vendor base kit's path helper: the app's cache directory (or a folder in it).
package com.tuya.smart.base.utils;

import android.content.Context;

import java.io.File;

public final class TYPathUtils {
    private TYPathUtils() {}

    public static String getInternalCacheDirectory(Context context, String folder) {
        File dir = folder == null ? context.getCacheDir() : new File(context.getCacheDir(), folder);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
