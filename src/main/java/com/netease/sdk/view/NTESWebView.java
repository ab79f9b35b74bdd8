/*
 * Wraps the platform WebView as a page container: it installs its own chrome and page clients,
 * which keep load state and error details and then pass each callback on to a replaceable
 * ClientDispatcher and ChromeClient. Resource requests can be answered from offline files that the
 * offline resolver selects. Render metrics are collected in an NEEventTracker: loadUrlWithTracker,
 * setEventTrackerStart and render feed it, and startRenderFlow reports an NERenderFlow at most
 * once per instance. Script handlers added in registerBridgeHandlers let a page issue requests
 * (reusing pre-requests when they match), set a fail code and signal that it is ready. destroy
 * raises a flag that pending script runs check, cancels open dialogs and drops the listeners.
 */
package com.netease.sdk.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.netease.hc_h5_sdk.R;
import com.netease.sdk.event.weview.NEEventTracker;
import com.netease.sdk.event.weview.NEPageReadyBean;
import com.netease.sdk.event.weview.NERenderBean;
import com.netease.sdk.event.weview.NERenderFlow;
import com.netease.sdk.event.weview.NESetFailCodeBean;
import com.netease.sdk.offline.OffLineResManager;
import com.netease.sdk.offline.OffLineResolver;
import com.netease.sdk.offline.pretask.PreRequestTask;
import com.netease.sdk.request.RequestTask;
import com.netease.sdk.web.webinterface.IWebSettings;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webcore.WebCoreManager;
import app.handler.ValueHandler;
import app.core.CoreHolder;
import webview.protocol.CachingProtocolHandler;
import webview.protocol.ExternalSchemeHandler;
import app.report.RenderReporter;
import com.netease.lottery.widget.theme.ThemeHelper;
import request.RequestExecutor;
import json.JsonUtils;
import com.netease.lottery.util.LogUtil;
import webresource.WebResourceData;
import app.webview.WebViewClientImpl;
import app.bridge.JsBridge;
import app.protocol.ProtocolCallback;
import app.webview.api.BackForwardListener;
import app.webview.api.ChromeClient;
import app.webview.api.ClientDispatcher;
import app.webview.api.ContainerWebView;
import app.webview.api.ScrollChangeListener;

public class NTESWebView extends WebView implements ContainerWebView, JsBridge.JsBridgeHost {

    private static final String TAG = "NTESWebView";


    /**
     * Receives the forwarded page callbacks and owns the protocol handler. initWebView sets it to
     * a WebViewClientImpl and destroy sets it to null, so callbacks check for null first;
     * registerBridgeHandlers assumes it is non-null and must run before destroy.
     */
    private ClientDispatcher iWebViewClient;
    private ChromeClient iWebChromeClient;
    private WebViewListener webViewListener;
    /**
     * Holds the session id, the load URL, the fail type and the timings; a non-empty fail type
     * makes startRenderFlow also request the page title.
     */
    private NEEventTracker tracker = new NEEventTracker();
    /**
     * Copied into the render flow when it is reported, so it must be set before startRenderFlow
     * runs for it to have any effect.
     */
    private boolean isPreload = false;
    /**
     * Only the pageReady bridge handler sets this; loadUrlWithRetry clears it when it records the
     * first tracked load.
     */
    private boolean pageReady = false;
    /**
     * The URL last passed to loadUrlWithTracker; the request bridge uses it as the key for finding
     * a matching pre-request.
     */
    private String loadedUrl;
    private boolean requirePreloadData = false;
    private boolean destroyed;
    /**
     * Dialog results from alert, confirm and prompt; destroy cancels each of them before the
     * engine is torn down, then empties the list.
     */
    private List<JsResult> pendingJsResults = new ArrayList<>();
    /**
     * Set by the main-frame error paths (error, HTTP error, error-title check); only
     * loadUrlWithRetry clears it.
     */
    private boolean loadFailed;
    private NERenderBean renderBean;
    private JsBridge javascriptInterface;
    private boolean controlTheme;
    private ScrollChangeListener scrollListener;
    /**
     * One-shot guard for the render report; it is read and set only while holding the class lock
     * in startRenderFlow, and no shown code resets it.
     */
    private volatile boolean renderFlowStarted = false;
    /**
     * 0 before a load and after reload or loadUrlWithRetry, 1 after onPageStarted, 2 after
     * onPageFinished; getWebViewSep returns it.
     */
    private int loadState = 0;
    /**
     * Vertical offset saved when a fullscreen custom view is shown, so it can be applied again
     * after the view is hidden.
     */
    private int customViewScrollY = 0;
    /**
     * The engine's default user agent, captured once during init; setUserAgent appends to this
     * value rather than to the current one, so repeated calls replace the suffix instead of
     * stacking it.
     */
    private String userAgent;
    /**
     * Together with failingUrl, records the last error from onReceivedError even when that error
     * is then ignored; onPageStarted resets both, and onReceivedTitle reads them to spot an error
     * page.
     */
    private int errorCode = 0;
    private String failingUrl = "";
    /**
     * Last non-empty offline package name matched by a request URL; it persists so that later
     * requests whose URLs match no name still resolve against the same package.
     */
    @Nullable
    private String offlineResPath;

    /**
     * Each constructor passes the context through unchanged and then runs initWebView, so the
     * clients and bridge are installed only after the superclass setup is done.
     */
    public NTESWebView(Context context) {
        super(identityContext(context));
        initWebView(context);
    }

    public NTESWebView(Context context, AttributeSet attrs) {
        super(identityContext(context), attrs);
        initWebView(context);
    }

    public NTESWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(identityContext(context), attrs, defStyleAttr);
        initWebView(context);
    }

    /**
     * Null entries are skipped; destroy calls this before super.destroy so no page dialog is left
     * waiting on a dead engine.
     */
    private void cancelPendingJsResults() {
        for (final JsResult jsResult : pendingJsResults) {
            if (jsResult != null) {
                jsResult.cancel();
            }
        }
        pendingJsResults.clear();
    }

    /**
     * Returns the given context as is.
     */
    private static Context identityContext(Context context) {
        return context;
    }

    /**
     * Log prefix: a null view gives "webViewSessionId:null", otherwise the tracker's id is
     * appended, e.g. id "s1" gives "webViewSessionId:s1".
     */
    public static String describeSession(ContainerWebView webView) {
        if (webView == null) {
            return "webViewSessionId:null";
        }
        return "webViewSessionId:" + webView.getSessionId();
    }

    /**
     * Order matters: both clients are installed before iWebViewClient is created, so callbacks
     * that arrive earlier find it null and skip forwarding; the user agent is captured before any
     * setUserAgent call can change it.
     */
    private void initWebView(Context context) {
        LogUtil.error("WebView Core: ", "chrome init");
        // 给WebView设置默认背景色为透明
        setBackgroundColor(Color.TRANSPARENT);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Does local bookkeeping and then forwards to iWebChromeClient, which is read at call
        // time, so a client set later with setIWebChromeClient still receives every later
        // callback.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // Read before super so the saved offset is the page position from before the
                // fullscreen view took over.
                customViewScrollY = getScrollY();
                super.onShowCustomView(view, callback);

                if (iWebChromeClient != null) {
                    iWebChromeClient.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                if (iWebChromeClient != null) {
                    iWebChromeClient.onHideCustomView();
                }

                // Only the vertical offset is restored, after a 400 ms delay; the horizontal
                // offset stays wherever it is at that moment.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollTo(getScrollX(), customViewScrollY);
                    }

                }, 400);
            }

            // 显示网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (iWebChromeClient != null) {
                    iWebChromeClient.onReceivedTitle(NTESWebView.this, title);

                }

                LogUtil.info(TAG, describeSession(NTESWebView.this) + " title:" + title);

                // onReceivedError ignores ERROR_UNKNOWN unless the description is the HTTP/2
                // protocol error, so this check on the engine's error-page title is the path that
                // still reports such a failure for the current URL; the fail code 1004 is set only
                // when a dispatcher exists.
                if ("网页无法打开".equals(title) && errorCode == WebViewClient.ERROR_UNKNOWN &&
                        TextUtils.equals(failingUrl, getUrl())) {
                    loadFailed = true;
                    if (iWebViewClient != null) {
                        iWebViewClient.onReceivedError(NTESWebView.this, errorCode,
                                "未知错误",
                                NTESWebView.this.getUrl());
                        NTESWebView.this.setFailCode("1004");
                    }
                }
            }

            // 网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebCoreManager.setWebViewState(view, newProgress);

                if (iWebChromeClient != null) {
                    iWebChromeClient.onProgressChanged(NTESWebView.this, newProgress);
                }
            }

            // JS警告框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // Stored so destroy can cancel it; super returns false, so the platform shows its
                // default dialog.
                pendingJsResults.add(result);
                getContext();
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " onJsAlert " +
                        "使用系统自定义alert:false");
                return super.onJsAlert(view, url, message, result);
            }

            // JS确认窗口，OK/CANCEL
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                pendingJsResults.add(result);
                return super.onJsConfirm(view, url, message, result);
            }

            // JS输入窗口
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                pendingJsResults.add(result);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // 控制台打印日志
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " h5 console: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // After super, the request is answered with allow=false and retain=false:
                // geolocation is denied and the decision is not remembered, so the next request
                // prompts again.
                callback.invoke(origin, false, false);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                Bitmap bitmap = super.getDefaultVideoPoster();
                // When the engine supplies no poster, a bundled drawable is decoded through the
                // app context held by CoreHolder.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(
                            CoreHolder.getContext().getResources(), R.drawable.biz_ic_media_video_poster);
                }
                return bitmap;
            }

            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> uploadFile, final FileChooserParams fileChooserParams) {
                // With a chrome client, its return value decides whether uploadFile will be
                // answered; without one, super returns false and no chooser is shown.
                if (iWebChromeClient != null) {
                    return iWebChromeClient.onShowFileChooser(NTESWebView.this, fileChooserParams.getAcceptTypes(), fileChooserParams.getMode(), uploadFile, null);
                }
                return super.onShowFileChooser(webView, uploadFile, fileChooserParams);
            }
        });

        // The page client is installed through WebCoreManager.bindWebViewClient rather than
        // setWebViewClient directly.
        WebCoreManager.bindWebViewClient(this, new WebViewClient() {

            // URL of the previous page start; it stays empty until the first start.
            private String lastUrl = "";

            @RequiresApi(api = 26)
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " onRenderProcessGone didCrash:" + detail.didCrash());
                // Returns true only when a dispatcher exists and handles the crash; returning
                // false lets the platform treat a gone renderer as fatal for the app.
                return iWebViewClient != null && iWebViewClient.onRenderProcessGone(view, detail);
            }

            @Override
            public void onPageStarted(WebView wv, String s, Bitmap bitmap) {
                super.onPageStarted(wv, s, bitmap);
                // Cleared on each start so the error-title check cannot match a failure left over
                // from an earlier page.
                errorCode = 0;
                failingUrl = "";
                loadState = 1;
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " onPageStarted: " + s + " progress:"+getProgress());
                if (iWebViewClient != null) {
                    iWebViewClient.onPageStarted(NTESWebView.this, s);
                }

                // Only a later http(s) start at a different URL triggers a report: starting at A
                // just records A, and starting at B afterwards calls startRenderFlow, which does
                // nothing if a flow was already reported.
                if ((URLUtil.isHttpsUrl(s) || URLUtil.isHttpUrl(s))) {
                    if (!TextUtils.isEmpty(lastUrl) && !TextUtils.equals(s, lastUrl)) {
                        startRenderFlow(tracker);
                    }
                }
                // Updated for every scheme, so a non-http start in between still counts as the
                // previous URL.
                lastUrl = s;
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                if (iWebViewClient != null) {
                    iWebViewClient.onLoadResource(NTESWebView.this, s);
                }
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView wv, String s) {
                super.onPageFinished(wv, s);
                loadState = 2;
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " onPageFinished: " + s + " progress:"+getProgress());

                if (iWebViewClient != null) {
                    iWebViewClient.onPageFinished(NTESWebView.this, s);
                }
                tracker.pageFinished(s);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " onFormResubmission " + dontResend);
            }

            // Runs off the UI thread for each request; a URL that maps to a package name switches
            // offlineResPath, while one that maps to no name keeps the previous package.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView wv, String s) {
                // 获取当前的离线存储名称
                String name = OffLineResManager.getInstance()
                        .getOfflineResolver()
                        .getNameByUrl(NTESWebView.this, s);
                if (!TextUtils.isEmpty(name)) {
                    offlineResPath = name;
                }

                OffLineResolver resolver = OffLineResManager.getInstance().getOfflineResolver();
                // A null result means there is no offline copy, and the request goes to the
                // network as usual.
                WebResourceData data = resolver.intercept(NTESWebView.this, offlineResPath, s);
                if (data == null) {
                    return super.shouldInterceptRequest(wv, s);
                }

                try {
                    // If the file cannot be opened, the FileNotFoundException is logged and the
                    // request falls back to the network.
                    WebResourceResponse response =
                            new WebResourceResponse(data.mimeType, data.encoding, new FileInputStream(data.path));

                    // 解决离线应用跨域问题
                    Map<String, String> headers = new HashMap<>();
                    // Wildcard origin and headers plus GET, POST and OPTIONS let pages from any
                    // origin read these locally served files.
                    headers.put("Access-Control-Allow-Origin", "*");
                    headers.put("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
                    headers.put("Access-Control-Allow-Headers", "*");
                    response.setResponseHeaders(headers);

                    return response;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                return super.shouldInterceptRequest(wv, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String description, String url) {
                super.onReceivedError(webView, i, description, url);

                // Recorded before the filter below, so even an ignored ERROR_UNKNOWN remains
                // visible to the error-title check.
                errorCode = i;
                failingUrl = url == null ? "" : url;
                LogUtil.error(TAG, describeSession(NTESWebView.this) + " errorCode:" + i + " onReceivedError:" + description + " failingUrl:" +
                        url + " originUrl:" + webView.getOriginalUrl() + " getUrl:" + webView.getUrl());

                if ((!TextUtils.isEmpty(webView.getUrl()) && !TextUtils.isEmpty(webView.getOriginalUrl()) && url != null && !url.equals(webView.getUrl()) && !url.equals(webView.getOriginalUrl()))
                        || (url == null && i != ERROR_BAD_URL)
                        || (i == ERROR_UNKNOWN && !"net::ERR_HTTP2_PROTOCOL_ERROR".equals(description))) {
                    return;
                }
                // Reported only when the URL is non-empty and equals the current URL (or no
                // current URL exists yet), so a null-URL ERROR_BAD_URL passes the filter but is
                // dropped here.
                if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(webView.getUrl()) || url.equals(webView.getUrl()))) {
                    loadFailed = true;
                    if (iWebViewClient != null) {
                        iWebViewClient.onReceivedError(NTESWebView.this, i, description, url);
                        NTESWebView.this.setFailCode("1004");
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Counts as a failure only when the request URL equals the current page URL; the
                // HTTP status, e.g. 404, is passed as the error code, and the reason phrase as the
                // description.
                if (null != request) {
                    Uri uri = request.getUrl();
                    LogUtil.error(TAG, uri + " " + errorResponse.getReasonPhrase() + " " + errorResponse.getStatusCode());
                    if (TextUtils.equals(getUrl(), String.valueOf(uri))) {
                        loadFailed = true;
                        if (iWebViewClient != null) {
                            iWebViewClient.onReceivedError(NTESWebView.this, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), String.valueOf(uri));
                            NTESWebView.this.setFailCode("1004");
                        }
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // super cancels the load by default; this override only adds a log line.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                LogUtil.error(TAG, "onReceivedSslError " + sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The dispatcher gets first choice; returning true stops the WebView from loading
                // the URL itself.
                if (iWebViewClient != null && iWebViewClient.shouldOverrideUrlLoading(NTESWebView.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        // Captured before any setUserAgent call so that suffixes are always added to the engine
        // default.
        userAgent = getSettings().getUserAgentString();

        iWebViewClient = new WebViewClientImpl();
        // dispatchEvent, getSupportedWebViewAPI and registerBridgeHandlers all reach this protocol
        // handler through the dispatcher.
        iWebViewClient.setProtocolHandler(new CachingProtocolHandler(new ExternalSchemeHandler()));

        // Pages see the bridge under the name "extra"; addJsInterface also makes this view the
        // bridge's host.
        addJsInterface(new JsBridge(), "extra");
    }

    /**
     * Must run on the main thread; the value the page returns is only logged.
     */
    private void runScript(final String script) {
        if (destroyed) {
            return;
        }
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " 回调值: " + s + " 执行:" + script);
            }
        });
    }

    /**
     * The lock is the class object, so it is shared by all instances while the flag is per
     * instance; all callers pass this.tracker. The flow is built from the preload flag, the
     * listener's data-success answer and the tracker's offline state; when a fail type is set, the
     * page title is also requested, though the result is only logged.
     */
    private void startRenderFlow(NEEventTracker tracker) {
        synchronized(NTESWebView.class) {
            if (renderFlowStarted) {
                return;
            }
            renderFlowStarted = true;
            NERenderFlow renderFlow = new NERenderFlow();
            renderFlow.setIsPreload(isPreload);
            renderFlow.setDataSuccess(webViewListener != null && webViewListener.isDataSuccess());
            renderFlow.setOffline(this.tracker.isOffline());
            renderFlow.initEvent(tracker);
            if (!TextUtils.isEmpty(tracker.getFailType())) {
                evaluateJs("javascript:(function(){return document.title;})();");
            }
            RenderReporter.report(renderFlow);
            LogUtil.info(TAG, describeSession(NTESWebView.this) + " mRenderFlow " + renderFlow.toString());
        }
    }

    @Override
    public void evaluateJs(final String script) {
        // On the main thread the script runs at once; otherwise it is posted to the view's queue
        // and destroyed is checked again when the post runs, since destroy may happen in between.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (destroyed) {
                return;
            }
            runScript(script);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    runScript(script);
                }
            });
        }
    }

    @Override
    public void dispatchEvent(String eventName, String dataStr) {
        if (iWebViewClient != null && iWebViewClient.getProtocolHandler() != null) {
            iWebViewClient.getProtocolHandler().dispatchEvent(this, eventName, dataStr);
        }
    }

    @Override
    public void destroy() {
        LogUtil.info(TAG, describeSession(this) + " webView destroy");
        destroyed = true;
        cancelPendingJsResults();
        super.destroy();
        if (javascriptInterface != null) {
            javascriptInterface.setHost(null);
        }
        javascriptInterface = null;
        webViewListener = null;
        iWebViewClient = null;
        iWebChromeClient = null;
        renderBean = null;
        scrollListener = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // The overlay is drawn over the content: alpha 125 of 255, about 49% black, only when
        // controlTheme is on and night mode is active.
        super.draw(canvas);
        // 控制主题时叠加半透明黑色遮罩
        if (controlTheme && ThemeHelper.INSTANCE.isNightMode(getContext())) {
            canvas.drawARGB(125, 0, 0, 0);
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is converted to pixels by the scale: 1000 units at scale 2 give 2000;
        // with height 800 and scrollY 1200 the bottom edge is 2000, within 1 pixel, so it counts
        // as the bottom.
        float cHeight = getContentHeight() * getScale();
        float viewHeight = getHeight() + getScrollY();
        if (scrollListener != null) {
            scrollListener.onScrollChanged(t, oldt);
            // The plain change is always reported first; the top callback fires only when not at
            // the bottom, so content that exactly fits the view gives a bottom event at scrollY 0.
            if (Math.abs(cHeight - viewHeight) < 1) {
                // 滑动到底部
                scrollListener.onScrollToBottom(t, oldt);
            } else
                // 滑动到顶部
                if (getScrollY() == 0) {
                scrollListener.onScrollToTop(t, oldt);
            }
        }
    }

    @Override
    public ClientDispatcher getIWebViewClient() {
        return iWebViewClient;
    }

    @Override
    public String getSessionId() {
        return tracker.getSessionId();
    }

    @Override
    public WebView.HitTestResult getNTESHitTestResult() {
        return getHitTestResult();
    }

    @Override
    public IX5WebViewBase.HitTestResult getX5HitTestResult() {
        // This view runs on the platform engine only, so there is never a result of the other
        // engine type.
        return null;
    }

    @Override
    public IWebSettings getISettings() {
        // A new adapter is made on each call; each setter writes straight to the live
        // getSettings().
        return new IWebSettings() {
            @Override
            public void setJavaScriptEnabled(boolean flag) {
                getSettings().setJavaScriptEnabled(flag);
            }

            @Override
            public void setLoadWithOverviewMode(boolean overview) {
                getSettings().setLoadWithOverviewMode(overview);
            }

            @Override
            public void setUseWideViewPort(boolean use) {
                getSettings().setUseWideViewPort(use);
            }

            @Override
            public void setBuiltInZoomControls(boolean enabled) {
                getSettings().setBuiltInZoomControls(enabled);
            }

            @Override
            public void setDisplayZoomControls(boolean enabled) {
                getSettings().setDisplayZoomControls(enabled);
            }

            @Override
            public void setAllowFileAccess(boolean allow) {
                getSettings().setAllowFileAccess(allow);
            }

            @Override
            public void setTextZoom(int textZoom) {
                getSettings().setTextZoom(textZoom);
            }

            @Override
            public void setDatabaseEnabled(boolean enabled) {
                getSettings().setDatabaseEnabled(enabled);
            }

            @Override
            public void setDomStorageEnabled(boolean enabled) {
                getSettings().setDomStorageEnabled(enabled);
            }

            @Override
            public void setGeolocationEnabled(boolean enabled) {
                getSettings().setGeolocationEnabled(enabled);
            }

            @Override
            public void setGeolocationDatabasePath(String path) {
                getSettings().setGeolocationDatabasePath(path);
            }

            @Override
            public void setAppCacheEnabled(boolean enabled) {
            }

            @Override
            public void setSavePassword(boolean save) {
                getSettings().setSavePassword(save);
            }

            @Override
            public void setSaveFormData(boolean save) {
                getSettings().setSaveFormData(save);
            }

            @Override
            public void setUserAgent(String ua) {
                // The suffix is joined to the captured default with one space, e.g. default "X"
                // and "app/1" give "X app/1"; a later call replaces "app/1".
                getSettings().setUserAgentString(userAgent + " " + ua);
            }

            @Override
            @TargetApi(21)
            public void setCacheMode(int cacheMode) {
                getSettings().setCacheMode(cacheMode);
            }

            @Override
            public void setMediaPlaybackRequiresUserGesture(boolean gesture) {
                getSettings().setMediaPlaybackRequiresUserGesture(gesture);
            }
        };
    }

    @Override
    public String getStagedPreloadData() {
        // Without a listener the staged data is an empty string.
        return webViewListener != null ? webViewListener.getReadyData() : "";
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public NEEventTracker getTracker() {
        return tracker;
    }

    public NERenderBean getNERenderBean() {
        return renderBean;
    }

    @Override
    public int getWebViewSep() {
        return loadState;
    }

    @Override
    public void goBackOrForward(int steps){
        this.canGoBackOrForward(steps);
        super.goBackOrForward(steps);
    }

    @Override
    public void goBack() {
        this.canGoBack();
        super.goBack();
    }

    @Override
    public void goForward() {
        this.canGoForward();
        super.goForward();
    }

    @Override
    public boolean hasLoadFailed() {
        return loadFailed;
    }

    @Override
    public String getSupportedWebViewAPI() {
        // "[]" is returned when no protocol handler is reachable.
        if (iWebViewClient != null && iWebViewClient.getProtocolHandler() != null) {
            return iWebViewClient.getProtocolHandler().getCachedHosts();
        }
        return "[]";
    }

    @Override
    public void markEndTime() {
        tracker.setEndTimeStamp(System.currentTimeMillis());
    }

    @Override
    public void loadUrlWithTracker(String url) {
        LogUtil.info(TAG, describeSession(this) + " event tracker loadUrl:" + url);

        if (!TextUtils.isEmpty(url)) {
            loadedUrl = url;
            tracker.loadUrl(url);
            tracker.setFailType("2001");
        }
    }

    @Override
    public synchronized void render(NERenderBean bean) {
        LogUtil.info(TAG, describeSession(this) + " render");
        tracker.resentRender();
        tracker.setFailType("");
        if (bean != null) {
            tracker.render(bean);
            tracker.setCostList(bean.getCostList());
        } else {
            bean = new NERenderBean();
            NERenderBean.TimeStamp timeStamp = new NERenderBean.TimeStamp();
            timeStamp.setRender(System.currentTimeMillis());
            bean.setTimestamp(timeStamp);
            tracker.render(bean);
        }
        startRenderFlow(tracker);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJsInterface(JsBridge jsInterface, String interfaceName) {
        // The previous bridge's host is cleared so that only the newest bridge points back at this
        // view; the host is set after the engine registers the object.
        if (javascriptInterface != null) {
            javascriptInterface.setHost(null);
        }
        javascriptInterface = jsInterface;
        super.addJavascriptInterface(jsInterface, interfaceName);
        jsInterface.setHost(NTESWebView.this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (webViewListener != null) {
            webViewListener.beforeTouchEvent(NTESWebView.this, event);
        }
        boolean onTouchEvent = super.onTouchEvent(event);
        if (webViewListener != null) {
            webViewListener.afterTouchEvent(NTESWebView.this, event);
        }
        return onTouchEvent;
    }

    @Override
    public void startRenderFlowNow() {
        startRenderFlow(tracker);
    }

    @Override
    public void reload() {
        // loadState is reset after super.reload starts the reload; the startRenderFlow call
        // reports the current flow if none has been reported yet.
        super.reload();
        loadState = 0;
        LogUtil.info(TAG, describeSession(this) + " reload");
        startRenderFlow(tracker);
    }

    @Override
    public void loadUrlWithRetry(String url, long retryTime) {
        loadState = 0;
        loadFailed = false;
        if (TextUtils.isEmpty(tracker.getLoadUrl())) {
            loadUrlWithTracker(url);
            pageReady = false;
            tracker.setRetryEventTime(retryTime);
        }
        // A destroyed view still records tracking data above but skips the actual load.
        if (destroyed) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public boolean isPageReady() {
        return pageReady;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 是否控制主题观感
     */
    public void setControlTheme(boolean b) {
        // invalidate forces draw to run again so the overlay appears or disappears at once.
        controlTheme = b;
        invalidate();
    }

    @Override
    public void setEventTrackerStart(long startTimeStamp) {
        LogUtil.info(TAG, describeSession(this) + " event tracker start");
        tracker.start(startTimeStamp);
    }

    @Override
    public void setFailCode(String failCode) {
        tracker.setFailType(failCode);
    }

    @Override
    public void setIWebChromeClient(ChromeClient iWebChromeClient) {
        this.iWebChromeClient = iWebChromeClient;
    }

    public void setIWebViewClient(ClientDispatcher iWebViewClient) {
        this.iWebViewClient = iWebViewClient;
    }

    @Override
    public void setIsPreload(boolean isPreload) {
        this.isPreload = isPreload;
    }

    public void setNERenderBean(NERenderBean renderBean) {
        this.renderBean = renderBean;
    }

    @Override
    public void setNativeLoadTime(long nativeLoadTime) {
        tracker.setWebViewLoadTime(nativeLoadTime);
    }

    public void setOnBackForwardListener(BackForwardListener backForwardListener) {
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Only an exception whose message names a missing WebView provider is logged and
        // swallowed; any other exception is rethrown.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("Failed to load WebView provider: No WebView installed")) {
                LogUtil.error(TAG, e);
            } else {
                throw e;
            }
        }
    }

    @Override
    public void setScrollChange(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    // 注册 request、updateFailType、pageReady 三个 JS 协议
    @Override
    public void registerBridgeHandlers(String protocolRegisterToken) {
        // An empty or null token falls back to "common" for all three domains.
        if (TextUtils.isEmpty(protocolRegisterToken)) {
            protocolRegisterToken = "common";
        }
        // Pages call "request" to run an HTTP request; a matching pre-request answers it when one
        // exists.
        iWebViewClient.getProtocolHandler().addDomain("request", protocolRegisterToken, new ValueHandler<RequestTask>() {

            @Override
            public Class<RequestTask> getValueClass() {
                return RequestTask.class;
            }

            @Override
            public void handle(final RequestTask requestTask, final ProtocolCallback callback) {
                final String prefix = " Js接口请求: " + JsonUtils.toJson(requestTask);
                LogUtil.info(TAG, describeSession(NTESWebView.this) + prefix);

                // Without a callback the handler returns before any request is made, because there
                // would be nowhere to send the result.
                if (callback == null) {
                    return;
                }

                if (requestTask == null) {
                    callback.onFailure("参数格式不正确");
                    return;
                }

                // Map-shaped data is copied in as the request parameters.
                if (requestTask.getData() instanceof Map) {
                    requestTask.setParams((Map) requestTask.getData());
                }

                // The lookup is keyed by the tracked page URL and the task; a pre-request whose
                // step is neither 1 nor 2, or a step-2 result that has already been consumed,
                // falls through to a direct request.
                PreRequestTask preRequest = OffLineResManager.getInstance()
                        .takePreRequestTask(loadedUrl, requestTask);

                if (preRequest != null) {
                    final String result = preRequest.getResult();
                    int step = preRequest.getStep();

                    // Step 1 means still in flight: the sync callback forwards the outcome when it
                    // arrives and then clears the stored result.
                    if (step == 1) {
                        // 预请求已经发起, 但结果还未返回
                        preRequest.setSynCallback(new RequestTask.StringCallback() {
                            @Override
                            public void onSuccess(String s) {
                                LogUtil.info(TAG, describeSession(NTESWebView.this) +
                                        prefix + " 预请求请求中, 等待的预请求返回的结果");
                                callback.onResult(s);
                                preRequest.setResult("");
                            }

                            @Override
                            public void onError(String s) {
                                LogUtil.info(TAG, describeSession(NTESWebView.this) +
                                        prefix + " 预请求请求中, 等待的预请求返回的 error 结果");
                                callback.onFailure(s);
                                preRequest.setResult("");
                            }
                        });
                        return;
                    }
                    // Step 2 with a stored result is answered at once and the result is cleared,
                    // so an identical second request finds "" and goes to the network.
                    if (step == 2 && !TextUtils.isEmpty(result)) {
                        // 预请求已经请求到结果
                        LogUtil.info(TAG, describeSession(NTESWebView.this) + prefix + " 预请求已经返回的结果");
                        callback.onResult(result);
                        preRequest.setResult("");
                        return;
                    }
                }

                requestTask.setCallback(new RequestTask.StringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.info(TAG, describeSession(NTESWebView.this) + prefix + " 无预请求, 直接请求返回的结果");
                        callback.onResult(s);
                    }

                    @Override
                    public void onError(String s) {
                        LogUtil.info(TAG, describeSession(NTESWebView.this) + prefix + " 无预请求, 直接请求返回的 error 结果");
                        callback.onFailure(s);
                    }
                });

                // When WebCoreManager returns no executor, nothing is run and the page callback is
                // never answered.
                RequestExecutor executor = WebCoreManager.getRequestHandler(requestTask);
                if (executor != null) {
                    executor.execute();
                }
            }
        });

        iWebViewClient.getProtocolHandler().addDomain("updateFailType", protocolRegisterToken, new ValueHandler<NESetFailCodeBean>() {
            @Override
            public Class getValueClass() {
                return NESetFailCodeBean.class;
            }

            @Override
            public void handle(NESetFailCodeBean failCodeBean, ProtocolCallback callback) {
                // Only a non-empty fail type replaces the current one; the callback is never
                // answered.
                String failCode = failCodeBean != null ? failCodeBean.getFailType() : null;
                if (!TextUtils.isEmpty(failCode)) {
                    setFailCode(failCode);
                }
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " webView updateFailType " + failCode);
            }
        });

        iWebViewClient.getProtocolHandler().addDomain("pageReady", protocolRegisterToken, new ValueHandler<NEPageReadyBean>() {
            @Override
            public Class getValueClass() {
                return NEPageReadyBean.class;
            }

            @Override
            public void handle(NEPageReadyBean bean, ProtocolCallback callback) {
                // A missing bean makes requirePreloadData default to true; the chrome client is
                // told after the flag is set, so isPageReady already returns true inside
                // onPageReady.
                pageReady = true;
                requirePreloadData = bean != null ? bean.isRequirePreloadData() : true;
                LogUtil.info(TAG, describeSession(NTESWebView.this) + " page is ready");
                if (iWebChromeClient != null) {
                    iWebChromeClient.onPageReady(NTESWebView.this);
                }
            }
        });
    }

    @Override
    public ActionMode startActionMode(final ActionMode.Callback callback) {
        try {
            return super.startActionMode(callback);
        } catch (Exception e) {
            Log.e(TAG, "resources not found exception res/menu/select_action_menu.xml", e);
            return super.startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
    }

    @Override
    public ActionMode startActionMode(final ActionMode.Callback callback, int type) {
        try {
            return super.startActionMode(callback, type);
        } catch (Exception e) {
            LogUtil.error(TAG, "resources not found exception res/menu/select_action_menu.xml", e);
            return super.startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            }, type);
        }
    }
}
