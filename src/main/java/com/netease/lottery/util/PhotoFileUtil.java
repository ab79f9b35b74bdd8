/*
 * Builds a path for a new JPEG in the app's pictures directory, named by the current time in
 * milliseconds. It makes sure the directory exists but does not create the file itself.
 */
package com.netease.lottery.util;

import android.os.Environment;

import com.netease.lottery.app.Lottery;

import java.io.File;

public class PhotoFileUtil {

    public static String getNewPhotoPath() {
        File file = Lottery.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, and a pictures
        // folder under internal storage is used instead.
        if (file == null) {
            file = new File(Lottery.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // A plain file at the directory's path would make mkdirs fail, so it is deleted first.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // Two calls within the same millisecond return the same path.
        return new File(file, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
