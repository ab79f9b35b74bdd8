/*
 * Installs a WebViewClient on a WebView. On KitKat and later it first enables JavaScript,
 * registers an NEJavaScriptBridge under the name nbsJsBridge, and tags the view if it is untagged.
 * Below KitKat only the client is set. If the setup throws, the client is still set after the
 * catch.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NEWebLoader {
    private static final String NBS_JS_BRIDGE = "nbsJsBridge";
    private static final int WEBVIEW_TAG = 10001;

    /**
     * 当用户设置了webviewclient是调用，是SDK内部的setWebViewClient具体实现
     * @param webView 被设置的WebView实例
     * @param webViewClient 新设置的WebViewClient
     */
    public static void setWebViewClient(WebView webView, WebViewClient webViewClient) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.setWebViewClient(webViewClient);
                return;
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new NEJavaScriptBridge(), NBS_JS_BRIDGE);
            // An existing tag is kept; only a view with no tag receives WEBVIEW_TAG.
            if (webView.getTag() == null) {
                webView.setTag(WEBVIEW_TAG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        webView.setWebViewClient(webViewClient);
    }
}
