/*
 * Saves a shared bitmap as a PNG on a background thread and reports the outcome to
 * ShareCallbackManager on the UI thread. doShare records the Activity and starts saveImageAsync.
 * On Android Q and later, saveImageAsync inserts a MediaStore row and streams the image into it.
 * On older versions it writes a file in the app cache directory, registers the file with
 * MediaStore and runs a media scan whose callback decides the result.
 */
package app.share.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.cache.FileCache;
import app.share2.ShareAction;
import app.share2.ShareCallbackManager;
import app.share2.ShareData;

public class ImageSaver extends ShareAction {

    /**
     * Set by doShare before the save starts. notifyFailure and notifySuccess post through it, so
     * they must not run before doShare.
     */
    private Activity activity;

    /**
     * 存储成功
     */
    private static void postSuccessEvent() {
        // Success goes through notifyOther and failure through notifyFail, both with the same code
        // argument.
        ShareCallbackManager.getInstance().notifyOther(5);
    }

    /**
     * 存储失败
     */
    private static void postFailureEvent() {
        ShareCallbackManager.getInstance().notifyFail(5);
    }

    private void saveImageToFile(Context context, Bitmap bitmap, String title) {
        try {
            File path = FileCache.getCacheFile(context, "");
            File file = null;
            boolean doSave = true;
            // mkdirs returns false both when it fails and when the directory already exists, so
            // isDirectory decides whether saving goes on.
            if (!path.mkdirs()) {
                if (!path.isDirectory()) {
                    doSave = false;
                }
            }
            if (doSave) {
                file = new File(path, title);
            }
            // 目录不可用时 file 为 null，此处抛出异常并走失败回调
            FileOutputStream fos = new FileOutputStream(file);
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Besides this media store insert, the file is also scanned below. The scan callback,
            // not this insert, decides success or failure.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), title, null);
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, final Uri uri) {
                    // A null Uri means the scan did not register the file.
                    if (uri == null) {
                        notifyFailure();
                    } else {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                        notifySuccess();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure();
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveImageToMediaStore(Context context, Bitmap bitmap, String title) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
            values.put(MediaStore.Images.Media.DESCRIPTION, title);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "");
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            // If insert yields no Uri, opening the stream fails, so control reaches the catch and
            // then the notifyFailure below.
            Uri insertUri = resolver.insert(external, values);
            OutputStream os = context.getContentResolver().openOutputStream(insertUri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
            notifySuccess();
            // Returning here skips the trailing notifyFailure, so only an exception reaches it.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyFailure();
    }

    /**
     * Posts to the UI thread because the save itself runs on the worker thread started in
     * saveImageAsync.
     */
    void notifyFailure() {
        activity.runOnUiThread(ImageSaver::postFailureEvent);
    }

    void notifySuccess() {
        activity.runOnUiThread(ImageSaver::postSuccessEvent);
    }

    /**
     * Runs the save on a new thread, so compression and I/O stay off the caller's thread. The
     * check against Q (API 29) picks the MediaStore path over the file path.
     */
    void saveImageAsync(final Context context, final Bitmap bitmapObject, final String title) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImageScoped(ImageSaver.this, context, bitmapObject, title);
                } else {
                    saveImageLegacy(ImageSaver.this, context, bitmapObject, title);
                }
            }
        }).start();
    }

    static void saveImageLegacy(ImageSaver imageSaver, Context context, Bitmap bitmapObject, String title) {
        imageSaver.saveImageToFile(context, bitmapObject, title);
    }

    static void saveImageScoped(ImageSaver imageSaver, Context context, Bitmap bitmapObject, String title) {
        imageSaver.saveImageToMediaStore(context, bitmapObject, title);
    }

    @Override
    protected void doShare(Activity activity, ShareData data) {
        this.activity = activity;
        // The title is a fixed prefix, the current time in milliseconds and .png. For example, at
        // 1234 ms the name ends in 1234.png, so saves made in different milliseconds get distinct
        // names.
        saveImageAsync(activity, data.getBitmap(), "Lottery" + System.currentTimeMillis() + ".png");
    }
}
