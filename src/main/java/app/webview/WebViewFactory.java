/*
 * Creates ContainerWebViews and keeps a pool with at most one spare view per key, so a page can
 * get a view without waiting for one to be built. obtainWebView hands out the spare or builds a
 * view on the spot, then schedules a refill through preloadWebView. Spares are built on the
 * application context inside a MutableContextWrapper, and obtainWebView swaps the wrapper's base
 * context for the caller's. createWebView picks the engine, retries once after clearing WebView
 * data, registers bridge handlers, and applies either the caller's initializer or the default
 * settings. recycleWebViews destroys whatever is pooled.
 */
package app.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.netease.sdk.view.NTESWebView;
import com.netease.sdk.view.NTESX5WebView;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import app.core.CoreHolder;
import app.webcore.WebCoreManager;
import app.webview.config.DebugConfig;
import app.util.file.FileUtils;
import com.netease.lottery.util.LogUtil;
import app.webview.util.WebViewDebugUtils;
import app.webview.api.ContainerWebView;
import app.util.Utils2;

public class WebViewFactory {

    private static LinkedBlockingQueue<ContainerWebView> spareQueue = new LinkedBlockingQueue<>(1);
    /**
     * Maps each key to a queue bounded at one element. An empty queue means no spare is ready for
     * that key.
     */
    private static HashMap<String, LinkedBlockingQueue<ContainerWebView>> queueMap = new HashMap<>();
    private static String defaultKey = "";

    /**
     * If the first build throws, the error is logged, WebView data is cleared and the build runs
     * once more. A second failure is not caught and reaches the caller.
     */
    private static ContainerWebView createWebView(WebViewInitializer webViewInitializer, Context context, String id) {
        ContainerWebView containerWebView;
        try {
            // When the engine's isFullScreen is true, an NTESX5WebView is built; otherwise an
            // NTESWebView.
            boolean enableTbs = WebCoreManager.getEngine().isFullScreen();
            if (enableTbs) {
                containerWebView = new NTESX5WebView(context);
            } else {
                containerWebView = new NTESWebView(context);
            }
        } catch (Exception e) {
            //上报日志，清除 WebView 数据后重试
            LogUtil.error("WebViewFactory", e.getMessage(), e);
            clearWebViewData();
            boolean enableTbs = WebCoreManager.getEngine().isFullScreen();
            if (enableTbs) {
                containerWebView = new NTESX5WebView(context);
            } else {
                containerWebView = new NTESWebView(context);
            }
        }
        containerWebView.registerBridgeHandlers(id);

        // An initializer that returns true has configured the view itself, so configureSettings is
        // skipped. A null initializer, or one that returns false, gets the default settings.
        boolean configuredByExternal = webViewInitializer != null && webViewInitializer.initialize(containerWebView);
        if (!configuredByExternal) {
            configureSettings(containerWebView, WebCoreManager.getInstance().getChannel());
        }

        WebViewDebugUtils.track(containerWebView);

        return containerWebView;
    }

    /**
     * Hook for callers to configure a new view; returning true suppresses the default settings.
     */
    public interface WebViewInitializer {
        boolean initialize(ContainerWebView webView);
    }

    /***
     *  获取WebView，取出后会延迟预加载一个新的WebView放入缓存
     *  @param context 因为最后需要使用正确的context所以在取出后对ContextWrapper重新赋值
     * @param id 缓存队列的 key，为空时使用 common
     */
    public static ContainerWebView obtainWebView(WebViewInitializer webViewInitializer, String id, final Context context) {
        long start = System.currentTimeMillis();
        String queueKey;
        // Null and empty ids share the common queue.
        if (TextUtils.isEmpty(id)) {
            queueKey = "common";
        } else {
            queueKey = id;
        }

        LinkedBlockingQueue<ContainerWebView> queue = queueMap.get(queueKey);
        // A key not seen before gets an empty queue here, so its first request builds a view
        // synchronously.
        if (queue == null) {
            queue = new LinkedBlockingQueue<>(1);
            queueMap.put(queueKey, queue);
        }
        ContainerWebView containerWebView;
        //如果缓存不存在，立即加载，存在则直接取结果
        if (queue.size() == 0) {
            containerWebView = createWebView(webViewInitializer, new MutableContextWrapper(context), id);
        } else {
            containerWebView = queue.poll();
        }

        //当从缓存获取或者create的同时要预加载一个
        final String finalQueueKey = queueKey;
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one. The refill passes isPreloadNew false, so after 500 ms it builds a view
        // only if the queue is still empty. For example, the first call for key a builds a view,
        // 500 ms later a spare is queued, and the next call for a takes that spare and schedules
        // another refill.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preloadWebView(webViewInitializer, finalQueueKey, context, false);
            }
        }, 500);

        LogUtil.log("WebViewFactory", NTESWebView.describeSession(containerWebView) + "" + String.valueOf(System.currentTimeMillis() - start));


        // Spares were built on the application context. Pointing the wrapper at the caller's
        // context gives the view the context it will run in.
        if (containerWebView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) containerWebView.getContext()).setBaseContext(context);
            LogUtil.log("WebViewFactory", NTESWebView.describeSession(containerWebView) + " 替换掉 baseContext: " + String.valueOf(System.currentTimeMillis() - start));
        }
        return containerWebView;
    }

    /**
     * Skips the pool entirely: no queue is read or refilled, and the context goes to the
     * constructor without a wrapper.
     */
    public static ContainerWebView createWebViewDirect(WebViewInitializer webViewInitializer, Context context, String id) {
        return createWebView(webViewInitializer, context, id);
    }

    /**
     * Clears the WebViewChromiumPrefs preferences and deletes directories under the app data
     * directory. Any exception is logged and swallowed, so the retry in createWebView still runs.
     */
    public static void clearWebViewData() {
        Context context = CoreHolder.getContext();
        try {
            SharedPreferences pref = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
            pref.edit().clear().apply();
            File cache = new File(context.getDataDir() + File.separator + "");
            File databases = new File(context.getDataDir() + File.separator + "");
            if(databases.exists()){
                FileUtils.deleteDir(databases);
            }
            FileUtils.deleteDir(cache);
            LogUtil.info("WebViewFactory", "" + cache);
        } catch (Exception e) {
            LogUtil.error("WebViewFactory", e.getMessage(), e);
        }
    }

    /**
     * Creates an empty common queue if none exists; no view is built here.
     */
    public static void ensureCommonQueue() {
        if (queueMap.get("common") == null) {
            LinkedBlockingQueue<ContainerWebView> queue = new LinkedBlockingQueue<>(1);
            queueMap.put("common", queue);
        }
    }

    /**
     * With an empty queue, a spare is built. With a full queue and isPreloadNew true, the current
     * spare is torn down and replaced. With a full queue and isPreloadNew false, nothing happens.
     * Spares are built on the application context, so a pooled view does not hold the caller's
     * context.
     */
    public static void preloadWebView(WebViewInitializer webViewInitializer, String id, Context context, boolean isPreloadNew) {
        id = (TextUtils.isEmpty(id)) ? "common" : id;

        LinkedBlockingQueue<ContainerWebView> queue = queueMap.get(id);
        if (queue == null) {
            queue = new LinkedBlockingQueue<>(1);
            queueMap.put(id, queue);
        }
        if (queue.size() == 0) {
            ContainerWebView spareWebView = createWebView(webViewInitializer, new MutableContextWrapper(context.getApplicationContext()), id);
            spareWebView.setIsPreload(true);
            // add throws IllegalStateException on a full queue. The emptiness check or the poll
            // just before this rules that out for a single caller.
            queue.add(spareWebView);
            LogUtil.info("WebViewFactory", NTESWebView.describeSession(spareWebView) + "" + id);
        } else if (isPreloadNew) {
            // The old spare is stopped and stripped, with destroy last because the view cannot be
            // used after it.
            ContainerWebView containerWebView = queue.poll();
            if (containerWebView != null) {
                containerWebView.stopLoading();
                containerWebView.clearView();
                containerWebView.getISettings().setJavaScriptEnabled(false);
                containerWebView.clearHistory();
                containerWebView.removeAllViews();
                containerWebView.destroyDrawingCache();
                containerWebView.destroy();
            }
            ContainerWebView spareWebView = createWebView(webViewInitializer, new MutableContextWrapper(context.getApplicationContext()), id);
            spareWebView.setIsPreload(true);
            queue.add(spareWebView);
            LogUtil.info("WebViewFactory", NTESWebView.describeSession(spareWebView) + "" + id);
        }

    }

    private static void configureSettings(ContainerWebView containerWebView, String webviewUserAgent) {
        // WebView debugging applies to the whole process and is turned on only when
        // DebugConfig.enabled is set and the app is built debuggable.
        if (DebugConfig.enabled && ((containerWebView.getContext().getApplicationInfo().flags & (ApplicationInfo.FLAG_DEBUGGABLE)) != 0)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        containerWebView.getISettings().setJavaScriptEnabled(true);
        containerWebView.getISettings().setDatabaseEnabled(false);
        containerWebView.getISettings().setSaveFormData(true);
        containerWebView.getISettings().setSavePassword(true);
        containerWebView.getISettings().setBuiltInZoomControls(true);
        containerWebView.getISettings().setAllowFileAccess(true);
        containerWebView.getISettings().setUseWideViewPort(true);
        containerWebView.getISettings().setTextZoom(100);
        containerWebView.getISettings().setMediaPlaybackRequiresUserGesture(false);
        // true also deletes the disk cache files, not only the in-memory cache.
        containerWebView.clearCache(true);
        containerWebView.getISettings().setCacheMode(0);
        containerWebView.getISettings().setLoadWithOverviewMode(true);
        containerWebView.getISettings().setDomStorageEnabled(true);
        containerWebView.getISettings().setAppCacheEnabled(true);
        containerWebView.getISettings().setDisplayZoomControls(false);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are enabled only when the wrapped view is a platform WebView; other
        // engines skip this step.
        if (cookieManager != null && containerWebView.getWebView() instanceof WebView) {
            cookieManager.setAcceptThirdPartyCookies((WebView) containerWebView.getWebView(), true);
        }
        containerWebView.getISettings().setGeolocationEnabled(true);
        containerWebView.getISettings().setGeolocationDatabasePath(containerWebView.getContext().getCacheDir().toString());

        if (!TextUtils.isEmpty(webviewUserAgent)) {
            containerWebView.setHttpAuthUsernamePassword(webviewUserAgent, "80", "", "");
        }
    }

    /**
     * Each queue holds at most one view, so a single poll empties it. The queues stay in queueMap,
     * so the next obtainWebView for a key builds synchronously.
     */
    public synchronized static void recycleWebViews() {
        if (!queueMap.isEmpty()) {
            Collection<LinkedBlockingQueue<ContainerWebView>> itemList = queueMap.values();
            for (LinkedBlockingQueue<ContainerWebView> queue : itemList) {
                if (!Utils2.isEmpty(queue)) {
                    ContainerWebView containerWebView = queue.poll();
                    if (containerWebView != null) {
                        containerWebView.stopLoading();
                        containerWebView.clearView();
                        containerWebView.getISettings().setJavaScriptEnabled(false);
                        containerWebView.clearHistory();
                        containerWebView.removeAllViews();
                        containerWebView.destroyDrawingCache();
                        containerWebView.destroy();
                    }
                }
            }
        }
    }
}
