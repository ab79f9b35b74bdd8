/*
 * Writes a Bitmap either to a file at a given path or to an in-memory JPEG byte array. Neither
 * method keeps any state between calls.
 */
package com.netease.lottery.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files and to bytes.
 */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** Saves as JPEG (PNG for a path ending in .png); false when it cannot be written. */
    public static boolean save(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is not checked. If the folder still cannot be made, FileOutputStream
        // throws an IOException, which ends in the catch below and returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The suffix check ignores case, so "a.PNG" is saved as PNG. Any other suffix, such as
        // ".webp", is saved as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only affects JPEG, since PNG is lossless. A false result from compress is
            // returned as is.
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            LogUtil.error("BitmapSaver", "save " + path, e);
            return false;
        }
    }

    public static byte[] compressToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null bitmap gives an empty array rather than null.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return out.toByteArray();
    }
}
