/*
 * Answers questions about network state through ConnectivityManager: whether a network is
 * connected, available or on Wi-Fi, and which type is in use. Three methods take the caller's
 * context and swallow any exception, returning false or "unknown". isNetworkAvailable instead uses
 * the application context from Lottery.getContext and lets exceptions propagate.
 */
package com.netease.lottery.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.lottery.app.Lottery;

@SuppressLint("DefaultLocale")
public class NetworkUtil2 {

    private static int[] networkTypes = {2, 1, 4};

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnection = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network leaves the result false. So does a null context, because it
            // throws inside the try.
            if (connectivityManager.getActiveNetworkInfo() != null) {
                isConnection = connectivityManager.getActiveNetworkInfo()
                        .isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnection;
    }

    /**
     * 获取当前的网络类型(WIFI 或移动网络的子类型名)
     */
    public static String getNetworkType(Context context) {
        String netType = "unknown";
        try {
            NetworkInfo networkInfo;
            int state = context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE",
                    context.getPackageName());

            // Without the network-state permission the type stays unknown, rather than letting the
            // ConnectivityManager calls fail.
            if (state != PackageManager.PERMISSION_GRANTED) {
                return netType;
            }

            ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (systemService == null) {
                return netType;
            }

            // Wi-Fi is checked first, so a device connected on both reports WIFI; for mobile, the
            // subtype name such as LTE is returned. If the device lacks a network of either type,
            // getNetworkInfo returns null, the dereference throws, and the catch keeps whatever
            // netType already holds.
            if (systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                netType = "WIFI";
            } else if ((networkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).getState() == NetworkInfo.State.CONNECTED) {
                netType = networkInfo.getSubtypeName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 返回当前的WIFI是否连接
     */
    public static boolean isWifiConnected(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Only the type of the active network is compared; its connected state is not checked.
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = true; // wifi已连接
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable() {
        Context context = Lottery.getContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable();
    }

}
