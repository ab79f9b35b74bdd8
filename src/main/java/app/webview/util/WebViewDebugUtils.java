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
}
