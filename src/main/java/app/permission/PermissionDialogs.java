/*
 * Shows a photo-source dialog from an Activity or a Fragment and acts on the chosen option. Option
 * 0 is the camera. If CAMERA is not yet granted, the code only requests that permission with
 * request code 0 and does nothing further. If it is granted, it opens the camera with request code
 * 65535, passes the returned string to the callback and calls PrivacyTracker.report(2). Any other
 * option opens the gallery with request code 65534 and never calls the callback. Only the Activity
 * variant records the avatar source with MyPageTracker.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.netease.lottery.manager.popup.dialog.PhotoPermissionDialog;
import com.netease.lottery.manager.privacy.PrivacyTracker;
import com.netease.lottery.my.MyPageTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机 / 相册选择弹窗：选择相机时先检查并申请相机权限。
 */
public class PermissionDialogs {

    /** 选择相机且已有权限时回调，参数为拍照入口的返回值。 */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * A null activity returns without showing a dialog. The callback is invoked only on the camera
     * path with permission already granted, and it is not null-checked.
     */
    public static void showActivityPicker(Activity activity, ResultCallback callback) {
        if (activity == null) return;
        PhotoPermissionDialog.create(activity,
                (d, which) -> {
                    if (which == 0) {
                        MyPageTracker.trackSelectAvatarSource("camera");
                        // The list can hold only CAMERA, so when the array is built it always has
                        // length 1.
                        List<String> permissionsList = new ArrayList<>();
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            permissionsList.add(Manifest.permission.CAMERA);
                        }
                        if (!permissionsList.isEmpty()) {
                            String[] permissions = new String[permissionsList.size()];
                            permissionsList.toArray(permissions);
                            // The grant result goes to the activity's onRequestPermissionsResult;
                            // nothing in this lambda opens the camera after the user answers.
                            ActivityCompat.requestPermissions(activity, permissions, 0);
                        } else {
                            String ret = EventTracker.openCamera(activity, activity, 65535);
                            callback.onResult(ret);
                            PrivacyTracker.Companion.report(2);
                        }
                    } else {
                        MyPageTracker.trackSelectAvatarSource("gallery");
                        EventTracker.openGallery(activity, 65534);
                        PrivacyTracker.Companion.report(2);
                    }
                }).show();
    }

    public static void showFragmentPicker(Fragment fragment, ResultCallback callback) {
        // Both a null fragment and a fragment not attached to an activity skip the dialog.
        if (fragment == null || fragment.getActivity() == null) return;
        PhotoPermissionDialog.create(fragment.getActivity(),
                (d, which) -> {
                    if (which == 0) {
                        List<String> permissionsList = new ArrayList<>();
                        // getActivity() is read again when the user taps, not captured when the
                        // dialog was shown.
                        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            permissionsList.add(Manifest.permission.CAMERA);
                        }
                        if (!permissionsList.isEmpty()) {
                            String[] permissions = new String[permissionsList.size()];
                            permissionsList.toArray(permissions);
                            // Fragment.requestPermissions delivers the result to this fragment's
                            // onRequestPermissionsResult rather than the activity's.
                            fragment.requestPermissions(permissions, 0);
                        } else {
                            String ret = EventTracker.openCamera(fragment, fragment.getActivity(), 65535);
                            callback.onResult(ret);
                            PrivacyTracker.Companion.report(2);
                        }
                    } else {
                        // Unlike showActivityPicker, this path records no avatar-source tracking
                        // event.
                        EventTracker.openGallery(fragment, 65534);
                        PrivacyTracker.Companion.report(2);
                    }
                }).show();
    }
}
