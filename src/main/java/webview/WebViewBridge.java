/*
 * Contract a web view host implements so the page code can create requests, build report info,
 * block URLs, load images, choose its layout and hook into clients and progress. Both
 * android.webkit and com.tencent.smtt WebView types are covered.
 */
package webview;

import android.webkit.WebView;
import android.widget.ImageView;

import com.netease.sdk.event.weview.ReportInfo;
import com.netease.sdk.request.RequestTask;
import com.tencent.smtt.sdk.WebViewClient;

import request.RequestExecutor;

public interface WebViewBridge {

    RequestExecutor createRequest(RequestTask requestTask);

    ReportInfo buildReportInfo(String url);

    boolean isBlockedUrl(String url);

    boolean isWebViewAttached(com.tencent.smtt.sdk.WebView webView);

    boolean shouldLoadImages(WebView webView);

    boolean canShare();

    int getLayoutId();

    void loadImage(ImageView imageView, String url, int default_resource);

    boolean needsRefresh();

    /**
     * Client binding has two forms: this one takes an android.webkit WebView and WebViewClient.
     */
    boolean bindWebViewClient(android.webkit.WebView view, android.webkit.WebViewClient webviewClient);

    /**
     * The matching form for com.tencent.smtt WebView and its WebViewClient.
     */
    boolean interceptWebViewClient(com.tencent.smtt.sdk.WebView view, WebViewClient webviewClient);

    void onUrlChanged(String url);

    void onProgressChanged(android.webkit.WebView view, int newProgress);

    void onWebScaleChanged(com.tencent.smtt.sdk.WebView view, int newProgress);

    boolean isFullScreen();


}
