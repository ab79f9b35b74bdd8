/*
 * Reports whether a Context holds both the INTERNET and ACCESS_NETWORK_STATE permissions; a null
 * context counts as lacking them.
 */
package ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Checks that the app holds the permissions the ad requests need. */
public final class PermissionChecker {
    private static final String[] REQUIRED = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };

    private PermissionChecker() {
    }

    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        for (String permission : REQUIRED) {
            // The check stops at the first permission not granted, so the result is true only when
            // every listed permission is granted.
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
