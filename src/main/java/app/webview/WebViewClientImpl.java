/*
 * Routes WebView client events to an optional WebViewClientListener and ties them to a
 * CachingProtocolHandler. On page start, the handler is told whether the new URL is served
 * offline. Each URL load is offered to the handler first. A renderer that is lost without a crash
 * counts as recoverable only for a WebView held in WebCoreManager's cache.
 */
package app.webview;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;

import androidx.annotation.RequiresApi;

import com.netease.sdk.view.NTESWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.webcore.WebCoreManager;
import com.netease.lottery.util.LogUtil;
import app.webview.api.ClientDispatcher;
import app.webview.api.ContainerWebView;
import webview.protocol.CachingProtocolHandler;

public class WebViewClientImpl implements ClientDispatcher {

    private CachingProtocolHandler   urlInterceptor;
    private WebViewClientListener    listener;

    /**
     * The listener hears of the start before the handler's domain flag changes for the new URL.
     */
    @Override
    public void onPageStarted(ContainerWebView view, String url) {
        if (this.listener != null) {
            this.listener.onPageStarted(view, url);
        }
        boolean inLocal = WebCoreManager.isUrlOffline(url);
        if (this.urlInterceptor != null) {
            this.urlInterceptor.setDomainAllowed(inLocal);
        }
    }

    @Override
    public void onPageFinished(ContainerWebView view, String url) {
        if (this.listener != null)
            this.listener.onPageFinished2(view, url);

    }

    @Override
    public void onLoadResource(ContainerWebView webView, String url) {
        if (this.listener != null)
            this.listener.onResourceLoading(webView, url);
    }

    @Override
    public void onReceivedError(ContainerWebView view, int errorCode, String description, String failingUrl) {
        if (this.listener != null) {
            this.listener.onReceivedError2(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Returning true tells the system the app has dealt with the lost renderer and should keep
     * running; returning false leaves the default handling, which kills the app. Only a renderer
     * that did not crash and belongs to a cached WebView counts, and only then is the listener
     * told.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(android.webkit.WebView webView, RenderProcessGoneDetail detail) {
        if (!detail.didCrash() && WebCoreManager.isWebViewCached(webView)) {
            if (this.listener != null) {
                this.listener.onRenderProcessGone();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the same rule to the TBS WebView, checked against WebCoreManager's TBS cache.
     */
    @Override
    public boolean onRenderProcessGone(WebView webView,
                                       WebViewClient.RenderProcessGoneDetail detail) {
        if (!detail.didCrash() && WebCoreManager.isTbsWebViewCached(webView)) {
            if (this.listener != null) {
                this.listener.onRenderProcessGone();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setProtocolHandler(CachingProtocolHandler urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
    }

    @Override
    public CachingProtocolHandler getProtocolHandler() {
        return this.urlInterceptor;
    }

    /**
     * True means the handler consumed the URL. Any exception from the handler is logged, and the
     * WebView then loads the URL as if it were unhandled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(ContainerWebView webViewContainer, String url) {
        try {
            if (this.urlInterceptor != null && this.urlInterceptor.handleUrl(webViewContainer, url)) {
                return true;
            }
        } catch (Exception ex) {
            LogUtil.logError("WebClientImp", NTESWebView.describeSession(webViewContainer) + " url decode error: " + url);
        }

        return false;
    }

    @Override
    public void setClientListener(WebViewClientListener listener) {
        this.listener = listener;
    }
}
