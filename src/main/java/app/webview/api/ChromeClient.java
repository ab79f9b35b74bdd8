/*
 * Callbacks that a ContainerWebView passes on from its page chrome, for both the system WebView
 * and the X5 engine. Showing a full-screen custom view has one method per engine, because each
 * engine has its own callback type.
 */
package app.webview.api;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/** Page chrome events of a {@link ContainerWebView}, from either engine. */
public interface ChromeClient {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onShowCustomViewX5(View view, IX5WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onProgressChanged(ContainerWebView view, int newProgress);

    /**
     * Takes both a multi-uri callback and a single-uri callback, so one method serves either form
     * of file chooser request.
     */
    boolean onShowFileChooser(ContainerWebView webView, String[] acceptType, int captureType,
                              ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> uploadMsg);

    void onReceivedTitle(ContainerWebView webView, String title);

    void onPageReady(ContainerWebView webView);
}
