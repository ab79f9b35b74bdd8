/*
 * Relays browser chrome events to one optional ChromeClientListener and drops each event while no
 * listener is set. The events are custom views for both engines, progress, titles, file choosers
 * and page readiness. For progress and title, the listener receives only the value, without the
 * view.
 */
package app.webview;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.Arrays;

import com.netease.lottery.util.LogUtil;
import app.webview.api.ChromeClient;
import app.webview.api.ContainerWebView;

public class WebChromeClientImpl implements ChromeClient {

    public static String TAG = "WebChromeClientImp";
    /**
     * Replaced by setListener; while it is null, events are ignored.
     */
    private ChromeClientListener listener;

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (listener != null) {
            listener.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onShowCustomViewX5(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (listener != null) {
            listener.onShowCustomViewX5(view, callback);
        }
    }

    @Override
    public void onProgressChanged(ContainerWebView view, int newProgress) {
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    /**
     * Returning true tells the WebView that the listener now owns filePathCallback or uploadMsg
     * and must answer it; false leaves the chooser unhandled. The accepted types are logged in
     * either case.
     */
    @Override
    public boolean onShowFileChooser(ContainerWebView webView, String[] acceptType, int captureType, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> uploadMsg) {
        LogUtil.info(TAG, "openFileChooser acceptType:" + Arrays.toString(acceptType));
        if (listener != null) {
            listener.onShowFileChooser(webView, acceptType, captureType, filePathCallback, uploadMsg);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedTitle(ContainerWebView webView, String title) {
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onPageReady(ContainerWebView containerWebView) {
        if (listener != null) {
            listener.onReady(containerWebView);
        }
    }

    @Override
    public void onHideCustomView() {
        if (listener != null) {
            listener.onHideCustomView();
        }
    }

    public void setListener(ChromeClientListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the relayed events. onReady is called from onPageReady, and both custom-view
     * variants share onHideCustomView.
     */
    public interface ChromeClientListener {
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();

        void onProgressChanged(int newProgress);

        void onShowCustomViewX5(View view, IX5WebChromeClient.CustomViewCallback callback);

        void onShowFileChooser(ContainerWebView webView, String[] acceptType, int captureType,
                               ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> uploadMsg);

        void onReceivedTitle(String title);

        void onReady(ContainerWebView containerWebView);
    }
}
