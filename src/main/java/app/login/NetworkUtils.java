/*
 * Reports whether the device has a usable active network. It returns false when the application
 * context or the connectivity service is unavailable, or when no active network exists.
 */
package app.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.android.extension.modular.base.AbstractSDKInstance;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = AbstractSDKInstance.APPLICATION_CONTEXT;
        if (context == null) return false;

        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo info = mgr.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
        return false;
    }
}
