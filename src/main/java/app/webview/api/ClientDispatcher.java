/*
 * Loading events of a ContainerWebView reach an implementation through methods that take the
 * container. The exception is render-process loss, which arrives with each engine's own WebView
 * and detail type. The container's side is a separate WebViewClientListener set through
 * setClientListener, and a CachingProtocolHandler can be set and read back.
 */
package app.webview.api;

import android.webkit.RenderProcessGoneDetail;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import webview.protocol.CachingProtocolHandler;

/**
 * Page-loading events of a {@link ContainerWebView}, from either engine, and the protocol
 * handler that decides which urls the app takes over.
 */
public interface ClientDispatcher {

    /** The container's side of the loading events. */
    interface WebViewClientListener {
        void onPageStarted(ContainerWebView webView, String url);

        void onPageFinished2(ContainerWebView webView, String url);

        void onResourceLoading(ContainerWebView webView, String url);

        void onReceivedError2(ContainerWebView webView, int errorCode, String description, String failingUrl);

        /**
         * Takes no arguments, unlike the dispatcher's overloads, so the listener hears of the loss
         * without knowing which engine had it.
         */
        void onRenderProcessGone();
    }

    void onPageStarted(ContainerWebView view, String url);

    void onPageFinished(ContainerWebView view, String url);

    void onLoadResource(ContainerWebView view, String url);

    void onReceivedError(ContainerWebView view, int errorCode, String description, String failingUrl);

    /**
     * Two overloads, because the system WebView and X5 each pass their own WebView and
     * RenderProcessGoneDetail types.
     */
    boolean onRenderProcessGone(android.webkit.WebView webView, RenderProcessGoneDetail detail);

    boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail);

    void setProtocolHandler(CachingProtocolHandler handler);

    CachingProtocolHandler getProtocolHandler();

    boolean shouldOverrideUrlLoading(ContainerWebView view, String url);

    void setClientListener(WebViewClientListener listener);
}
