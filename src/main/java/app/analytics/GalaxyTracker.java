/*
 * Wraps the static Galaxy SDK calls that send events, time durations and manage sessions, and
 * keeps the SDK initialized with the right app key. The singleton listens to ForegroundMonitor and
 * re-runs default initialization each time an activity starts. That initialization is skipped when
 * the SDK already reports the same key. resumeSession handles an empty session by initializing
 * with the alternate key and starting the SDK, after a random delay when in the foreground. Every
 * send and duration helper forwards to Galaxy and then to logEvent.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.netease.galaxy.Galaxy;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.manager.privacy.PrivacyManager;
import com.netease.lottery.util.UserUtil;

import java.util.Map;
import java.util.Random;

/**
 * Galaxy采集管理器
 */

public class GalaxyTracker implements ForegroundMonitor.ForegroundListener {

    /**
     * Empty body, so the logEvent calls after each SDK call have no effect.
     */
    public static void logEvent(String action, String galaxy, String content) {
    }

    public static void startDuration(String eventId, Map<String, Object> params) {
        Galaxy.doStartDurationEvent(eventId, params);
        // params must be non-null, since its toString is called for the log message.
        logEvent("doStartDuration", eventId, params.toString());
    }

    public static void stopDuration(String eventId, Map<String, Object> params, Map<String, Object> tp) {
        Galaxy.doStopDurationEvent(eventId, params, tp);
        logEvent("doStopDuration", eventId, params.toString());
    }

    public static void finish() {
        Galaxy.finish();
    }

    public static void finishIfNeeded(boolean autoStart) {
        if (autoStart) {
            finish();
        }
    }

    /**
     * 会话为空时重新初始化并开启session，前台时延迟1~30秒随机
     */
    public static boolean resumeSession(boolean isForeground) {
        if (!isSessionEmpty()) {
            return false;
        } else {
            GalaxyTracker.getInstance().initWithAppKey("YOUR_ALT_GALAXY_APP_KEY");
            // nextInt(30) gives 0 to 29, so the foreground delay runs from 1000 to 30000; for
            // example, 4 gives 5000. In the background the delay is 0.
            startWithDelay(isForeground ? ((new Random().nextInt(30) + 1) * 1000) : 0);
            return true;
        }
    }

    private static volatile GalaxyTracker instance;

    /**
     * Double-checked locking on the volatile field; the foreground listener is registered once,
     * inside the lock, when the instance is created.
     */
    public static GalaxyTracker getInstance() {
        if (instance == null) {
            synchronized (GalaxyTracker.class) {
                if (instance == null) {
                    instance = new GalaxyTracker();
                    ForegroundMonitor.getInstance().addListener(instance);
                }
            }
        }

        return instance;
    }

    public static boolean isSessionEmpty() {
        boolean empty = true;

        try {
            // Any exception from the SDK is logged and treated as an empty session, which makes
            // resumeSession reinitialize.
            empty = Galaxy.isSessionEmpty();
        } catch (Exception e) {
            Log.i("NRGalaxy", "Galaxy sessionEmpty:" + e);
        }

        return empty;
    }

    public static void sendText(String eventId, String text) {
        Galaxy.doEvent(eventId, text);
        logEvent("send", eventId, text);
    }

    public static void sendMap(String eventId, Map<String, Object> content) {
        Galaxy.doEvent(eventId, content);
        logEvent("send", eventId, content.toString());
    }

    public static void sendDuration(String eventId, Map<String, Object> content, String tp, long duration, float progress) {
        Galaxy.doEvent(eventId, content, tp, duration, progress);
        logEvent("sendDuration", eventId, content.toString() + "/n tp = " + tp + "/n duration = " + duration + "/n progress = " + progress);
    }

    public static void sendSpecialEvent(String eventId, Map<String, Object> content) {
        Galaxy.doSpecialEvent(eventId, content);
        logEvent("sendSpecialEvent", eventId, content.toString());
    }

    public static void startWithDelay(int time) {
        Galaxy.start(time);
    }

    @Override
    public void onForeground(Activity activity, boolean ignored) {
        // Runs for every started activity, not only on a return from background, because the
        // ignore flag is not consulted.
        initDefault();
    }

    @Override
    public void onBackground(Activity activity, boolean ignored) {

    }

    public void initDefault() {
        initWithAppKey(null);
    }

    public void initWithAppKey(String appKey) {
        // A null or empty key falls back to the default key.
        appKey = TextUtils.isEmpty(appKey) ? "YOUR_GALAXY_APP_KEY" : appKey;
        try {
            // Init is skipped if the SDK already holds this key; if getAppId throws, the error is
            // logged and full reinitialization goes ahead.
            if (TextUtils.equals(appKey, Galaxy.getAppId())) {
                return;
            }
        } catch (Exception e) {
            Log.e("NRGalaxy", e.toString());
        }

        // Clears existing SDK state before init. The second init argument is true while privacy
        // consent has not been accepted, and the passport is set only after init.
        Galaxy.clear();
        Galaxy.init(Lottery.getApplication(), !PrivacyManager.PrivacyState.isAccepted(), new GalaxyConfig(appKey));
        Galaxy.enableRequestBodyEncrypt(true);
        Galaxy.setPassport(UserUtil.getPassport());
    }
}
