package com.netease.lottery.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.netease.ASMPrivacyUtil;

import app.ad.AdManager;
import ad.util.StringUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtil {
    /**
      * 取消屏幕常亮
      */
    public static void clearKeepScreenOn(Activity activity) {
        // A null activity makes this a no-op.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px. Negative dp values truncate toward zero instead,
        // for example -27.5 + 0.5 gives -27.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    private static String escapeUnicode (String str){

        StringBuffer sb = new StringBuffer();

        // 转换为Unicode
        for (int i = 0, l = str.length(); i < l; ++i) {
            char ch = str.charAt(i); // 当前的字符
            // 判断是普通的ASCII的话，不转换，直接得到字符
            if ((ch > 0x1F && ch < 0x7F)) {
                sb.append(ch);
            } else { // 否则将该字符转换位Unicode表示
                sb.append(String.format("\\u%04x", (int)ch));
            }
        }
        return sb.toString();
    }

    public static int getVersionCode() {
        return 1530;
    }

    public static String getVersionName()    {
        return "15.3.0";
    }

    public static String getDeviceInfo() {
        String deviceInfo = "设备：" + getDeviceModel() + " | 系统： " + Build.VERSION.RELEASE + " | 客户端版本：" + getVersionName();

        return deviceInfo;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }


    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }


    public static String getIpAddress() {
        try {
            // Interfaces and their addresses are walked in enumeration order, and the first IPv4
            // address that is not loopback is returned. IPv6 addresses are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Returns an empty string when no such address exists or the interface list cannot be
        // read.
        return "";
    }

    public static String getOperatorName(){
        String ret = "";
        try {
            TelephonyManager tm = (TelephonyManager) AdManager.getInstance().getAppContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = ASMPrivacyUtil.getSimOperator2();
            // A blank operator code returns an empty string early. Any exception is swallowed
            // below, which also leaves an empty result.
            if(StringUtils.isBlank(operator)){
                return "";
            }
            // Only these numeric prefixes are mapped, to cm, cu or ct. Any other code falls
            // through and returns an empty string.
            if(operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")){
                //中国移动
                ret = "cm";
            }else if(operator.startsWith("46001")){
                //中国联通
                ret = "cu";
            }else if(operator.startsWith("46003") || operator.startsWith("46005")){
                //中国电信
                ret = "ct";
            }

        }catch (Exception e){

        }
        return ret;
    }

    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The platform's own status_bar_height dimension is looked up by name. An id of 0 means it
        // was not found, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static String getUserAgent(Context context) {
        String userAgent = "";
        try {
            // If WebSettings throws, the JVM http.agent property is used instead.
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Exception exception) {
                return userAgent;
            }
        }
        try {
            StringBuffer sb = new StringBuffer();
            // If the property was null, length throws here; the catch below swallows it and null
            // is returned.
            int length = userAgent.length();

            for (int i = 0; i < length; i++) {
                char c = userAgent.charAt(i);
                if ((c > 31) && (c < 127)) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return userAgent;
    }

    /**
     * 获得个唯一的标识符
     */
    public static String getUuid() { return UUID.randomUUID().toString(); }

    /**
     * 获得客户端user-agent
     */
    public static String getClientUserAgent() {
        String userAgent = "RelotteryApp/" + DeviceUtil.getVersionName() + " Android/" + DeviceUtil.getSdkVersion()
                + " (" + Build.BRAND + "/" + Build.MODEL + ")";

        // The second pass leaves the first pass's output as it is, because every character the
        // first pass emits, backslash included, is printable ASCII.
        return escapeUnicode(escapeUnicode(userAgent));
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInputFromView(View view) {
        InputMethodManager manager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**判断网路是否可用*/
    public static boolean isNetworkAvailable(Context context) {
        // A null context reports no network. A null active NetworkInfo, meaning there is no
        // default network, also reports false.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
            return false;
        }
        return false;
    }

    /**
     * 页面保持常亮
     */
    public static void keepScreenOn(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 before truncating: 100px at density 3 gives 33.33 + 0.5 = 33.83,
        // cast to 33dp. There is no null-context guard here.
        return (int) (px / scale + 0.5f);
    }

    public static void showSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Focus is requested first because the input method is shown for the focused view.
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    /*
     * 根据手机分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(Context context, Float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting. For example, 14sp at 3.3 gives
        // 46.2, which rounds to 46px. A null spValue throws when it is unboxed.
        return Math.round(spValue * fontScale);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void keepScreen(Activity activity) {
        keepScreenOn(activity);
    }

    public static void releaseScreen(Activity activity) {
        clearKeepScreenOn(activity);
    }

    public static String getServiceProvider() {
        return getOperatorName();
    }

    public static String getModel() {
        return getDeviceModel();
    }
}
