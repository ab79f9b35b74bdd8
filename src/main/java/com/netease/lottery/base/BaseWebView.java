package com.netease.lottery.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import jsbridge.JsBridge;
import jsbridge.JsMessage;

/**
 * WebView of the older H5 pages. It reports page start, finish (and whether the main page
 * failed), title and link clicks to its {@link WebViewCallback}, and hands the page's bridge
 * messages ({@code window.jsBridge.postMessage('{"action":..,"data":..}')}) to it on the main thread.
 */
public class BaseWebView extends WebView {

    /** What the hosting screen is told by the page. */
    public interface WebViewCallback {
        void onTitleReceived(WebView view, String title);

        void onPageStart();

        boolean shouldOverrideUrl(WebView view, String url);

        void onBridgeMessage(JsBridge bridge, JsMessage message);

        void onPageFinish(boolean failed);
    }

    private WebViewCallback callNative;
    private final JsBridge bridge = new JsBridge(this);
    private boolean failed;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
                if (callNative != null) callNative.onPageStart();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) failed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callNative != null) callNative.onPageFinish(failed);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return callNative != null && callNative.shouldOverrideUrl(view, request.getUrl().toString());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callNative != null) callNative.onTitleReceived(view, title);
            }
        });
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(final String json) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchBridgeMessage(json);
                    }
                });
            }
        }, "jsBridge");
    }

    private void dispatchBridgeMessage(String json) {
        if (callNative == null || TextUtils.isEmpty(json)) return;
        try {
            JSONObject object = new JSONObject(json);
            JsMessage message = new JsMessage();
            message.action = object.optString("action");
            Object data = object.opt("data");
            message.data = data == null || data == JSONObject.NULL ? null : data.toString();
            // Newer screens read the same call as method/params; the callbackId routes the reply.
            message.method = message.action;
            message.params = message.data;
            message.callbackId = object.optString("callbackId", null);
            callNative.onBridgeMessage(bridge, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallNative(WebViewCallback callNative) {
        this.callNative = callNative;
    }

    /** Loads the page the screen was opened with; an empty url loads nothing. */
    public void loadInitialUrl(String url) {
        if (!TextUtils.isEmpty(url)) loadUrl(url);
    }

    /** Same as {@link #loadInitialUrl(String)}. */
    public void load(String url) {
        loadInitialUrl(url);
    }

    /** Runs a script in the page, e.g. {@code callJs("onResume()")}. */
    public void callJs(String script) {
        evaluateJavascript(script, null);
    }

    /** Same as {@link #callJs(String)}. */
    public void evaluateJs(String script) {
        callJs(script);
    }
}
