/*
 * Starts AuthorActivity for a result with request code 100, passing order id, merchant, app key
 * and signed data as intent extras. Before launching, it records the caller's package name, sets
 * the static module name and initializes DeviceInfo2 with the application.
 */
package author;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jdpaysdk.author.AuthorActivity;

public class AuthorLauncher {
    public static String packageName, moduleName = "none";

    public void start(final Activity activity, String orderId, String merchant, String appKey, String signData, @Nullable String extraInfo) {
        packageName = activity.getPackageName();
        moduleName = "author";
        DeviceInfo2.init(activity.getApplication());
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.putExtra("merchant", merchant);
        intent.putExtra("appkey", appKey);
        intent.putExtra("signData", signData);
        // An empty or null extraInfo is left out, so the receiver sees the extra as absent rather
        // than blank.
        if (!TextUtils.isEmpty(extraInfo)) {
            intent.putExtra("extraInfo", extraInfo);
        }
        intent.setClass(activity, AuthorActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
