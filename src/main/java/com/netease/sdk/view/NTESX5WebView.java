/*
 * Hosts H5 pages in an X5-engine WebView. Its setup method installs a chrome client and a web
 * client that pass progress, title, page, error and dialog callbacks on to the pluggable
 * ChromeClient and ClientDispatcher listeners. Page loads and render calls feed one shared
 * NEEventTracker, and startRenderFlow turns that tracker into a single NERenderFlow report for the
 * view. Each resource request is first offered to the offline resolver, and registerBridgeHandlers
 * adds "request", "updateFailType" and "pageReady" handlers to the dispatcher's protocol handler,
 * where a pending pre-request task can answer "request". After destroy, script evaluation and
 * loadUrlWithRetry do nothing and the listeners are dropped.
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
import android.webkit.DownloadListener;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.netease.hc_h5_sdk.R;
import com.netease.sdk.event.weview.NEEventTracker;
import com.netease.sdk.event.weview.NEPageReadyBean;
import com.netease.sdk.event.weview.NERenderBean;
import com.netease.sdk.event.weview.NERenderFlow;
import com.netease.sdk.event.weview.NESetFailCodeBean;
import com.netease.sdk.offline.OffLineResManager;
import com.netease.sdk.offline.pretask.PreRequestTask;
import com.netease.sdk.request.RequestTask;
import com.netease.sdk.web.webinterface.IWebSettings;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.JsBridge;
import app.protocol.ProtocolCallback;
import app.webview.api.BackForwardListener;
import app.webview.api.ChromeClient;
import app.webview.api.ClientDispatcher;
import app.webview.api.ContainerWebView;
import app.webview.api.ScrollChangeListener;
import app.core.CoreHolder;
import app.handler.ValueHandler;
import webresource.WebResourceData;
import app.report.RenderReporter;
import request.RequestExecutor;
import json.JsonUtils;
import com.netease.lottery.util.LogUtil;
import app.webcore.WebCoreManager;
import app.webview.WebViewClientImpl;
import webview.protocol.CachingProtocolHandler;
import webview.protocol.ExternalSchemeHandler;

/**
 * Implements ContainerWebView for the hosting code and JsBridgeHost so that the bridge registered
 * by addJsInterface can refer back to this view through setHost.
 */
public class NTESX5WebView extends WebView implements ContainerWebView, JsBridge.JsBridgeHost {

    private static final String TAG = "NTESWebX5View";

    /**
     * Collects load and render timings and the current fail type for this view. Its session id is
     * also this view's session id, which prefixes every log line through sessionLogTag.
     */
    private NEEventTracker tracker = new NEEventTracker();
    private WebViewListener webViewListener;
    private ChromeClient chromeListener;
    /**
     * R replaces this with a WebViewClientImpl, and destroy sets it to null, so most callbacks
     * check it before use. The web client reads it at call time, so a later setIWebViewClient
     * takes effect right away.
     */
    private ClientDispatcher clientHandler;

    private JsBridge jsBridge;
    private NERenderBean renderBean;
    private ScrollChangeListener scrollListener;

    /**
     * Copied into the NERenderFlow report as its preload flag.
     */
    private boolean preload = false;
    /**
     * Set only by the "pageReady" bridge handler. loadUrlWithRetry clears it only on the first,
     * tracked load.
     */
    private boolean pageReady = false;
    private boolean requirePreloadData = false;
    /**
     * Every alert, confirm and prompt result is added here. The list is emptied only by destroy,
     * which cancels each entry first.
     */
    private List<JsResult> pendingJsResults = new ArrayList<>();
    /**
     * Read and written under the class-wide lock in startRenderFlow. The shown code never sets it
     * back to false, so each view reports its render flow at most once.
     */
    private volatile boolean renderStarted = false;
    /**
     * Page phase exposed through getWebViewSep: 0 after loadUrlWithRetry or reload, 1 after
     * onPageStarted, 2 after onPageFinished.
     */
    private int webViewSep = 0;
    /**
     * Set by the error callbacks when the main document fails, and cleared by loadUrlWithRetry.
     */
    private boolean loadFailed;
    /**
     * Vertical scroll position taken when a custom (full-screen) view is shown. It is restored 400
     * ms after that view is hidden.
     */
    private int savedScrollY = 0;
    /**
     * Last error code and URL from onReceivedError. They are stored even for errors that are not
     * reported, so onReceivedTitle can still match them. onPageStarted resets them.
     */
    private int errorCode = 0;
    private String failingUrl = ""; // 保存错误的url
    /**
     * Set by loadUrlWithTracker. It is the page key used when looking up pre-request tasks for
     * bridge "request" calls.
     */
    private String pendingLoadUrl; // 保存开始加载的url
    /**
     * Passed to the offline resolver together with every intercepted URL; it may be null.
     */
    @Nullable
    private String appId;

    /**
     * User agent read once at the end of setup. setUserAgent always appends to this base, so
     * repeated calls replace the suffix instead of stacking it: base "UA" with "app/1" gives "UA
     * app/1", and a later "app/2" gives "UA app/2".
     */
    private String baseUserAgent;
    /**
     * When true and WebCoreManager is in debug mode, draw dims the page.
     */
    private boolean controlTheme;

    /**
     * Set first in destroy and checked before every script evaluation and before
     * loadUrlWithRetry's load.
     */
    private boolean destroyed;

    /**
     * Each constructor passes the context through identityContext to the superclass and then runs
     * R, so every instance gets the same clients, default dispatcher and bridge.
     */
    public NTESX5WebView(Context context) {
        super(identityContext(context));
        R(context);
    }

    public NTESX5WebView(Context context, AttributeSet attrs) {
        super(identityContext(context), attrs);
        R(context);
    }

    public NTESX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(identityContext(context), attrs, defStyleAttr);
        R(context);
    }

    /**
     * Returns the given context unchanged, so all constructors hand the superclass exactly what
     * the caller passed.
     */
    private static Context identityContext(Context context) {
        return context;
    }

    /**
     * Builds the log prefix and accepts null, for example "webViewSessionId:abc" or
     * "webViewSessionId:null".
     */
    public static String sessionLogTag(ContainerWebView webView) {
        if (webView == null) {
            return "webViewSessionId:null";
        }
        return "webViewSessionId:" + webView.getSessionId();
    }

    /**
     * Cancels each recorded dialog result so that no JS alert, confirm or prompt is left
     * unresolved when the view goes away. Null entries are skipped.
     */
    private void cancelPendingJsResults() {
        for (JsResult res : pendingJsResults) {
            if (res != null) {
                res.cancel();
            }
        }
        pendingJsResults.clear();
    }

    /**
     * One-time setup. It installs the chrome client, then the web client through WebCoreManager,
     * then reads the user agent, then installs the default dispatcher with a caching protocol
     * handler, and finally registers a JsBridge under the name "extra". The callbacks read the
     * listener fields when they run, not when they are created.
     */
    private void R(final Context context) {
        LogUtil.error("WebView Core: ", "X5 init");
        setBackgroundColor(Color.TRANSPARENT);
        // Goes through this class's setOverScrollMode override, which tolerates a missing WebView
        // provider during construction.
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public void onProgressChanged(final com.tencent.smtt.sdk.WebView webView, final int progress) {
                super.onProgressChanged(webView, progress);
                // Progress goes to WebCoreManager before the optional ChromeClient sees it.
                WebCoreManager.setTbsWebViewState(webView, progress);

                if (chromeListener != null) {
                    chromeListener.onProgressChanged(NTESX5WebView.this, progress);
                }
            }

            @Override
            public boolean onJsAlert(final com.tencent.smtt.sdk.WebView webView, final String url, final String message, final JsResult jsResult) {
                // Keeps the result so destroy can cancel it. The dialog itself still uses the
                // engine's default behaviour.
                pendingJsResults.add(jsResult);
                NTESX5WebView.this.getContext();
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " onJsAlert 使用系统自定义alert:false");
                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(final com.tencent.smtt.sdk.WebView webView, final String url, final String message, final JsResult jsResult) {
                pendingJsResults.add(jsResult);
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsPrompt(final com.tencent.smtt.sdk.WebView webView, final String url, final String message, final String defaultValue, final JsPromptResult jsPromptResult) {
                pendingJsResults.add(jsPromptResult);
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback geolocationPermissionsCallback) {
                super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
                // After the default handling, the prompt is answered with allow=false and
                // retain=false, so every origin is denied and the choice is not remembered.
                geolocationPermissionsCallback.invoke(origin, false, false);
            }

            @Override
            public boolean onShowFileChooser(final com.tencent.smtt.sdk.WebView view,
                                             final com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams fileChooserParams) {
                // When a ChromeClient is set it handles the chooser, receiving the accept types,
                // the mode and the engine's filePathCallback, and its return value is passed back
                // to the engine. Without one, the engine's default chooser is used.
                if (chromeListener != null) {
                    return chromeListener.onShowFileChooser(NTESX5WebView.this,
                        fileChooserParams.getAcceptTypes(),
                        fileChooserParams.getMode(),
                        filePathCallback, null);

                } else {
                    return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
                }
            }

            @Override
            public void onReceivedTitle(final com.tencent.smtt.sdk.WebView view,
                                        final String title) {
                super.onReceivedTitle(view, title);
                if (chromeListener != null) {
                    chromeListener.onReceivedTitle(NTESX5WebView.this, title);
                }
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " title:" + title);
                // Detects the engine's error page. If the title is "网页无法打开", the last error code
                // was -1, and that error was for the current URL, the load counts as failed. It is
                // then reported with description "未知错误" and fail code "1004". onReceivedError
                // skips most -1 errors, so this title check is how they are reported.
                if ("网页无法打开".equals(title)
                    && errorCode == -1
                    && TextUtils.equals(failingUrl, getUrl())) {
                    loadFailed = true;
                    if (clientHandler != null) {
                        clientHandler.onReceivedError(NTESX5WebView.this, errorCode, "未知错误", getUrl());
                        NTESX5WebView.this.setFailCode("1004");
                    }
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (chromeListener != null) {
                    chromeListener.onHideCustomView();
                }
                // Waits 400 ms after the custom view is hidden before scrolling back to the
                // position saved in onShowCustomView.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollTo(getScrollX(), savedScrollY);
                    }
                }, 400);
            }

            @Override
            public void onShowCustomView(
                final android.view.View view,
                final IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Saved before super runs, so the position is the one from before full screen.
                savedScrollY = getScrollY();
                super.onShowCustomView(view, customViewCallback);
                if (chromeListener != null) {
                    chromeListener.onShowCustomViewX5(view, customViewCallback);
                }
            }

            @Override
            public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
                LogUtil.info("NTESWebX5View", sessionLogTag(NTESX5WebView.this) + " h5 console: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // Falls back to a bundled drawable when the engine gives no video poster.
                Bitmap defaultVideoPosterBmp = super.getDefaultVideoPoster();
                if (defaultVideoPosterBmp == null) {
                    defaultVideoPosterBmp = BitmapFactory.decodeResource(
                        CoreHolder.getContext().getResources(),
                        R.drawable.biz_ic_media_video_poster);
                }
                return defaultVideoPosterBmp;
            }

        });

        WebCoreManager.bindTbsClient(this, new WebViewClient() {
            // Last URL passed to onPageStarted. It starts empty, so the first page start of this
            // client never triggers the render flow here.
            private String previousUrl = "";

            @Override
            public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {
                if(clientHandler!=null){
                    clientHandler.onLoadResource(NTESX5WebView.this, s);
                }
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(final com.tencent.smtt.sdk.WebView view, final String url) {
                // Super runs first, then the phase becomes 2, then the dispatcher is notified, and
                // finally the tracker records the finish.
                super.onPageFinished(view, url);
                webViewSep = 2;
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " onPageFinished: " + url + " progress:" + getProgress());
                if(clientHandler != null){
                    clientHandler.onPageFinished(NTESX5WebView.this, url);
                }
                tracker.pageFinished(url);
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the previous page's error so that a stale -1 cannot match the title check
                // in onReceivedTitle for the new page.
                errorCode = 0;
                failingUrl = "";
                webViewSep = 1;
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " onPageStarted: " + url + " progress:" + getProgress());
                if(clientHandler!=null){
                    clientHandler.onPageStarted(NTESX5WebView.this, url);
                }
                // 跳转到另一个 http(s) 地址时上报渲染流程
                if ((URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))
                    && !TextUtils.isEmpty(previousUrl)
                    && !TextUtils.equals(url, previousUrl)) {
                    startRenderFlow(tracker);
                }
                // Updated for every start, including non-http URLs, so the next comparison is
                // always against the latest started URL.
                previousUrl = url;
            }

            @Override
            public void onFormResubmission(final com.tencent.smtt.sdk.WebView view, final Message dontResend, final Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " onFormResubmission " + dontResend);
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                LogUtil.error(TAG, "onReceivedSslError " + sslError);
            }

            @RequiresApi(api = 26)
            @Override
            public boolean onRenderProcessGone(com.tencent.smtt.sdk.WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                // Returns the dispatcher's decision. With no dispatcher it returns false, which
                // leaves the engine's default handling in place.
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " onRenderProcessGone didCrash:" + detail.didCrash());
                if (clientHandler != null) {
                    return clientHandler.onRenderProcessGone(view, detail);
                } else {
                    return false;
                }
            }

             // Serves a request from offline storage when the resolver returns data for this view,
             // app id and URL. The file at data.path is streamed with the stored mime type and
             // encoding. Otherwise, or if opening the file fails, the request goes to the engine's
             // default handling.
             @Override
             public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView,
                                                               String url) {
                 // 尝试使用离线资源响应请求
                 WebResourceData data = OffLineResManager
                     .getInstance()
                     .getOfflineResolver()
                     .intercept(NTESX5WebView.this, appId, url);
                 if (data == null) {
                     return super.shouldInterceptRequest(webView, url);
                 } else {
                     try {
                         // The opened stream is handed to the response for the engine to read.
                         WebResourceResponse response = new WebResourceResponse(data.mimeType, data.encoding, new FileInputStream(data.path));
                         Map<String, String> header = new HashMap<>();
                         // Permissive CORS headers let page scripts from any origin read the
                         // offline response.
                         header.put("Access-Control-Allow-Origin", "*");
                         header.put("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
                         header.put("Access-Control-Allow-Headers", "*");
                         response.setResponseHeaders(header);
                         return response;
                     } catch (FileNotFoundException e) {
                         e.printStackTrace();
                         return super.shouldInterceptRequest(webView, url);
                     }
                 }
             }

            @Override
            public void onReceivedError(
                    final com.tencent.smtt.sdk.WebView webView,
                    final int errorCode,
                    final String description,
                    final String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Stored before the filtering below, so errors that are not reported here can
                // still be matched by onReceivedTitle.
                NTESX5WebView.this.errorCode = errorCode;
                NTESX5WebView.this.failingUrl = failingUrl == null ? "" : failingUrl;
                LogUtil.error(TAG, sessionLogTag(NTESX5WebView.this) + " errorCode:" + errorCode + " onReceivedError:" + description + " failingUrl:" + failingUrl
                        + " originUrl:" + webView.getOriginalUrl() + " getUrl:" + webView.getUrl());
                // Errors not counted as a page failure: a failingUrl that differs from both the
                // current and the original URL (a sub-request), a null failingUrl unless the code
                // is -12, and code -1 unless the description is "net::ERR_HTTP2_PROTOCOL_ERROR".
                // For example, code -2 for the current URL passes the filter, while -12 with a
                // null URL passes but is then stopped by the non-empty check below.
                if ((!TextUtils.isEmpty(webView.getUrl()) && !TextUtils.isEmpty(webView.getOriginalUrl()) && failingUrl != null && !failingUrl.equals(webView.getUrl()) && !failingUrl.equals(webView.getOriginalUrl()))
                    || (failingUrl == null && errorCode != -12)
                    || (errorCode == -1 && !"net::ERR_HTTP2_PROTOCOL_ERROR".equals(description))) {
                    // 这些错误不视为当前页面加载失败
                } else {
                    // Only a failure of the current URL, or one that happens before the view has
                    // any URL, marks the load failed and is reported with fail code "1004".
                    if (!TextUtils.isEmpty(failingUrl)
                            && (TextUtils.isEmpty(webView.getUrl())
                                || failingUrl.equals(webView.getUrl()))) {
                        loadFailed = true;

                        if (clientHandler != null) {
                            clientHandler.onReceivedError(NTESX5WebView.this, errorCode, description, failingUrl);
                            NTESX5WebView.this.setFailCode("1004");
                        }
                    }
                }
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
                // A null request is ignored; the error response itself is used without a null
                // check.
                if (webResourceRequest == null) {
                    return;
                }
                Uri thisUri = webResourceRequest.getUrl();
                LogUtil.error(TAG, thisUri + " " + errorResponse.getReasonPhrase() + " " + errorResponse.getStatusCode());
                // The URL string must equal the current URL, so HTTP errors on sub-resources are
                // only logged and the view is not marked failed.
                if (TextUtils.equals(getUrl(), String.valueOf(thisUri))) {
                    loadFailed = true;
                    if (clientHandler != null) {
                        clientHandler.onReceivedError(NTESX5WebView.this, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), String.valueOf(thisUri));
                        NTESX5WebView.this.setFailCode("1004");
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // The dispatcher gets the first chance to take over the navigation. Otherwise the
                // engine's default decision is returned.
                if (clientHandler != null && clientHandler.shouldOverrideUrlLoading(NTESX5WebView.this, s)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

        });
        // Read after both clients are installed and before any setUserAgent call, so it is the
        // engine's own user agent.
        baseUserAgent = getSettings().getUserAgentString();
        // Default dispatcher. Its protocol handler wraps an ExternalSchemeHandler in a
        // CachingProtocolHandler. registerBridgeHandlers and dispatchEvent rely on this protocol
        // handler.
        clientHandler = new WebViewClientImpl();
        clientHandler.setProtocolHandler(new CachingProtocolHandler(new ExternalSchemeHandler()));
        // Exposes a new bridge to page scripts as "extra". addJsInterface also links the bridge
        // back to this view.
        addJsInterface(new JsBridge(), "extra");
    }

    /**
     * The destroyed flag is set first so queued evaluateJs runnables stop. Pending dialogs are
     * cancelled before the engine is destroyed. The bridge link and listeners are cleared
     * afterwards, so late callbacks find null and skip their forwarding.
     */
    @Override
    public void destroy() {
        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " webView destroy");
        destroyed = true;
        cancelPendingJsResults();
        super.destroy();
        if (jsBridge != null) {
            jsBridge.setHost(null);
        }
        jsBridge = null;
        webViewListener = null;
        clientHandler = null;
        chromeListener = null;
        renderBean = null;
        scrollListener = null;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Must run on the main thread, which evaluateJs ensures. The script's result is only logged.
     */
    private void evaluateNow(final String script) {
        if (destroyed) {
            return;
        }
        evaluateJavascript(script, new com.tencent.smtt.sdk.ValueCallback<String>() {

            @Override
            public void onReceiveValue(final String s) {
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " 回调值: " + s + " 执行:" + script);
            }

        });
    }

    /**
     * Synchronizes on the class, so calls from every instance are serialized, while renderStarted
     * limits each view to one report. The report combines the preload flag, the listener's data
     * success and the tracker's offline flag, and then initialises its events from the tracker.
     * Every caller here passes the field tracker, so both names refer to the same object.
     */
    private void startRenderFlow(NEEventTracker tracker) {
        synchronized (NTESX5WebView.class) {
            if (renderStarted) {
                return;
            }
            renderStarted = true;
            NERenderFlow mRenderFlow = new NERenderFlow();
            mRenderFlow.setIsPreload(preload);
            mRenderFlow.setDataSuccess(webViewListener != null && webViewListener.isDataSuccess());
            mRenderFlow.setOffline(this.tracker.isOffline());
            mRenderFlow.initEvent(tracker);
            if (!TextUtils.isEmpty(tracker.getFailType())) {
                // When a fail type is still set, the page title is read by script; the value
                // reaches only the log through evaluateNow.
                evaluateJs("javascript:(function()" + "{return document.title;})();");
            }
            RenderReporter.report(mRenderFlow);
            LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " mRenderFlow " + mRenderFlow.toString());
        }
    }

    @Override
    public void evaluateJs(final String script) {
        // On the main thread the script runs at once. From other threads it is posted, and
        // destroyed is checked again when the runnable runs, because destroy may happen between
        // post and run.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (destroyed) {
                return;
            }
            evaluateNow(script);
        } else {
            this.post(new Runnable() {

                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    evaluateNow(script);
                }

            });
        }
    }

    @Override
    public void dispatchEvent(String method, String data) {
        // Does nothing when there is no dispatcher or protocol handler, for example after destroy.
        if (clientHandler != null && clientHandler.getProtocolHandler() != null) {
            clientHandler.getProtocolHandler().dispatchEvent(this, method, data);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (controlTheme && WebCoreManager.getInstance().isDebugMode()) {
            // Draws black with alpha 125 of 255 over the page, about half dimming, after the page
            // itself has been drawn.
            canvas.drawARGB(125, 0, 0, 0);
        }
    }

    @Override
    public IWebSettings getISettings() {
        // Returns a new adapter on each call. Each setter writes straight through to this view's
        // current engine settings.
        return new IWebSettings() {

            @Override
            public void setUserAgent(String agentId) {
                getSettings().setUserAgentString(baseUserAgent + " " + agentId);
            }

            @TargetApi(21)
            @Override
            public void setCacheMode(final int mode) {
                getSettings().setCacheMode(mode);
            }

            @Override
            public void setAllowFileAccess(boolean state) {
                getSettings().setAllowFileAccess(state);
            }

            @Override
            public void setAppCacheEnabled(boolean state) {
                getSettings().setAppCacheEnabled(state);
            }

            @Override
            public void setBuiltInZoomControls(boolean state) {
                getSettings().setBuiltInZoomControls(state);
            }

            @Override
            public void setDatabaseEnabled(boolean state) {
                getSettings().setDatabaseEnabled(state);
            }

            @Override
            public void setDisplayZoomControls(boolean state) {
                getSettings().setDisplayZoomControls(state);
            }

            @Override
            public void setDomStorageEnabled(boolean state) {
                getSettings().setDomStorageEnabled(state);
            }

            @Override
            public void setGeolocationDatabasePath(String path) {
                getSettings().setGeolocationDatabasePath(path);
            }

            @Override
            public void setGeolocationEnabled(boolean state) {
                getSettings().setGeolocationEnabled(state);
            }

            @Override
            public void setJavaScriptEnabled(boolean state) {
                getSettings().setJavaScriptEnabled(state);
            }

            @Override
            public void setLoadWithOverviewMode(boolean state) {
                getSettings().setLoadWithOverviewMode(state);
            }

            @Override
            public void setMediaPlaybackRequiresUserGesture(boolean state) {
                getSettings().setMediaPlaybackRequiresUserGesture(state);
            }

            @Override
            public void setSaveFormData(boolean state) {
                getSettings().setSaveFormData(state);
            }

            @Override
            public void setSavePassword(boolean state) {
                getSettings().setSavePassword(state);
            }

            @Override
            public void setTextZoom(int size) {
                getSettings().setTextZoom(size);
            }

            @Override
            public void setUseWideViewPort(boolean state) {
                getSettings().setUseWideViewPort(state);
            }

        };
    }

    @Override
    public ClientDispatcher getIWebViewClient() {
        return clientHandler;
    }

    public NERenderBean getNERenderBean() {
        return renderBean;
    }

    @Override
    public android.webkit.WebView.HitTestResult getNTESHitTestResult() {
        // Always returns null for this engine; the X5 hit test result is available from
        // getX5HitTestResult.
        return null;
    }

    @Override
    public String getSessionId() {
        return tracker.getSessionId();
    }

    @Override
    public String getStagedPreloadData() {
        // Returns "" when no WebViewListener is set.
        return webViewListener != null ? webViewListener.getReadyData() : "";
    }

    @Override
    public String getSupportedWebViewAPI() {
        if (clientHandler != null && clientHandler.getProtocolHandler() != null) {
            return clientHandler.getProtocolHandler().getCachedHosts();
        }
        // Returns the empty JSON array "[]" when no protocol handler is available.
        return "[]";
    }

    @Override
    public NEEventTracker getTracker() {
        return tracker;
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
    public int getWebViewSep() {
        return webViewSep;
    }

    @Override
    public IX5WebViewBase.HitTestResult getX5HitTestResult() {
        return super.getX5HitTestResult();
    }

    @Override
    public void goBack() {
        canGoBack();
        super.goBack();
    }

    @Override
    public void goBackOrForward(int i) {
        canGoBackOrForward(i);
        super.goBackOrForward(i);
    }

    @Override
    public void goForward() {
        canGoForward();
        super.goForward();
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height in screen pixels is getContentHeight() times getScale(). For example,
        // 1000 times 2.0 gives 2000, and a view 800 high scrolled to 1200 ends at 2000, so the
        // bottom has been reached.
        final float contentHeight = getContentHeight() * getScale();
        final float currentHeight = getHeight() + getScrollY();
        if (scrollListener != null) {
            scrollListener.onScrollChanged(t, oldt);
            // 网页底部
            if (Math.abs(contentHeight - currentHeight) < 1) {
                scrollListener.onScrollToBottom(t, oldt);
            } else if (getScrollY() == 0) {
                scrollListener.onScrollToTop(t, oldt);
            }
        }
    }

    @Override
    public boolean hasLoadFailed() {
        return loadFailed;
    }

    @Override
    public boolean isPageReady() {
        return pageReady;
    }

    @Override
    public void markEndTime() {
        tracker.setEndTimeStamp(System.currentTimeMillis());
    }

    @Override
    public void loadUrlWithTracker(final String url) {
        LogUtil.info(TAG, sessionLogTag(this) + " event tracker loadUrl:" + url);
        // An empty URL changes nothing. Otherwise the fail type starts as "2001" until render
        // clears it, so a page that never calls render keeps that code when its flow is reported.
        if (!TextUtils.isEmpty(url)) {
            pendingLoadUrl = url;
            tracker.loadUrl(url);
            tracker.setFailType("2001");
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (webViewListener != null) {
            webViewListener.beforeTouchEvent(this, motionEvent);
        }
        // The listener sees each touch before and after the engine's own handling, and the
        // engine's result is returned unchanged.
        final boolean touch = super.super_onTouchEvent(motionEvent);
        if (webViewListener != null) {
            webViewListener.afterTouchEvent(this, motionEvent);
        }
        return touch;
    }

    /**
     * Synchronized on the instance. It resets the tracker's render data and clears the fail type.
     * Then it records either the given bean with its cost list or a local bean stamped with the
     * current time, and finally tries the render flow, which returns at once if it has already
     * reported.
     */
    @Override
    public synchronized void render(NERenderBean render) {
        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " render");
        tracker.resentRender();
        tracker.setFailType("");
        if (render != null) {
            tracker.render(render);
            tracker.setCostList(render.getCostList());
        } else {
            NERenderBean localRender = new NERenderBean();
            NERenderBean.TimeStamp timeStamp = new NERenderBean.TimeStamp();
            timeStamp.setRender(System.currentTimeMillis());
            localRender.setTimestamp(timeStamp);
            tracker.render(localRender);
        }
        startRenderFlow(tracker);
    }

    @Override
    public void startRenderFlowNow() {
        startRenderFlow(tracker);
    }

    @Override
    public void loadUrlWithRetry(final String url, final long mRetryTime) {
        // The phase and failure flag are reset on every attempt. Tracking (load URL, pageReady,
        // retry time) is set only on the first attempt, while the tracker has no load URL, so
        // retries keep the first attempt's timing.
        webViewSep = 0;
        loadFailed = false;
        // 先根据tracker赋值状态
        if (TextUtils.isEmpty(tracker.getLoadUrl())) {
            loadUrlWithTracker(url);
            pageReady = false;
            tracker.setRetryEventTime(mRetryTime);
        }
        // Checked after the state reset, so a destroyed view keeps the reset flags but loads
        // nothing.
        if (destroyed) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
        // The phase is reset after the reload starts. The render flow call only has an effect if
        // this view has not reported yet.
        webViewSep = 0;
        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " reload");
        startRenderFlow(tracker);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJsInterface(final JsBridge jsb, final String name) {
        // Unlinks the previous bridge so it no longer refers to this view, then registers the new
        // one and links it. jsb must not be null, since setHost is called on it.
        if (jsBridge != null) {
            jsBridge.setHost(null);
        }
        this.jsBridge = jsb;
        super.addJavascriptInterface(jsb, name);
        jsBridge.setHost(this);
    }

    public void setControlTheme(final boolean controlTheme) {
        this.controlTheme = controlTheme;
        // Redraws so that draw applies or removes the debug overlay at once.
        invalidate();
    }

    @Override
    public void setDownloadListener(final DownloadListener downloadListener) {
        // NTES X5 WebView 未实现
    }

    @Override
    public void setEventTrackerStart(long startTime) {
        LogUtil.info(TAG, sessionLogTag(this) + " event tracker start");
        tracker.start(startTime);
    }

    @Override
    public void setFailCode(String failCode) {
        tracker.setFailType(failCode);
    }

    @Override
    public void setIWebChromeClient(ChromeClient chromeClient) {
        this.chromeListener = chromeClient;
    }

    public void setIWebViewClient(ClientDispatcher webClient) {
        clientHandler = webClient;
    }

    @Override
    public void setIsPreload(boolean isPreload) {
        preload = isPreload;
    }

    public void setNERenderBean(NERenderBean render) {
        renderBean = render;
    }

    @Override
    public void setNativeLoadTime(final long nativeLoadTime) {
        tracker.setWebViewLoadTime(nativeLoadTime);
    }

    /**
     * Accepts the listener but does nothing with it.
     */
    public void setOnBackForwardListener(BackForwardListener backForwardListener) {}

    @Override
    public void setOverScrollMode(int mode) {
        // Also runs from the superclass constructor and from R. Only an exception whose message
        // mentions the missing WebView provider is logged and swallowed; any other exception is
        // rethrown.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("Failed to load WebView provider: No WebView installed")) {
                LogUtil.error(TAG, e.getMessage(), e);
            } else {
                throw e;
            }
        }

    }

    @Override
    public void setScrollChange(ScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        try {
            // If the default selection menu throws, the mode is started again with a callback
            // whose onCreateActionMode returns false. By Android's ActionMode contract, that
            // cancels the mode, so no selection menu appears and the view does not crash.
            return super.startActionMode(callback, type);
        } catch (Exception e) {
            LogUtil.error(TAG, "resources not found exception res/menu/select_action_menu.xml", e);
            return super.startActionMode(new ActionMode.Callback() {

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

            }, type);
        }
    }

    /**
     * An empty app id becomes "common". clientHandler and its protocol handler must be non-null
     * here, since the three domains are added to it directly, each scoped to the app id.
     */
    @Override
    public void registerBridgeHandlers(String appId) {
        if (TextUtils.isEmpty(appId)) {
            appId = "common";
        }
        ValueHandler<RequestTask> requestHandler = new ValueHandler<RequestTask>() {

            @Override
            public Class<RequestTask> getValueClass() {
                return RequestTask.class;
            }

            @Override
            public void handle(RequestTask task, final ProtocolCallback callback) {
                final String print = " Js接口请求: " + JsonUtils.toJson(task);
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print);
                // Without a callback the request is only logged and never sent.
                if (callback == null) {
                    return;
                }
                if (task == null) {
                    callback.onFailure("参数格式不正确");
                    return;
                }
                // Map-shaped data is copied into the task's params before the pre-request lookup
                // and execution.
                if (task.getData() instanceof Map) {
                    task.setParams((Map) task.getData());
                }
                // 预请求逻辑
                final PreRequestTask preTask = OffLineResManager.getInstance().takePreRequestTask(pendingLoadUrl,task);
                // A pre-request task is looked up by the tracked page URL and this task. Step 1
                // means the pre-request is still running, so its result is forwarded when it
                // arrives. Step 2 with a non-empty result answers at once. In both cases the
                // result is then set to "", so it is used only once.
                if (preTask != null) {
                    // 预请求的结果
                    String preResult = preTask.getResult();
                    // 获取预请求的执行阶段
                    int step = preTask.getStep();
                    if (step == 1) {
                        preTask.setSynCallback(new RequestTask.StringCallback() {

                            @Override
                            public void onSuccess(String response) {
                                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print + " 预请求请求中, 等待的预请求返回的结果");
                                callback.onResult(response);
                                preTask.setResult("");
                            }

                            @Override
                            public void onError(String error) {
                                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print + " 预请求请求中, 等待的预请求返回的 error 结果");
                                callback.onFailure(error);
                                preTask.setResult("");
                            }

                        });
                        return;
                    }
                    // Step 2 with an empty result, for example one already used, falls through to
                    // a normal request, as does any other step.
                    if (step == 2 && !TextUtils.isEmpty(preResult)) {
                        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print + " 预请求已经返回的结果");
                        callback.onResult(preResult);
                        preTask.setResult("");
                        return;
                    }
                }
                // Normal path: the task's callback forwards success or error to the page. If
                // WebCoreManager supplies no executor, the task is not run.
                task.setCallback(new RequestTask.StringCallback() {

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print + " 无预请求, 直接请求返回的结果");
                        callback.onResult(response);
                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + print + " 无预请求, 直接请求返回的 error 结果");
                        callback.onFailure(error);
                    }

                });
                RequestExecutor handler = WebCoreManager.getRequestHandler(task);
                if (handler != null) {
                    handler.execute();
                }
            }

        };
        clientHandler.getProtocolHandler().addDomain("request", appId, requestHandler);

        ValueHandler<NESetFailCodeBean> failTypeHandler = new ValueHandler<NESetFailCodeBean>() {

            @Override
            public Class getValueClass() {
                return NESetFailCodeBean.class;
            }

            @Override
            public void handle(NESetFailCodeBean value, ProtocolCallback callback) {
                // A null bean or an empty fail type leaves the tracker's fail type unchanged. The
                // protocol callback is not called either way.
                String failType = null;
                if (value != null) {
                    failType = value.getFailType();
                }
                if (!TextUtils.isEmpty(failType)) {
                    NTESX5WebView.this.setFailCode(failType);
                }
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " webView updateFailType " + failType);
            }

        };
        clientHandler.getProtocolHandler().addDomain("updateFailType", appId, failTypeHandler);

        ValueHandler<NEPageReadyBean> pageReadyHandler = new ValueHandler<NEPageReadyBean>() {
            @Override
            public Class getValueClass() {
                return NEPageReadyBean.class;
            }

            @Override
            public void handle(NEPageReadyBean value, ProtocolCallback callback) {
                pageReady = true;
                // A null bean counts as needing preload data. ChromeClient is told the page is
                // ready after the flag is set.
                requirePreloadData = value == null || value.isRequirePreloadData();
                LogUtil.info(TAG, sessionLogTag(NTESX5WebView.this) + " page is ready");
                if (chromeListener != null) {
                    chromeListener.onPageReady(NTESX5WebView.this);
                }
            }
        };
        clientHandler.getProtocolHandler().addDomain("pageReady", appId, pageReadyHandler);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Same fallback as the two-argument variant, but it logs through android.util.Log instead
        // of LogUtil.
        try {
            return super.startActionMode(callback);
        } catch (Exception e) {
            Log.e(TAG, "resources not found exception res/menu/select_action_menu.xml", e);
            return super.startActionMode(new ActionMode.Callback() {

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

            });
        }
    }

}
