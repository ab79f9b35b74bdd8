package com.netease.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.netease.easyfloat.interfaces.OnPermissionResult;

/**
 * The overlay ("draw over other apps") permission the floating window needs.
 */
public final class PermissionHelper {

    private static final int REQUEST_CODE = 199;
    private static final String TAG = "EasyFloatPermissionFragment";

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page for the permission; the result, if asked for, comes when the user
     * returns from it.
     */
    public static void requestPermission(Activity activity, OnPermissionResult onPermissionResult) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.onPermissionResult = onPermissionResult;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that starts the settings page and reports the result back. */
    public static class PermissionFragment extends Fragment {

        OnPermissionResult onPermissionResult;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                if (onPermissionResult != null) {
                    onPermissionResult.permissionResult(checkPermission(getActivity()));
                }
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
