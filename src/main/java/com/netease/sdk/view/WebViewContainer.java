/*
 * Hosts a single ContainerWebView inside a FrameLayout and acts as the listener for its view,
 * client dispatcher, chrome client and factory. The WebView is either created directly or taken
 * from a preload pool, and the same setup runs again whenever it is replaced. Page callbacks
 * (started, progress, finished, error) drive a main-thread load timeout, an optional retry timer
 * and a progress bar animation, and are forwarded to an optional UIUpdater. A
 * CachingProtocolHandler channel, kept across WebView replacements, receives "render" and
 * "gesture" messages from the page and per-call callback domains for native messages sent through
 * evaluateJavascript. Touch callbacks and a listener on an enclosing ViewPager together decide
 * whether the parent may intercept horizontal drags.
 */
package com.netease.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.netease.ASMPrivacyUtil;
import com.netease.hc_h5_sdk.R;
import com.netease.sdk.event.weview.NEGestureBean;
import com.netease.sdk.event.weview.NERenderBean;
import com.netease.sdk.h5default.bean.UpdateWebViewState;
import com.netease.sdk.idInterface.IPatchBean;
import com.netease.sdk.offline.OffLineResManager;
import com.netease.sdk.web.scheme.model.NEResponseMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;

import app.bridge.JsBridge;
import app.protocol.ProtocolCallback;
import bridge.ResultCallback;
import app.webview.api.ClientDispatcher;
import app.webview.api.ContainerWebView;
import app.webview.api.ScrollChangeListener;
import app.core.CoreHolder;
import filechooser.FileChooseCallback;
import app.handler.ValueHandler;
import app.handler.Validator;
import webview.protocol.CachingProtocolHandler;
import json.JsonUtils;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.util.DeviceUtil;
import app.webview.util.WebViewDebugUtils;
import app.webcore.WebCoreManager;
import app.webview.DownloadHandler;
import app.webview.WebChromeClientImpl;
import app.webview.WebViewFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The UI-facing callbacks from the WebView forward to uiUpdater only when it is non-null, so a
 * container without an updater still loads pages and keeps its timers running.
 */
public class WebViewContainer extends FrameLayout implements
        WebChromeClientImpl.ChromeClientListener,
        ClientDispatcher.WebViewClientListener,
        WebViewFactory.WebViewInitializer,
        ContainerWebView.WebViewListener {

    /**
     * Delay in milliseconds before timeoutRunnable checks whether the page reached progress 100;
     * startTimeoutTimer posts it for each load or reload.
     */
    private static int loadTimeoutMs = 15000;
    /**
     * Error code that timeoutRunnable passes to onReceivedError2, so the UIUpdater receives a
     * timeout the same way as any other load error.
     */
    private static int timeoutErrorCode = 10001;
    /**
     * Static, so the last value read from WebCoreManager.getEngineState() in startLoadTimer is
     * shared by every container; it is used both as the post delay and as the delay argument to
     * loadUrlWithRetry.
     */
    private static long retryDelayMs = 0L;
    /**
     * Read from the preInitType attribute; it selects the pool in WebViewFactory and is the
     * namespace under which channel domains are registered.
     */
    private String nameSpace;
    private boolean preInit;
    /**
     * Set by onReceivedError2 and cleared on load, reload and reset; while set, onPageFinished2
     * and setUIUpdate report failure even when progress is 100.
     */
    private boolean hasLoadError = false;
    /**
     * Last progress value shown; it only grows within a load because onProgressChanged ignores
     * smaller values, and it is the start value for each animation.
     */
    private int progress = 0;
    private int initialProgress = 0;
    private ContainerWebView webView;
    private WebChromeClientImpl chromeClient;
    private ClientDispatcher clientDispatcher;
    private UIUpdater uiUpdater;
    /**
     * Copy of the domain names of the current WebView's channel, taken in initWebView before any
     * merge.
     */
    private Set<String> registeredNames;
    /**
     * Kept when the WebView is replaced, so handlers added through registerCallback,
     * registerHandler or sendMessageWithCallback stay active on the new instance; destroyWebView
     * clears it and sets it to null.
     */
    private CachingProtocolHandler messageChannel;
    private FileChooserHandler fileChooser;
    private String currentUrl;
    /**
     * Stored together with jsCallbackId so initWebView can add the interface again to a
     * replacement WebView.
     */
    private JsBridge jsCallback;
    private String jsCallbackId;
    /**
     * Only the fade-out animator is kept, so reloadWebView and destroyWebView can cancel it; the
     * short step animators from animateProgress are not stored.
     */
    private ObjectAnimator progressAnimator;
    private boolean isVisibleToUser;
    private boolean isRetrying = false;
    private boolean transparentBackground;
    private boolean pageScrolling;
    /**
     * Stops the fade-out from starting twice while it runs; its end listener sets it back to
     * false.
     */
    private boolean progressFinished = false;
    /**
     * Set when progress reached 100 and the fade started; while loadState is 2 it blocks further
     * progress-100 handling for the same load.
     */
    private boolean progressCompleted = false;
    private ScrollChangeListener scrollChangeListener;
    /**
     * Empty means no failure was recorded; markLoadFailed sets it only while empty, and loadUrl
     * empties it after flagging the WebView.
     */
    private String failCode = "";
    private boolean progressLogged = false;
    /**
     * 0 after loadUrl or reloadWebView, 1 after onPageStarted, 2 after onPageFinished2.
     */
    private int loadState = 0;
    /**
     * 0 before any request, 1 when interception is disallowed, -1 when allowed;
     * setDisallowIntercept compares against it to skip repeated requests.
     */
    private int interceptState = 0;
    private float lastTouchX = 0f;

    /**
     * Returned through getReadyData and isDataSuccess; resetWebView(true) sets both back to their
     * initial values.
     */
    private String readyData = "";
    private boolean dataSuccess = false;

    /**
     * Every timer and delayed recycle posts to the main looper, so the runnables touch the WebView
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private View.OnTouchListener touchListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Last gesture message from the page; afterTouchEvent reads it on each move, and a new touch
     * down, a touch end while the pager is idle, or a pager settle or idle state sets it to null.
     */
    NEGestureBean gestureBean;
    /**
     * If progress is below 100 when this fires, loading is stopped and the timeout goes through
     * onReceivedError2. An exception thrown by stopLoading is only logged, so the error is still
     * reported and hasLoadError is still set.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (WebViewContainer.this.webView.getProgress() != 100) {
                LogUtil.error("WebViewContainer", NTESWebView.describeSession(WebViewContainer.this.webView) + " time out");
                try {
                    WebViewContainer.this.webView.stopLoading();
                } catch (Exception e) {
                    LogUtil.error("WebViewContainer", NTESWebView.describeSession(WebViewContainer.this.webView) + " webview 内部崩溃!");
                }

                WebViewContainer.this.onReceivedError2(WebViewContainer.this.webView, WebViewContainer.timeoutErrorCode, "The connection to the server was timeout.", WebViewContainer.this.currentUrl);
            }
        }
    };
    // Retries once with a fresh WebView when the load failed with type "2001".
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // isRetrying is set before the reset, so this runnable cannot replace the WebView
            // again until startLoadTimer clears the flag for a new load.
            if (!WebViewContainer.this.isRetrying && WebViewContainer.this.webView != null && "2001".equals(WebViewContainer.this.webView.getTracker().getFailType())) {
                WebViewContainer.this.isRetrying = true;
                WebViewFactory.preloadWebView(WebViewContainer.this, WebViewContainer.this.nameSpace, WebViewContainer.this.getContext(), true);
                WebViewContainer.this.resetWebView(false);
                // After resetWebView, this.webView is the replacement built by initWebView, so the
                // retry load runs on the new instance.
                WebViewContainer.this.webView.loadUrlWithRetry(WebViewContainer.this.currentUrl, WebViewContainer.retryDelayMs);
                LogUtil.info("WebViewContainer", NTESWebView.describeSession(WebViewContainer.this.webView) + " retry webView, delay time:" + WebViewContainer.retryDelayMs);
            }

        }
    };

    /**
     * False until the first render-process loss; onRenderProcessGone recycles the WebView on the
     * first loss and finishes the Activity on a later one, and nothing resets it.
     */
    private boolean hasRenderReset;

    public WebViewContainer(Context context) {
        this(context, (AttributeSet) null);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The chrome client must exist before initWebView, because initWebView attaches it and sets
     * this container as its listener.
     */
    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // preInit and preInitType come from XML; without attributes preInit is false and nameSpace
        // is null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebViewContainer);
        this.preInit = a.getBoolean(R.styleable.WebViewContainer_preInit, false);
        this.nameSpace = a.getString(R.styleable.WebViewContainer_preInitType);
        a.recycle();
        LayoutInflater.from(this.getContext()).inflate(R.layout.neweb_sdk_webview_container, this);
        this.initChromeClient();
        this.initWebView(context, false);
    }

    /**
     * Each download URL is opened through an ACTION_VIEW intent via
     * ASMPrivacyUtil.startActivitySafely; an exception from parsing or starting is printed and the
     * callback returns normally.
     */
    private DownloadListener createDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ASMPrivacyUtil.startActivitySafely(WebViewContainer.this.getContext(), intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * The engine's isFullScreen() chooses between the X5 hit test and the platform hit test. For
     * image or image-anchor hits the extra is passed to WebViewDebugUtils.handleHitTestExtra.
     * Every branch returns false, so the long click is never consumed.
     */
    private View.OnLongClickListener createLongClickListener() {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (WebCoreManager.getEngine().isFullScreen()) {
                    IX5WebViewBase.HitTestResult result = WebViewContainer.this.webView.getX5HitTestResult();
                    if (result == null) {
                        return false;
                    } else {
                        if (result.getType() == IX5WebViewBase.HitTestResult.IMAGE_TYPE || result.getType() == IX5WebViewBase.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            WebViewDebugUtils.handleHitTestExtra(result.getExtra());
                        }

                        return false;
                    }
                } else {
                    WebView.HitTestResult result = WebViewContainer.this.webView.getNTESHitTestResult();
                    if (result == null) {
                        return false;
                    } else {
                        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            WebViewDebugUtils.handleHitTestExtra(result.getExtra());
                        }

                        return false;
                    }
                }
            }
        };
    }

    /**
     * Created once per container; initWebView reuses it for each replacement WebView and only sets
     * its listener and attaches it.
     */
    private void initChromeClient() {
        this.chromeClient = new WebChromeClientImpl();
    }

    /**
     * Called at the end of every initWebView, so both domains are added again under the container
     * namespace each time the WebView is replaced.
     */
    private void registerMessageHandlers() {
        this.messageChannel.addDomain("render", this.getNameSpace(), new ValueHandler<NERenderBean>() {
            @Override
            public void handle(NERenderBean value, ProtocolCallback callback) {
                // The bean is forwarded to the WebView, then the subclass hook runs, then the load
                // timeout is cancelled. A render message before the timeout therefore prevents the
                // timeout error even if progress never reaches 100.
                LogUtil.info("WebViewContainer", NTESWebView.describeSession(WebViewContainer.this.webView) + " webView render");
                if (WebViewContainer.this.webView != null) {
                    WebViewContainer.this.webView.render(value);
                }

                WebViewContainer.this.onWebViewRender(WebViewContainer.this.webView, value);
                WebViewContainer.this.cancelTimeoutTimer();
            }

            @Override
            public Class getValueClass() {
                return NERenderBean.class;
            }
        });

        this.messageChannel.addDomain("gesture", this.getNameSpace(), new ValueHandler<NEGestureBean>() {
            @Override
            public void handle(NEGestureBean value, ProtocolCallback callback) {
                // The bean is stored even with no uiUpdater, because afterTouchEvent uses it on
                // the next move event.
                WebViewContainer.this.gestureBean = value;
                if (uiUpdater != null) {
                    if (value != null && !value.isRight()) {
                        // When the page reports a gesture that is not "right", the right gesture
                        // is enabled only if the finger is already up (see beforeTouchEvent). While the
                        // touch is still down it is disabled.
                        if (touchReleased) {
                            uiUpdater.onReceivedRightGestureEnable(true);
                        } else {
                            uiUpdater.onReceivedRightGestureEnable(false);
                        }
                    }
                }
            }

            @Override
            public Class getValueClass() {
                return NEGestureBean.class;
            }
        });
    }

    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL in beforeTouchEvent; it is also
     * false before the first touch.
     */
    private boolean touchReleased;

    /**
     * Builds and wires a WebView. With reset true it also reapplies state the previous instance
     * carried: the JS interface, transparent background, touch and scroll listeners, and a cleared
     * error flag.
     */
    private void initWebView(Context context, boolean reset) {
        long startTime = System.currentTimeMillis();
        // Direct creation is used only when neither the preInit attribute nor global preload is
        // enabled; otherwise the factory supplies the WebView.
        if (!this.preInit && !WebCoreManager.getInstance().isPreloadEnabled()) {
            this.webView = WebViewFactory.createWebViewDirect(this, context, this.nameSpace);
        } else {
            this.webView = WebViewFactory.obtainWebView(this, this.nameSpace, context);
            // A pooled WebView is laid out at full screen size before it is added to this
            // container.
            int w = DeviceUtil.getScreenWidth(context);
            int h = DeviceUtil.getScreenHeight(context);
            this.webView.getWebView().layout(0, 0, w, h);
        }

        if (reset) {
            this.hasLoadError = false;
            if (this.uiUpdater != null && this.webView != null) {
                // With reset, the updater is told the page finished successfully at the new
                // WebView's URL, which ends any failure state it was showing.
                this.uiUpdater.onPageFinished(this.webView, this.webView.getUrl(), true);
            }

            if (this.webView != null) {
                if (this.jsCallback != null) {
                    if (this.jsCallbackId != null && !TextUtils.isEmpty(this.jsCallbackId)) {
                        this.webView.addJsInterface(this.jsCallback, this.jsCallbackId);
                    }
                }
            }

            if (this.transparentBackground) {
                this.webView.setBackgroundColor(Color.TRANSPARENT);
            }

            this.webView.setOnTouchListener(this.touchListener);
            this.webView.setScrollChange(this.scrollChangeListener);
        }

        // A pooled WebView may already hold a URL. It is adopted as currentUrl, and if that
        // earlier load failed, reloadWebView(false) reloads it in place (the URL is non-empty) and
        // restarts the timeout.
        if (!TextUtils.isEmpty(webView.getUrl())) {
            this.currentUrl = this.webView.getUrl();
            if (this.webView.hasLoadFailed()) {
                this.reloadWebView(false);
            }
        }

        LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " \u76ee\u524d\u4f7f\u7528\u7684webview");
        WebViewDebugUtils.track(webView);
        // The listener is set before the isPageReady check, so a ready state reached during
        // preloading is replayed once through onReady.
        this.webView.setWebViewListener(this);
        if (this.webView.isPageReady()) {
            this.onReady(this.webView);
        }
        webView.setEventTrackerStart(startTime);
        this.clientDispatcher = this.webView.getIWebViewClient();
        CachingProtocolHandler newChannel = this.clientDispatcher.getProtocolHandler();
        this.registeredNames = new ArraySet<>(newChannel.getDomains());
        // On the first init the new WebView's channel is adopted. On later inits the retained
        // channel takes the new channel's domains and contents and is installed into the new
        // dispatcher, so the dispatcher routes to the channel holding the container's handlers.
        if (this.messageChannel == null) {
            this.messageChannel = newChannel;
        } else {
            // keep handlers registered on the previous WebView's channel
            this.messageChannel.addDomains(this.registeredNames, this.getNameSpace());
            this.messageChannel.copyFrom(newChannel);
            this.clientDispatcher.setProtocolHandler(this.messageChannel);
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The WebView fills the container.
        this.addView(this.webView.getWebView(), layoutParams);
        this.clientDispatcher.setClientListener(this);
        this.webView.setDownloadListener(this.createDownloadListener());
        this.webView.setOnLongClickListener(this.createLongClickListener());
        this.chromeClient.setListener(this);
        this.webView.setIWebChromeClient(this.chromeClient);
        // Handlers are registered after the channel is chosen, so they land on the channel the
        // dispatcher uses.
        this.registerMessageHandlers();
        // Native load time covers the whole method from startTime, including creation or pool
        // lookup.
        webView.setNativeLoadTime(System.currentTimeMillis() - startTime);
        LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " container init cost" + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * After timeDelay, does the same as retryRunnable without its checks: calls preloadWebView,
     * replaces the WebView through resetWebView(false), and loads currentUrl with timeDelay as the
     * retry delay.
     */
    private void recycleWebView(final long timeDelay) {
        LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " recycleWebView, delay time:" + timeDelay);
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WebViewFactory.preloadWebView(WebViewContainer.this, WebViewContainer.this.nameSpace, WebViewContainer.this.getContext(), true);
                WebViewContainer.this.resetWebView(false);
                WebViewContainer.this.webView.loadUrlWithRetry(WebViewContainer.this.currentUrl, timeDelay);
            }
        }, timeDelay);
    }

    /**
     * ObjectAnimator drives setProgressAlpha on uiUpdater from 1 to 0 over 1500 ms. The update
     * listener also moves the bar from the parameter (which shadows the field) up to 100; for
     * example, start 40 at fraction 0.5 gives 40 + 60 × 0.5 = 70. At the end the bar is hidden,
     * set to 0 and progressFinished is cleared.
     */
    private void animateProgressFinish(final int initialProgress) {
        this.progressAnimator = ObjectAnimator.ofFloat(uiUpdater, "ProgressAlpha", new float[]{1.0F, 0.0F});
        this.progressAnimator.setDuration(1500L);
        this.progressAnimator.setInterpolator(new DecelerateInterpolator());
        this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int diff = 100 - initialProgress;
                if (WebViewContainer.this.uiUpdater != null) {
                    WebViewContainer.this.uiUpdater.setProgressVisibility(View.VISIBLE);
                    WebViewContainer.this.uiUpdater.setProgress((int) (initialProgress + diff * fraction));
                }

            }
        });
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (WebViewContainer.this.uiUpdater != null) {
                    WebViewContainer.this.uiUpdater.setProgressVisibility(View.GONE);
                    WebViewContainer.this.uiUpdater.setProgress(0);
                }

                WebViewContainer.this.progressFinished = false;
            }
        });
        this.progressAnimator.start();
    }

    /**
     * Animates setProgress on uiUpdater from the current field value to newProgress over 300 ms.
     * The caller updates the field afterwards, so the next step starts where this one ends.
     */
    private void animateProgress(int newProgress) {
        if (this.uiUpdater != null) {
            this.uiUpdater.setProgressVisibility(View.VISIBLE);
        }

        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(this.uiUpdater, "Progress", new int[]{this.progress, newProgress});
        progressAnimator.setDuration(300L);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    /**
     * Cancels first, so at most one timeout is pending and each load or reload gets a full window.
     */
    private synchronized void startTimeoutTimer() {
        this.cancelTimeoutTimer();
        this.mainHandler.postDelayed(this.timeoutRunnable, loadTimeoutMs);
    }

    private void updateWebViewUrl(String url) {
        this.webView.loadUrlWithTracker(url);
    }

    private void cancelRetryTimer() {
        this.mainHandler.removeCallbacks(this.retryRunnable);
    }

    private void cancelTimeoutTimer() {
        this.mainHandler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * Stored for reuse by initWebView on reset; added to the current WebView only when the
     * callback is non-null and the id is non-empty.
     */
    public void setJsCallback(JsBridge callback, String jsCallbackId) {
        this.jsCallback = callback;
        this.jsCallbackId = jsCallbackId;
        if (this.webView != null) {
            if (callback != null && !TextUtils.isEmpty(jsCallbackId)) {
                this.webView.addJsInterface(callback, jsCallbackId);
            }
        }
    }

    /**
     * Returns true when the WebView consumed back by going back in its history; otherwise the
     * tracker end time is marked and false is returned so the caller handles back.
     */
    public boolean handleBackPressed() {
        String tag = "WebViewContainer";
        LogUtil.info(tag, NTESWebView.describeSession(this.webView) + " back pressed");
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            this.cancelWebViewTask();
            return false;
        }
    }

    /**
     * Both timers are cancelled before teardown so neither runs against the destroyed view. The
     * collaborators are set to null so later calls fall through their null checks. The webView
     * field keeps the destroyed instance, which setUIUpdate detects with isDestroyed.
     */
    public void destroyWebView() {
        this.cancelTimeoutTimer();
        this.cancelRetryTimer();
        if (this.webView != null) {
            this.webView.startRenderFlowNow();
            LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " destroy");
            this.removeView(this.webView.getWebView());
            this.webView.destroy();
            if (this.messageChannel != null) {
                this.messageChannel.clear();
            }

            if (this.registeredNames != null) {
                this.registeredNames.clear();
            }

            if (this.progressAnimator != null) {
                this.progressAnimator.cancel();
            }

            this.registeredNames = null;
            this.messageChannel = null;
            this.clientDispatcher = null;
            this.uiUpdater = null;
            this.fileChooser = null;
        }
    }

    /**
     * Holds the class-wide lock, which resetWebView also holds. The request is issued only when
     * the state changes, so a run of move events asking for true produces one
     * requestDisallowInterceptTouchEvent call.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        synchronized (WebViewContainer.class) {
            int state = disallowIntercept ? 1 : -1;
            if (state != this.interceptState) {
                this.requestDisallowInterceptTouchEvent(disallowIntercept);
                this.interceptState = state;
            }
        }

    }

    public void cancelWebViewTask() {
        if (this.webView != null) {
            this.webView.markEndTime();
        }
    }

    public void evaluateJavascript(String code) {
        if (this.webView != null) {
            this.webView.evaluateJs(code);
        }
    }

    /**
     * If markLoadFailed recorded a code, the WebView is flagged "1005" and its render flow is
     * started before the code is cleared, so the next failure can be recorded. currentUrl is set
     * before isOfflineCached runs, because that check reads it; the retry timer starts only for
     * offline-cached URLs.
     */
    public void loadUrl(final String url) {
        if (this.webView != null) {
            this.updateWebViewUrl(url);
            if (!TextUtils.isEmpty(this.failCode)) {
                this.webView.setFailCode("1005");
                this.webView.startRenderFlowNow();
                this.failCode = "";
            }
        }

        this.progress = 0;
        this.loadState = 0;
        this.progressCompleted = false;
        if (this.uiUpdater != null) {
            this.uiUpdater.setProgress(0);
            this.uiUpdater.setProgressVisibility(View.VISIBLE);
            this.uiUpdater.setProgressAlpha(1.0F);
        }
        this.currentUrl = url;
        this.startTimeoutTimer();
        if (this.isOfflineCached()) {
            this.startLoadTimer();
        }
        LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " 开始加载url: " + url);
        if (this.webView != null) {
            this.webView.loadUrlWithRetry(url, 0L);
            this.hasLoadError = false;
            // The URL is announced in the background through a local broadcast with action
            // LOAD_URL_ACTION and extra LOAD_URL_KEY.
            CoreHolder.getDefaultDataService().submit(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("com.netease.sdk.web.LOAD_URL_ACTION");
                    intent.putExtra("LOAD_URL_KEY", url);
                    LocalBroadcastManager.getInstance(WebViewContainer.this.getContext()).sendBroadcast(intent);
                }
            }).execute(null);
        }
        // The old listener is removed before a new one is added, so repeated loadUrl calls leave
        // only one listener on the pager.
        this.viewPager = this.getViewPager();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            this.viewPager.addOnPageChangeListener(this.pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Any scroll callback marks the pager as moving, so afterTouchEvent leaves the
                    // cleanup on touch end to onPageScrollStateChanged.
                    WebViewContainer.this.pageScrolling = true;
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // 2 is SCROLL_STATE_SETTLING and 0 is SCROLL_STATE_IDLE. In either state the
                    // intercept lock is released and the right gesture is re-enabled. This
                    // finishes the cleanup that afterTouchEvent skips while the pager is scrolling.
                    if (state == 2 || state == 0) {
                        WebViewContainer.this.setDisallowIntercept(false);
                        WebViewContainer.this.pageScrolling = false;
                        if (uiUpdater != null) {
                            uiUpdater.onReceivedRightGestureEnable(true);
                        }
                        WebViewContainer.this.gestureBean = null;
                    }
                }
            });
        }
    }

    protected boolean isOfflineCached() {
        return OffLineResManager.getInstance().isOfflineUrl(this.currentUrl);
    }

    /**
     * Also tells the page it is "inactive" through updateWebViewState, with refreshing not
     * expected; resumeWebView sends "active".
     */
    public void pauseWebView() {
        if (this.webView != null) {
            this.webView.onPause();
            this.updateWebViewState("inactive", false);
        }
    }

    public void resumeWebView() {
        if (this.webView != null) {
            this.webView.onResume();
            this.updateWebViewState("active", false);
        }
    }

    /**
     * Hook for subclasses, called for each render message after the bean is forwarded and before
     * the timeout is cancelled.
     */
    protected void onWebViewRender(ContainerWebView ntesWebView, NERenderBean value) {
    }

    /**
     * Resets progress state and cancels the fade. With recycle, the render flow is started and the
     * WebView is replaced through a posted recycleWebView(0). Otherwise it reloads when the
     * WebView has a URL, or loads currentUrl when it does not. The timeout restarts only when a
     * WebView exists.
     */
    public void reloadWebView(boolean recycle) {
        this.progress = 0;
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }

        this.loadState = 0;
        this.progressCompleted = false;
        if (this.uiUpdater != null) {
            this.uiUpdater.setProgress(this.progress);
            this.uiUpdater.setProgressVisibility(View.VISIBLE);
            this.uiUpdater.setProgressAlpha(1.0F);
        }

        if (this.webView != null) {
            this.webView.stopLoading();
            if (this.webView != null) {
                if (recycle) {
                    this.webView.startRenderFlowNow();
                    this.recycleWebView(0L);
                } else {
                    if (!TextUtils.isEmpty(this.webView.getUrl())) {
                        this.webView.reload();
                    } else {
                        this.webView.loadUrlWithRetry(this.currentUrl, 0L);
                    }
                }
            }

            this.hasLoadError = false;
            this.startTimeoutTimer();
        }
    }

    /**
     * After destroyWebView the channel is null and this does nothing; registerCallback and
     * unregisterHandler behave the same way.
     */
    public void registerHandler(String key, Validator validator) {
        if (this.messageChannel != null) {
            this.messageChannel.registerScheme(key, validator);
        }

    }

    /**
     * Installs the validator as the channel's fallback through registerFallback.
     */
    public void unregisterHandler(Validator validator) {
        if (this.messageChannel != null) {
            this.messageChannel.registerFallback(validator);
        }

    }

    public void registerCallback(String name, String nameSpace, ValueHandler callback) {
        if (this.messageChannel != null) {
            this.messageChannel.addDomain(name, nameSpace, callback);
        }

    }

    public static interface WebViewLongClickListener {
    }

    /**
     * Implementations must call the callback they receive; onShowFileChooser converts that call
     * into both WebView callback styles.
     */
    public static interface FileChooserHandler {
        void onFileChooserRequest(FileChooseCallback callback, String[] acceptTypes, int mode);
    }

    /**
     * setProgress and setProgressAlpha are also invoked by ObjectAnimator through the property
     * names "Progress" and "ProgressAlpha", so those method names must stay. onUpdateBackForward
     * gets 0 with canGoBack and 1 with canGoForward.
     */
    public static interface UIUpdater extends IPatchBean {
        void onReady(ContainerWebView webView);

        void onUpdateBackForward(int now, boolean status);

        void onReceivedTitle(String title);

        void onReceivedError(int errCode, String errDesc, String url);

        void onPageFinished(ContainerWebView webView, String url, boolean success);

        void onPageStarted(ContainerWebView webView, String url);

        void setProgressVisibility(int visibility);

        void setProgress(int progress);

        void setProgressAlpha(float alpha);

        void onUIShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

        void onUIShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

        void onUIHideCustomView();

        void onReceivedRightGestureEnable(boolean enable);

    }

    /**
     * Tears down the current WebView (stop, clear, disable JavaScript, clear history, remove,
     * destroy with exceptions printed), then builds a new one with initWebView(reset true).
     * resetInit also clears readyData and dataSuccess. The class-wide lock makes
     * setDisallowIntercept on any container wait until the reset ends.
     */
    public void resetWebView(boolean resetInit) {
        synchronized (WebViewContainer.class) {
            LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " resetWebView before");
            if (this.webView != null) {
                this.webView.stopLoading();
                this.webView.clearView();
                this.webView.getISettings().setJavaScriptEnabled(false);
                this.webView.clearHistory();
                this.webView.removeAllViews();
                this.webView.destroyDrawingCache();
                this.removeView(this.webView.getWebView());

                try {
                    this.webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.webView = null;
            }

            if (resetInit) {
                this.dataSuccess = false;
                this.readyData = "";
            }

            this.initWebView(this.getContext(), true);
            LogUtil.info("WebViewContainer", NTESWebView.describeSession(this.webView) + " resetWebView after");
        }
    }

    /**
     * When a callback is given, the id is methodName plus "_" plus the current milliseconds, for
     * example "changeTheme_12345", and is registered as a channel domain under the container
     * namespace. The page's reply to that domain calls onSuccess when it has data, and otherwise
     * onError with its message or a fixed text when the reply is null. The message is serialized
     * to JSON and passed to handleMessageFromNative on the page.
     */
    public <T, C> void sendMessageWithCallback(String methodName, T param, ResultCallback<C> callBack) {
        String nonce = String.valueOf(System.currentTimeMillis());
        NEResponseMessage responseMessage = new NEResponseMessage();
        String result = methodName + "_" + nonce;
        responseMessage.setName(methodName);
        if (callBack != null) {
            responseMessage.setCallbackId(result);
            this.registerCallback(result, this.getNameSpace(), new ValueHandler<NEResponseMessage.ResultBean<C, Map>>() {

                @Override
                public Class getValueClass() {
                    return NEResponseMessage.ResultBean.class;
                }

                @Override
                public void handle(NEResponseMessage.ResultBean<C, Map> value, ProtocolCallback callback) {
                    if (value != null && value.getData() != null) {
                        callBack.onSuccess(value.getData());
                    } else {
                        callBack.onError(value == null ? "回调失败" : value.getErrorMsg());
                    }
                }
            });
        }

        responseMessage.setParams(param);
        String json = JsonUtils.toJson(responseMessage);
        LogUtil.info("WebViewContainer", "sendMessage:" + json);
        this.evaluateJavascript(String.format("javascript:handleMessageFromNative(%s)", json));
    }

    /**
     * Sends without a callback id, so no domain is registered and no reply is routed back.
     */
    public <T> void sendMessage(String methodName, T t) {
        this.sendMessageWithCallback(methodName, t, null);
    }

    /**
     * Clears any pending retry and allows one new retry. A delay of 0 or less from getEngineState
     * leaves retry off for this load.
     */
    public synchronized void startLoadTimer() {
        this.cancelRetryTimer();
        this.isRetrying = false;
        retryDelayMs = WebCoreManager.getEngineState();
        if (retryDelayMs > 0L) {
            this.mainHandler.postDelayed(this.retryRunnable, retryDelayMs);
        }
    }

    /**
     * Success requires no recorded error and progress 100. Only at 100 is the timeout cancelled
     * and the bar hidden, so a page that finishes below 100 can still time out.
     */
    @Override
    public void onPageFinished2(ContainerWebView webView, String url) {
        this.loadState = 2;
        this.currentUrl = url;
        if (this.uiUpdater != null) {
            boolean success = !this.hasLoadError && webView.getProgress() == 100;
            if (webView.getProgress() == 100) {
                this.cancelTimeoutTimer();
                this.uiUpdater.setProgressVisibility(View.GONE);
            }

            this.uiUpdater.onPageFinished(webView, url, success);
        }

    }

    @Override
    public void onResourceLoading(ContainerWebView webView, String url) {
        LogUtil.info("WebViewContainer", NTESWebView.describeSession(webView) + " 加载资源:" + url);
    }

    /**
     * Only the first code is kept until loadUrl clears failCode; the WebView is flagged "1005" at
     * the same time.
     */
    public void markLoadFailed(String failCode) {
        if (TextUtils.isEmpty(this.failCode)) {
            this.failCode = failCode;
            this.updateWebViewUrl(failCode);
            this.webView.setFailCode("1005");
        }
    }

    /**
     * Cancelling the timeout first stops timeoutRunnable from reporting a second error for the
     * same load. The fail code "1004" goes on the WebView passed in, and hasLoadError makes the
     * following onPageFinished2 report failure.
     */
    @Override
    public void onReceivedError2(ContainerWebView webView, final int errCode, final String errStr, final String url) {
        LogUtil.error("WebViewContainer", NTESWebView.describeSession(this.webView) + " onReceivedError code:" + errCode + " message:" + errStr);
        this.cancelTimeoutTimer();
        if (this.uiUpdater != null) {
            this.uiUpdater.onReceivedError(errCode, errStr, url);

        }

        if (webView != null) {
            webView.setFailCode("1004");
        }

        this.hasLoadError = true;
    }

    /**
     * Every request is answered: with no chooser set, both callbacks get null at once. With a
     * chooser, the single-Uri callback receives each chosen Uri in turn, the array callback
     * receives the whole array, and an empty or null selection gives null to both.
     */
    @Override
    public void onShowFileChooser(ContainerWebView webView, String[] acceptTypes, int mode, final ValueCallback<Uri[]> filePathCallback, final ValueCallback<Uri> uploadMsg) {
        if (this.fileChooser != null) {
            FileChooseCallback callback = new FileChooseCallback() {
                @Override
                public void onFilesChosen(Uri[] uris) {
                    if (uris != null && uris.length > 0) {
                        if (uploadMsg != null) {
                            for (Uri uri : uris) {
                                uploadMsg.onReceiveValue(uri);
                            }
                        }

                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(uris);
                        }
                    } else {
                        if (uploadMsg != null) {
                            uploadMsg.onReceiveValue(null);
                        }

                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                    }

                }
            };
            this.fileChooser.onFileChooserRequest(callback, acceptTypes, mode);
        } else {
            if (uploadMsg != null) {
                uploadMsg.onReceiveValue((Uri) null);
            }

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        }

    }

    /**
     * On move with a gesture bean: if it is not left, interception is disallowed. If it is left, a
     * finger moving right (x greater than lastTouchX, e.g. 100 to 130) checks
     * canScrollHorizontally(1), otherwise -1, and the parent may intercept only when the pager can
     * scroll that way. Without a bean nothing changes. On touch end the lock and bean are cleared
     * only while the pager is not scrolling.
     */
    @Override
    public void afterTouchEvent(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // let the page keep horizontal gestures unless the ViewPager can scroll that way
                if (this.gestureBean != null) {
                    if (!this.gestureBean.isLeft()) {
                        this.setDisallowIntercept(true);
                    } else if (this.viewPager != null && this.viewPager.canScrollHorizontally(ev.getX() > this.lastTouchX ? 1 : -1)) {
                        this.setDisallowIntercept(false);
                    } else {
                        this.setDisallowIntercept(true);
                    }
                }
                this.lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastTouchX = 0f;
                if (!pageScrolling) {
                    this.setDisallowIntercept(false);
                    if (uiUpdater != null) {
                        uiUpdater.onReceivedRightGestureEnable(true);
                    }
                    gestureBean = null;
                }
                break;
        }
    }

    /**
     * Forwards the platform custom view; onShowCustomViewX5 forwards the X5 callback type to the
     * matching UIUpdater overload.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.uiUpdater != null) {
            this.uiUpdater.onUIShowCustomView(view, callback);
        }

    }

    @Override
    public void onHideCustomView() {
        if (this.uiUpdater != null) {
            this.uiUpdater.onUIHideCustomView();
        }

    }

    /**
     * Returns false for every WebView, so the factory receives no custom initialization from this
     * container.
     */
    @Override
    public boolean initialize(ContainerWebView webView) {
        return false;
    }

    public String getNameSpace() {
        return this.nameSpace;
    }

    /**
     * Uses the WebView's own progress when a WebView exists and the argument otherwise. The first
     * value is logged once per container. Values no higher than the shown progress are ignored.
     * The first arrival at 100 sets the bar to 100 and fades from the old value, e.g. 60 to 100
     * calls animateProgressFinish(60). Other steps animate, e.g. 30 to 55 over 300 ms.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        if (this.uiUpdater != null && this.webView != null) {
            this.uiUpdater.onUpdateBackForward(0, this.webView.canGoBack());
            this.uiUpdater.onUpdateBackForward(1, this.webView.canGoForward());
        }

        String tag = "WebViewContainer";
        int pro = this.webView != null ? this.webView.getProgress() : newProgress;
        if (!this.progressLogged) {
            LogUtil.info(tag, "updateLoadingProgress progress: " + pro);
            this.progressLogged = true;
        }

        if (this.progress < pro) {
            // Skips repeat 100 updates once the page has finished and the completion animation has
            // already run.
            if (this.loadState != 2 || pro != 100 || !this.progressCompleted) {
                if (this.uiUpdater != null) {
                    if (pro >= 100 && !this.progressFinished) {
                        this.progressFinished = true;
                        this.uiUpdater.setProgress(pro);
                        this.animateProgressFinish(this.progress);
                        this.progressCompleted = true;
                    } else {
                        this.animateProgress(pro);
                    }
                }

                // Updated even when no uiUpdater is set, so a later updater does not replay old
                // steps.
                this.progress = pro;
            }
        }
    }

    @Override
    public void onShowCustomViewX5(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (this.uiUpdater != null) {
            this.uiUpdater.onUIShowCustomView(view, customViewCallback);
        }

    }

    /**
     * Pooled WebViews are recycled first. On the first loss the render flow starts and the WebView
     * is replaced after 100 ms. On any later loss the host is finished when the context is an
     * Activity, and nothing else happens otherwise.
     */
    @Override
    public void onRenderProcessGone() {
        LogUtil.error("WebViewContainer", NTESWebView.describeSession(this.webView) + "handleRenderProcessGone hasRenderReset:" + this.hasRenderReset);
        WebViewFactory.recycleWebViews();
        if (this.hasRenderReset) {
            if (this.getContext() instanceof Activity) {
                ((Activity) this.getContext()).finish();
            }
        } else {
            this.hasRenderReset = true;
            this.webView.startRenderFlowNow();
            this.recycleWebView(100L);
        }
    }

    @Override
    public void beforeTouchEvent(View v, MotionEvent ev) {
        // A new touch clears the lock and the previous gesture bean.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // touchReleased feeds the gesture handler, which enables the right gesture only after
            // the finger is up.
            this.touchReleased = false;
            this.setDisallowIntercept(false);
            gestureBean = null;
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.touchReleased = true;
        }

    }

    /**
     * When the previous page had finished (loadState 2), the bar restarts from the WebView's
     * current progress rather than the stored value; loadState then becomes 1.
     */
    @Override
    public void onPageStarted(ContainerWebView webView, String url) {
        this.progressCompleted = false;
        if (webView != null && this.loadState == 2) {
            this.progress = webView.getProgress();
        }

        if (this.uiUpdater != null) {
            this.uiUpdater.onPageStarted(webView, url);
            this.uiUpdater.setProgress(this.progress);
            this.uiUpdater.setProgressVisibility(View.VISIBLE);
            this.uiUpdater.setProgressAlpha(1.0F);
        }

        this.loadState = 1;

    }

    @Override
    public void onReady(ContainerWebView webView) {
        if (this.uiUpdater != null) {
            this.uiUpdater.onReady(webView);
        }

    }

    @Override
    public void onReceivedTitle(String title) {
        if (this.uiUpdater != null) {
            this.uiUpdater.onReceivedTitle(title);
        }

    }

    /**
     * Returns the UIUpdater itself, which also drives the progress bar.
     */
    public UIUpdater getProgressBar() {
        return this.uiUpdater;
    }

    /**
     * isVisibleToUser is true only for View.VISIBLE (0).
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        this.isVisibleToUser = visibility == 0;
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public String getReadyData() {
        return this.readyData;
    }

    public void setReadyData(String data) {
        this.readyData = data;
    }

    @Override
    public boolean isDataSuccess() {
        return this.dataSuccess;
    }

    public void setDataSuccess(boolean data) {
        this.dataSuccess = data;
    }

    public void setDownloadListener(DownloadHandler handler) {
    }

    /**
     * With null, file chooser requests are answered with null right away.
     */
    public void setFileChooser(FileChooserHandler handler) {
        this.fileChooser = handler;
    }

    /**
     * Sends a "changeTheme" message whose params map holds the single key "theme" with "night" or
     * "light".
     */
    public void setNight(boolean isNight) {
        String theme = isNight ? "night" : "light";
        WebViewDebugUtils.track(webView);
        HashMap<String, String> map = new HashMap<>(1);
        map.put("theme", theme);
        this.sendMessage("changeTheme", map);
    }

    /**
     * Stored so initWebView can reapply it to a replacement WebView; it is set on both the
     * container and the current WebView.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
        this.touchListener = l;
        if (this.webView != null) {
            this.webView.setOnTouchListener(l);
        }
    }

    /**
     * Stored so initWebView can reapply it after a reset.
     */
    public void setScrollChange(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
        this.webView.setScrollChange(listener);
    }

    /**
     * Replays a preloaded WebView's state in live order: started when getWebViewSep is above 0,
     * then ready if the page is ready, then finished with the usual success rule when it is above
     * 1. With a value of 2 the updater gets all three calls.
     */
    public void setUIUpdate(UIUpdater updater) {
        this.uiUpdater = updater;
        if (this.uiUpdater != null && this.webView != null && !this.webView.isDestroyed()) {
            // replay the state of a preloaded WebView to the new updater
            if (this.webView.getWebViewSep() > 0) {
                this.uiUpdater.onPageStarted(this.webView, this.currentUrl);
            }

            if (this.webView.isPageReady()) {
                this.uiUpdater.onReady(this.webView);
            }

            if (this.webView.getWebViewSep() > 1) {
                this.uiUpdater.onPageFinished(this.webView, this.currentUrl, !this.hasLoadError && this.webView.getProgress() == 100);
            }
        }

    }

    public void setWebViewOnLongClickListener(WebViewLongClickListener listener) {
    }

    /**
     * The flag lets initWebView make a replacement WebView transparent as well.
     */
    public void setWebViewTransparent() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.transparentBackground = true;
    }

    public String getUrl() {
        return this.currentUrl;
    }

    /**
     * Returns the cached pager when one is set, otherwise the nearest ViewPager ancestor of the
     * WebView, or null. loadUrl stores the result, and a cached pager is not looked up again.
     */
    public ViewPager getViewPager() {
        if (this.viewPager != null) {
            return this.viewPager;
        } else if (webView == null) {
            return null;
        } else {
            ViewParent parent = ((View) webView).getParent();
            while (parent instanceof View) {
                if (parent instanceof ViewPager) {
                    return (ViewPager) parent;
                }
                parent = parent.getParent();
            }
            return null;
        }
    }

    public ContainerWebView getWebView() {
        return this.webView;
    }

    /**
     * Sends an "updateWebViewState" message with the state and the refreshing-expected flag,
     * without a callback.
     */
    public void updateWebViewState(String state, boolean isScroll) {
        UpdateWebViewState updateWebViewState = new UpdateWebViewState();
        updateWebViewState.setState(state);
        updateWebViewState.setRefreshingExpected(isScroll);
        this.sendMessage("updateWebViewState", updateWebViewState);
    }

}
