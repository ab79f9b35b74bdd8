/*
 * Maps network exceptions to an error result carrying a string resource and a code, and checks
 * whether an active connection exists.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jdpaysdk.author.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

public class NetUtil {
    public static com.jdpaysdk.author.a.a_2 toErrorResult(Context context, Exception e) {
        com.jdpaysdk.author.a.a_2 netErrorResult = new com.jdpaysdk.author.a.a_2();
        String code = null;
        // ConnectException is itself a SocketException, so it is excluded here and handled next;
        // IOException comes last because both are its subtypes. Example: a ConnectException gets
        // net_connect_timeout and code 1001.
        if (e instanceof SocketException && !(e instanceof ConnectException)) {
            netErrorResult.a(context.getString(R.string.net_error));
            code = "1002";
        } else if (e instanceof ConnectException) {
            netErrorResult.a(context.getString(R.string.net_connect_timeout));
            code = "1001";
        } else if (e instanceof IOException) {
            netErrorResult.a(context.getString(R.string.net_fatal_error));
            code = "1000";
        } else {
            // Non-IO exceptions return the new result with neither value passed to it.
            return netErrorResult;
        }
        netErrorResult.b(code);
        return netErrorResult;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the service exists, there is an active network, and that network reports
        // both isConnected and state CONNECTED; otherwise false.
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
