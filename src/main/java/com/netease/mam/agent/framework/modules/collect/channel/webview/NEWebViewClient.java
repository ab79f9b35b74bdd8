/*
 * Sits between the WebView and the app's client, forwarding every overridden callback and
 * returning its result unchanged. Around that it keeps one error code per page in the shared MMKV
 * store, keyed by the url with query and fragment stripped. The key is cleared when a page starts
 * and set when a load fails, and the monitoring script is started after the page finishes.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Wraps the app's WebViewClient (attached through NEWebLoader): every callback goes on to it,
 * while page load errors are noted for the page's timing report and the collection script is
 * injected when a page has finished.
 */
public class NEWebViewClient extends WebViewClient {

    private final WebViewClient client;

    public NEWebViewClient(WebViewClient client) {
        // A null client is replaced by a plain WebViewClient, so every forwarding call below has a
        // target without null checks.
        this.client = client != null ? client : new WebViewClient();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing before forwarding drops a code that an earlier load of the same page left, so a
        // clean reload reads -1 rather than an old error; "a.html?x=1" and "a.html#top" both clear
        // the key "a.html".
        MMKV.getInstance().remove(WebUtils.getRealUrl(url));
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
        // The app's own handler runs before the monitoring script is started.
        NEWebChromeClient.initJSMonitor(view, 100);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        client.onLoadResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return client.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are stored, so errors of images or scripts inside the page do
        // not overwrite the page's own code.
        if (request.isForMainFrame()) {
            MMKV.getInstance().putCode(WebUtils.getRealUrl(request.getUrl().toString()), error.getErrorCode());
        }
        client.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older callback carries no frame flag, so every failure it reports is recorded.
        MMKV.getInstance().putCode(WebUtils.getRealUrl(failingUrl), errorCode);
        client.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request.isForMainFrame()) {
            // An HTTP status such as 404 is stored under the same key as network error codes, so
            // the later of the two is the one kept for the page.
            MMKV.getInstance().putCode(WebUtils.getRealUrl(request.getUrl().toString()), errorResponse.getStatusCode());
        }
        client.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        client.onReceivedSslError(view, handler, error);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        client.doUpdateVisitedHistory(view, url, isReload);
    }
}
