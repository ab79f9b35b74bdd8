package app.webview.util;

import com.netease.lottery.util.LogUtil;
import com.netease.sdk.view.NTESWebView;

import app.webview.api.ContainerWebView;
import com.netease.sdk.h5default.bean.UrlParam;
import app.webview.config.DebugConfig;

public class WebViewDebugUtils {

    /** In debug mode, logs each web view the factory creates with its session and engine. */
    public static void track(ContainerWebView webView) {
        if (DebugConfig.enabled && webView != null) {
            LogUtil.log("WebViewDebug", NTESWebView.describeSession(webView) + " created: " + webView.getWebView().getClass().getSimpleName());
        }
    }

    /** In debug mode, logs what a long press hit (the image address for an image or image link). */
    public static void handleHitTestExtra(String extra) {
        if (DebugConfig.enabled) {
            LogUtil.log("WebViewDebug", "long press on " + extra);
        }
    }

    /** The colour a page gives as text ("#RRGGBB", "#AARRGGBB" or a colour name), or the default. */
    public static int parseColor(String color, int defaultColor) {
        try {
            return android.graphics.Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    /**
     * The page settings a url carries as query parameters named like the fields of UrlParam, or null
     * for a url without any of them.
     */
    public static UrlParam parseUrlParam(String url) {
        if (url == null) {
            return null;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        if (uri.isOpaque()) {
            return null;
        }
        java.util.Set<String> names = uri.getQueryParameterNames();
        String[] keys = {"liteOnly", "titleVisible", "backgroundColor", "titleColor", "navDefBarMode",
                "statusBarFrontDark", "statusBarFrontDarkT"};
        boolean any = false;
        for (String key : keys) {
            any |= names.contains(key);
        }
        if (!any) {
            return null;
        }
        UrlParam param = new UrlParam();
        param.setLiteOnly(uri.getBooleanQueryParameter("liteOnly", param.isLiteOnly()));
        param.setTitleVisible(uri.getBooleanQueryParameter("titleVisible", param.isTitleVisible()));
        param.setBackgroundColor(uri.getQueryParameter("backgroundColor"));
        param.setTitleColor(uri.getQueryParameter("titleColor"));
        param.setNavDefBarMode(uri.getBooleanQueryParameter("navDefBarMode", param.isNavDefBarMode()));
        param.setStatusBarFrontDark(uri.getBooleanQueryParameter("statusBarFrontDark", param.isStatusBarFrontDark()));
        param.setStatusBarFrontDarkT(uri.getBooleanQueryParameter("statusBarFrontDarkT", param.isStatusBarFrontDarkT()));
        return param;
    }

    /** The url with its percent-escapes decoded, so that a check sees the plain host and path. */
    public static String normalizeUrl(String url) throws java.io.UnsupportedEncodingException {
        return url == null ? null : java.net.URLDecoder.decode(url, "UTF-8");
    }
}
