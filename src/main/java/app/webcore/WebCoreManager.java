/*
 * Central entry point for a web engine bridge. A single static WebViewBridge, installed with
 * setEngine, receives nearly all calls from the static helpers. While it is unset, those helpers
 * log an error and fall back to a neutral result: 0, false, null or no action. The lazily created
 * singleton holds app settings and the application context. init runs once to start InitService,
 * register a local broadcast receiver and set the debug flag, and preCreate works only after both
 * init and setEngine have run.
 */
package app.webcore;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.webview.WebViewFactory;

import com.netease.sdk.event.weview.ReportInfo;
import com.netease.sdk.offline.OffLineResManager;
import com.netease.sdk.request.RequestTask;
import com.netease.sdk.service.InitService;

import app.webview.config.DebugConfig;
import request.RequestExecutor;
import com.netease.lottery.util.LogUtil;
import webview.WebViewBridge;

public class WebCoreManager {

    /**
     * These are static, so the engine and the init flag are shared by all callers whatever
     * instance they hold.
     */
    private static WebCoreManager instance = null;
    private static boolean initialized = false;
    private static WebViewBridge engine = null;
    private Context context;
    private boolean preloadEnabled;
    private String appId, deviceId, channel;
    private String appVersion;
    private String serverUrl;
    private boolean debugMode;

    private WebCoreManager() {
    }

    public static void bindWebViewClient(WebView webView, WebViewClient client) {
        if (webView == null || client == null) {
            return;
        }
        // If there is no engine or the engine call returns false, the client is set on the view
        // directly so the page still gets it.
        if (engine == null || !engine.bindWebViewClient(webView, client)) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            webView.setWebViewClient(client);
        }
    }

    /**
     * Same fallback as bindWebViewClient, for the other WebView class, through
     * interceptWebViewClient.
     */
    public static void bindTbsClient(com.tencent.smtt.sdk.WebView tbs, com.tencent.smtt.sdk.WebViewClient client) {
        if (tbs == null || client == null) {
            return;
        }
        if (engine == null || !engine.interceptWebViewClient(tbs, client)) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            tbs.setWebViewClient(client);
        }
    }

    public static WebViewBridge getEngine() {
        return engine;
    }

    /**
     * Returns 0 without an engine, otherwise the engine's getLayoutId value.
     */
    public static int getEngineState() {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return 0;
        } else {
            return engine.getLayoutId();
        }
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WebCoreManager getInstance() {
        if (instance == null) {
            synchronized (WebCoreManager.class) {
                if (instance == null) {
                    instance = new WebCoreManager();
                }
            }
        }
        return instance;
    }

    public static RequestExecutor getRequestHandler(RequestTask requestTask) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return null;
        } else {
            return engine.createRequest(requestTask);
        }
    }

    public static void setWebViewState(WebView webView, int state) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
        } else {
            engine.onProgressChanged(webView, state);
        }
    }

    public static void setTbsWebViewState(com.tencent.smtt.sdk.WebView tbsWebView, int state) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
        } else {
            engine.onWebScaleChanged(tbsWebView, state);
        }
    }

    public static boolean isEngineEnabled() {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return false;
        } else {
            return engine.canShare();
        }
    }

    /**
     * Empty or null URLs are dropped before the engine check, so they are not logged.
     */
    public static void loadImage(ImageView imageView, String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) return;
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
        } else {
            engine.loadImage(imageView, url, defaultResId);
        }
    }

    public static boolean isUrlOffline(String url) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return false;
        }
        return engine.isBlockedUrl(url);
    }

    public static boolean isWebViewCached(WebView webView) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return false;
        }
        return engine.shouldLoadImages(webView);
    }

    public static boolean isTbsWebViewCached(com.tencent.smtt.sdk.WebView tbsWebView) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return false;
        }
        return engine.isWebViewAttached(tbsWebView);
    }

    public static void preloadUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return;
        }
        engine.onUrlChanged(url);
    }

    public static ReportInfo getReportInfo(String url) {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return null;
        }
        return engine.buildReportInfo(url);
    }

    /**
     * Keeps the context it is given, which init passes as the application context, for later use
     * by preCreate.
     */
    private void startInitService(Context context) {
        this.context = context;
        Intent intent = new Intent(context, InitService.class);
        context.startService(intent);
    }

    /**
     * Replaces the shared engine for every caller; passing null puts all helpers back on their
     * fallback paths.
     */
    public static void setEngine(WebViewBridge engineManager) {
        engine = engineManager;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppId(String appid) {
        this.appId = appid;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
    }

    /**
     * Needs both a set engine and a finished init, since the stored context exists only after
     * init; otherwise it logs and creates nothing.
     */
    public void preCreate(WebViewFactory.WebViewInitializer webViewCreator, String tag) {
        if (engine == null || !initialized) {
            LogUtil.error("NEWebCore", "请先初始化, 并设置 engine后再预创建 webview!");
            return;
        }
        WebViewFactory.preloadWebView(webViewCreator, tag, context, false);
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isEngineWorking() {
        if (engine == null) {
            LogUtil.error("NEWebCore", "NEEngine is null!");
            return false;
        } else {
            return engine.needsRefresh();
        }
    }


    /**
     * Synchronized on the singleton so two racing init calls cannot both start the service; later
     * calls only log a warning.
     */
    public synchronized void init(Context context, boolean debugMode) {
        if (initialized) {
            LogUtil.warn("NEWebCore", "NEWebCore is inited!");
            return;
        }
        // The application context is used so the service start and the stored context do not hold
        // on to an activity.
        startInitService(context.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.netease.sdk.web.LOAD_URL_ACTION");
        // The receiver listens for the LOAD_URL_ACTION local broadcast.
        LocalBroadcastManager.getInstance(context).registerReceiver(new OffLineResManager.LoadUrlReceiver(), filter);
        DebugConfig.enabled = debugMode;
        // Set last, so a failure in the steps above leaves init able to be called again.
        initialized = true;
    }
}
