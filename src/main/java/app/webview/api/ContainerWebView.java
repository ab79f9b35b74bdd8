package app.webview.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.netease.sdk.event.weview.NEEventTracker;
import com.netease.sdk.event.weview.NERenderBean;
import com.netease.sdk.web.webinterface.IWebSettings;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;

import app.bridge.JsBridge;

/**
 * A web view of the container, whichever engine draws it (the system WebView or the X5 one): the
 * container's own calls plus the plain web view calls it makes through this type.
 */
public interface ContainerWebView {

    /** Handles the page's downloads (the container hands them to its DownloadHandler). */
    void setDownloadListener(android.webkit.DownloadListener listener);


    /** Told of each touch on the page (before and after the web view handles it) and asked for preloaded data. */
    interface WebViewListener {
        void beforeTouchEvent(View view, MotionEvent event);

        void afterTouchEvent(View view, MotionEvent event);

        String getReadyData();

        boolean isDataSuccess();
    }

    void evaluateJs(String script);

    ClientDispatcher getIWebViewClient();

    String getSessionId();

    WebView.HitTestResult getNTESHitTestResult();

    IX5WebViewBase.HitTestResult getX5HitTestResult();

    IWebSettings getISettings();

    String getStagedPreloadData();

    View getWebView();

    NEEventTracker getTracker();

    int getWebViewSep();

    boolean hasLoadFailed();

    String getSupportedWebViewAPI();

    void markEndTime();

    void loadUrlWithTracker(String url);

    void render(NERenderBean bean);

    void addJsInterface(JsBridge jsInterface, String interfaceName);

    void startRenderFlowNow();

    void loadUrlWithRetry(String url, long retryTime);

    boolean isPageReady();

    boolean isDestroyed();

    void setEventTrackerStart(long startTimeStamp);

    void setFailCode(String failCode);

    void setIWebChromeClient(ChromeClient chromeClient);

    void setIsPreload(boolean isPreload);

    void setNativeLoadTime(long nativeLoadTime);

    void setScrollChange(ScrollChangeListener listener);

    void setWebViewListener(WebViewListener listener);

    void registerBridgeHandlers(String protocolRegisterToken);

    Context getContext();

    String getUrl();

    int getProgress();

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    void goForward();

    void goBackOrForward(int steps);

    void reload();

    void stopLoading();

    void clearView();

    void clearHistory();

    void clearCache(boolean includeDiskFiles);

    void onResume();

    void onPause();

    void destroy();

    void removeAllViews();

    void destroyDrawingCache();

    void setBackgroundColor(int color);

    void setOnTouchListener(View.OnTouchListener listener);

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setHttpAuthUsernamePassword(String host, String realm, String username, String password);
}
