package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.netease.lottery.util.PhotoFileUtil;

import java.io.File;

/**
 * Starts the camera or the gallery for a result under the given request code. The camera writes
 * to a new file whose path is returned, so the caller can read the photo once the result comes.
 */
class EventTracker {

    static String openCamera(Activity activity, Context context, int requestCode) {
        String path = PhotoFileUtil.getNewPhotoPath();
        activity.startActivityForResult(cameraIntent(context, path), requestCode);
        return path;
    }

    static String openCamera(Fragment fragment, Context context, int requestCode) {
        String path = PhotoFileUtil.getNewPhotoPath();
        fragment.startActivityForResult(cameraIntent(context, path), requestCode);
        return path;
    }

    static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    static void openGallery(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    private static Intent cameraIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }
}
