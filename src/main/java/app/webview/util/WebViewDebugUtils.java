package app.webview.util;

import com.netease.lottery.util.LogUtil;
import com.netease.sdk.view.NTESWebView;

import app.webview.api.ContainerWebView;
import app.webview.config.DebugConfig;

public class WebViewDebugUtils {

    /** In debug mode, logs each web view the factory creates with its session and engine. */
    public static void track(ContainerWebView webView) {
        if (DebugConfig.enabled && webView != null) {
            LogUtil.log("WebViewDebug", NTESWebView.describeSession(webView) + " created: " + webView.getWebView().getClass().getSimpleName());
        }
    }

    /** The url with its percent-escapes decoded, so that a check sees the plain host and path. */
    public static String normalizeUrl(String url) throws java.io.UnsupportedEncodingException {
        return url == null ? null : java.net.URLDecoder.decode(url, "UTF-8");
    }
}
