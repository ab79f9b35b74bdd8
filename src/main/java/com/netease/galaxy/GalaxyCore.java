/*
 * Keeps one process-wide tracking state behind static methods. `init` creates the single instance
 * from a `GalaxyInitCallback` and registers an application lifecycle observer; until then, and
 * after `release`, tracking and session calls return early. Each tracking method builds an
 * `EventBuilder`, wraps it in an `EventTracker` and hands it to `TaskExecutor`, so recording
 * happens off the caller's path. `pause` posts `pauseRunnable` with a 30 second delay on
 * `TaskExecutor`'s handler; `resume`, `finish` and `cancelPause` remove it again. The static
 * `eventParams` map holds one pending unique event, which `finish`, the pause timeout or the next
 * distinct unique event flushes.
 */
package com.netease.galaxy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import logging.LoggerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalaxyCore {
    private final String appKey;
    private final String channel;
    private final String channelPreinstalled;
    /**
     * Set by `startWithTime` and read under the class lock by `getStartTime`; it stays 0 when the
     * session was begun through `start()`.
     */
    private long startTime;
    private final SessionManager session;
    private final long dataSendInterval;
    private boolean doHttpsHost = false;
    private String userAgent;
    /**
     * Null until `setUserId` is called; `getUserId` substitutes "" only when there is no instance.
     */
    private String userId;
    /**
     * Static, so it outlives `release` and a later instance sees anything still pending. Its keys
     * are "event_id", "event_tag" and "event_append_tag". It holds at most one pending event
     * because the record methods flush before writing.
     */
    private static final Map<String, Object> eventParams = new HashMap<>();
    /**
     * True from `pause` until `resume`, `finish`, `cancelPause` clears it; `cancelPause` removes
     * the runnable only while this is set.
     */
    private boolean paused;
    /**
     * `isEnabled` reads this when an instance exists, else `defaultEnabled`. The constructor
     * overwrites both from `autoStart`, so `setEnabled(false)` followed by `init(true, ...)` ends
     * up enabled.
     */
    private boolean enabled = true;
    private static boolean defaultEnabled = true;
    /**
     * Not tied to the instance, so it survives `release` and is not reset by `init`.
     */
    private static boolean dataCollectEnabled = true;
    private final GalaxyInitCallback callback;
    private static ApplicationObserver appObserver = new ApplicationObserver();
    /**
     * Volatile so a reference written by `init` on one thread is visible to static readers on
     * others.
     */
    private static volatile GalaxyCore instance = null;

    private String galaxyUrl;

    /**
     * Bound lazily to the main looper; used only to move observer registration onto the main
     * thread.
     */
    private static Handler mainHandler = null;

    /**
     * With a null callback the string fields become "" and the interval 0, but `userAgent` and
     * `galaxyUrl` stay null. So `getUserAgent` returns "" before any init yet null after such an
     * init. Otherwise each value is read once here through the callback, and metadata lookups use
     * `Galaxy.getContext()`.
     */
    private GalaxyCore(boolean autoStart, GalaxyInitCallback callback) {
        this.session = new SessionManager();
        this.callback = callback;
        this.startTime = 0;
        this.enabled = autoStart;
        defaultEnabled = autoStart;
        if (callback == null) {
            appKey = "";
            channel = "";
            channelPreinstalled = "";
            dataSendInterval = 0;
            doHttpsHost = false;
        } else {
            appKey = callback.getMetaData(Galaxy.getContext(), "APPKEY");
            channel = callback.getMetaData(Galaxy.getContext(), "Channel");
            channelPreinstalled = callback.getMetaData(Galaxy.getContext(), "Channel_preinstalled");
            dataSendInterval = callback.getDataSendInterval();
            doHttpsHost = callback.getDoHttpsHost();
            userAgent = callback.getUserAgent();
            galaxyUrl = callback.getGalaxyUrl();
        }
    }

    private static Handler getMainHandler() {
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void runOnMainThread(Runnable r) {
        if(getMainHandler() != null)
            getMainHandler().post(r);
    }

    /**
     * begin session
     */
    static void startWithTime(long createTime) {
        if (!isInitialized())
            return;

        GalaxyLog.logInfo("Galaxy start.");
        // `start()` passes 0 here, which `getStartTime` then reports.
        instance.startTime = createTime;
        // The "^" event is marked immediate and queued like any other event through
        // `TaskExecutor`.
        final EventBuilder start = new EventBuilder("^")
                .setImmediate(true);

        TaskExecutor.execute(new EventTracker(start));
    }

    /**
     * start new session
     */
    static void start() {
        startWithTime(0);
    }

    /**
     * resume session, cancelling a pending session finish
     */
    static void resume() {
        if (!isInitialized())
            return;

        GalaxyLog.logInfo("Galaxy resume.");
        instance.paused = false;
        // Must be the same handler `pause` posted to, since `removeCallbacks` only drops that
        // exact runnable object from that handler's queue.
        Handler handler = TaskExecutor.getInstance().getHandler();
        synchronized (GalaxyCore.class) {
            if (instance != null) {
                handler.removeCallbacks(instance.pauseRunnable);
            }
        }
    }

    /**
     * pause session, the session is finished after 30 seconds unless resumed
     */
    static void pause() {
        // With an empty session id there is nothing to finish later, so no timeout is scheduled.
        if (!isInitialized() || isSessionStopped())
            return;

        GalaxyLog.logInfo("Galaxy pause.");
        instance.paused = true;
        // Unless removed first, the runnable ends the session 30 seconds after this call.
        TaskExecutor.getInstance().getHandler().postDelayed(instance.pauseRunnable, 30000L);
        // Persisted so that `flushPendingEvent(true)` can attach this moment to the pending event
        // when the timeout fires.
        instance.session.savePauseTime(Galaxy.getContext(), DeviceInfoCollector.currentTimeMillis());
    }

    /**
     * finish current session
     */
    static void finish() {
        if (!isInitialized())
            return;

        GalaxyLog.logInfo("Galaxy finish.");
        instance.paused = false;
        Handler handler = TaskExecutor.getInstance().getHandler();
        synchronized (GalaxyCore.class) {
            if (instance != null) {
                handler.removeCallbacks(instance.pauseRunnable);
            }
        }

        // Flushing before queuing "$" puts any pending unique event ahead of the finish event in
        // `TaskExecutor`.
        flushPendingEvent(false);

        EventBuilder finish = new EventBuilder("$").setImmediate(true);

        TaskExecutor.execute(new EventTracker(finish));
    }

    static void cancelPause() {
        if (!isInitialized() || isSessionStopped())
            return;

        // Unlike `resume`, this does nothing, and logs nothing, unless a pause is actually
        // outstanding.
        if (instance.paused) {
            GalaxyLog.logInfo("Cancel Galaxy pause.");
            instance.paused = false;
            Handler handler = TaskExecutor.getInstance().getHandler();
            synchronized (GalaxyCore.class) {
                if (instance != null) {
                    handler.removeCallbacks(instance.pauseRunnable);
                }
            }
        }
    }

    /**
     * Each instance owns its own runnable object, which is what `removeCallbacks` matches on.
     */
    private Runnable pauseRunnable = new Runnable() {

        @Override
        public void run() {
            // Re-checked because `release` or a cleared session may occur during the 30 second
            // delay.
            if (isInitialized() && !isSessionStopped()) {
                GalaxyLog.logInfo("Finish session action.");
                if (instance.callback != null) {
                    instance.callback.onSessionFinish(Galaxy.getContext());
                }
                flushPendingEvent(true);

                // dated back to the moment of the pause
                EventBuilder finish = new EventBuilder("$",
                        DeviceInfoCollector.currentTimeMillis() - 30000L).setImmediate(true);

                TaskExecutor.execute(new EventTracker(finish));
            }
        }
    };

    /**
     * track simple event
     */
    static void trackSimpleEvent(String eventName) {
        // Every tracking method shares this guard: no instance, or a null or empty name, drops the
        // event silently.
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track simple event with tag
     */
    static void trackTaggedEvent(String eventName, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withTag(tag);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with count
     */
    static void trackEventWithCount(String eventName, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withCount(count);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with tag and count
     */
    static void trackTaggedEventWithCount(String eventName, String tag, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withTag(tag).withCount(count);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with custom attribute map
     */
    static void trackMapEvent(String eventName, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withParams(params);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with custom attribute map and count
     */
    static void trackMapEventWithCount(String eventName, Map<String, Object> params, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withParams(params).withCount(count);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with all fields
     */
    static void trackFullEvent(String eventName, Map<String, Object> params, String tag, long timestamp, float sampleRate) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            // Non-positive timestamps collapse to 0, so -5 and 0 are passed the same way.
            EventBuilder builder = new EventBuilder(eventName).withParams(params)
                    .withTime(timestamp <= 0 ? 0 : timestamp);
            // An empty tag sets no category; note this path uses `withCategory` where the other
            // methods use `withTag`.
            if (!TextUtils.isEmpty(tag)) {
                builder = builder.withCategory(tag);
            }
            // A negative rate such as -1 leaves the builder's own default, while 0 is passed
            // through.
            if (sampleRate >= 0) {
                builder = builder.withSampleRate(sampleRate);
            }

            TaskExecutor.execute(new EventTracker(builder));
        }
    }

    /**
     * track event with tag, marked as immediate
     */
    static void trackTaggedNow(String eventName, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withTag(tag).setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track simple event, marked as immediate
     */
    static void trackImmediateEvent(String eventName) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with tag and count, marked as immediate
     */
    static void trackTaggedCountNow(String eventName, String tag, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withTag(tag).withCount(count).setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with count, marked as immediate
     */
    static void trackCountNow(String eventName, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withCount(count).setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with custom attribute map, marked as immediate
     */
    static void trackMapNow(String eventName, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withParams(params)
                    .setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with custom attribute map and count, marked as immediate
     */
    static void trackMapCountNow(String eventName, Map<String, Object> params, int count) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder(eventName).withParams(params)
                    .withCount(count).setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with all fields, marked as immediate
     */
    static void trackFullNow(String eventName, Map<String, Object> params, String tag, long timestamp, float sampleRate) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder builder = new EventBuilder(eventName).withParams(params)
                    .withTime(timestamp <= 0 ? 0 : timestamp);
            if (!TextUtils.isEmpty(tag)) {
                builder = builder.withCategory(tag);
            }
            if (sampleRate >= 0) {
                builder = builder.withSampleRate(sampleRate);
            }

            // Identical to `trackFullEvent` except that `setImmediate` is applied after the
            // optional fields.
            TaskExecutor.execute(new EventTracker(builder.setImmediate(true)));
        }
    }

    /**
     * track event with custom attribute map, the event id is set after the params
     */
    static void trackUserMap(String eventName, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder()
                    .withParams(params)
                    .withEventId(eventName);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    /**
     * track event with custom attribute map, marked as immediate;
     * the event id is set after the params
     */
    static void trackCustomNow(String eventName, Map<String, Object> customAttrs) {
        if (isInitialized() && !TextUtils.isEmpty(eventName)) {
            EventBuilder event = new EventBuilder().withParams(customAttrs)
                    .withEventId(eventName)
                    .setImmediate(true);
            TaskExecutor.execute(new EventTracker(event));
        }
    }

    static void trackStatEvent(String eventId) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            // The `trackStat*` methods and the `trackEvent*` methods pass the same first three
            // constructor arguments and differ in the fourth, false here and true in `trackEvent`.
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)));
        }
    }

    static void trackEvent(String eventId) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)));
        }
    }

    static void trackEventWithTag(String eventId, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)
                    .withTag(tag)));
        }
    }

    static void trackEventWithParams(String eventId, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)
                    .withParams(params)));
        }
    }

    static void trackEventNow(String eventId) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)
                    .setImmediate(true)));
        }
    }

    static void trackEventWithTagNow(String eventId, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)
                    .withTag(tag)
                    .setImmediate(true)));
        }
    }

    static void trackEventWithParamsNow(String eventId, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)
                    .withParams(params)
                    .setImmediate(true)));
        }
    }

    /**
     * `originparams` go through `withParams` and `params` through `withStatParams`; unlike the
     * one-argument overload, the fourth constructor argument is true.
     */
    static void trackStatEvent(String eventId, Map<String, Object> originparams, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)
                    .withParams(originparams)
                    .withStatParams(params))
            );
        }
    }

    static void trackUniqueEvent(String eventId, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            // A repeat of the pending id and tag is suppressed. For example, ("a","x") twice sends
            // once; ("a","y") next is sent and flushes ("a","x") again.
            if (!isDuplicateEvent(eventId, tag)) {
                TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false).withTag(tag)));
                // Recorded after queuing, so the new event is queued before the flush of the
                // previous pending one.
                recordEvent(eventId, tag);
            }
        }
    }

    static void trackUniqueEventWithTags(String eventId, String tag, List<String> appendTags) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            if (!isDuplicateEvent(eventId, tag)) {
                TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false).withTag(tag)));
                // Each non-empty append tag becomes its own event with the same id; the whole list
                // is also stored for the later flush.
                if (appendTags != null && !appendTags.isEmpty()) {
                    for (int i = 0; i < appendTags.size(); i++) {
                        String appendTag = appendTags.get(i);
                        if (!TextUtils.isEmpty(appendTag)) {
                            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false).withTag(appendTag)));
                        }
                    }
                }
                recordEventWithTags(eventId, tag, appendTags);
            }
        }
    }

    static void trackStatEventWithTag(String eventId, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)
                    .withTag(tag)));
        }
    }

    static void trackStatEventNow(String eventId) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)
                    .setImmediate(true)));
        }
    }

    static void trackStatEventWithTagNow(String eventId, String tag) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, false)
                    .withTag(tag)
                    .setImmediate(true)));
        }
    }

    static void trackStatEventNow(String eventId, Map<String, Object> originparams, Map<String, Object> params) {
        if (isInitialized() && !TextUtils.isEmpty(eventId)) {
            TaskExecutor.execute(new EventTracker(new EventBuilder(eventId, 0, true, true)
                    .withParams(originparams)
                    .withStatParams(params)
                    .setImmediate(true)));
        }
    }

    static void setEnabled(boolean enabled) {
        // Called before init, this lasts only until the constructor overwrites it from
        // `autoStart`.
        defaultEnabled = enabled;
        if (instance != null) {
            instance.enabled = enabled;
        }
    }

    static boolean isEnabled() {
        return instance != null ? instance.enabled : defaultEnabled;
    }

    static void setDataCollectEnabled(boolean enabled) {
        dataCollectEnabled = enabled;
    }

    static boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }

    /** Device data collection is switched off in this app (setDataCollectEnabled(false)). */
    static boolean isLocalDisabled() {
        return !isDataCollectEnabled();
    }

    /** Tracking is switched off (setEnabled(false)). */
    static boolean isRemoteDisabled() {
        return !isEnabled();
    }

    static void onDeviceInfoCollected() {
        GalaxyLog.logInfo("device info collected, sessionId:" + getSessionId());
    }

    static boolean isSessionStopped() {
        // A session counts as stopped without an instance or while its id is null or empty.
        if(!isInitialized() || instance.session == null) {
            return true;
        }
        return instance.session.isSessionEmpty();
    }

    static String encodeValue(String string) {
        if (!isInitialized()) {
            return string;
        }
        // Without an instance the input is returned unchanged.
        return DeviceInfoCollector.decodeString(string);
    }

    static void init(boolean autoStart, GalaxyInitCallback callback) {
        // Only the first call creates the instance; later calls, including ones with a different
        // callback, are ignored until `release`.
        if (instance == null) {
            instance = new GalaxyCore(autoStart, callback);
            // Lifecycle observers have to be added on the main thread, so off-main callers post
            // the registration and it completes after `init` returns.
            if(Looper.myLooper() != Looper.getMainLooper()) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
                        GalaxyLog.logInfo("addObserver to App Lifecycle");
                    }
                });
            } else {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
            }
        }
    }

    static void release() {
        // Only the reference is cleared; the observer stays registered and the static fields keep
        // their values.
        if (instance != null)
            instance = null;
    }

    static boolean isInitialized() {
        return instance != null;
    }

    static String getAppKey() {
        if (!isInitialized()) {
            return null;
        }
        return instance.appKey;
    }

    static String getSessionId() {
        return (isInitialized() && instance.session != null) ? instance.session.getSessionId() : null;
    }

    static long getStartTime() {
        // Uses the same class lock as the `removeCallbacks` blocks in the session methods.
        synchronized (GalaxyCore.class) {
            return isInitialized() ? instance.startTime : 0;
        }
    }

    static SessionManager getSession() {
        return !isInitialized() ? null : instance.session;
    }

    static String getChannel() {
        if (!isInitialized())
            return null;
        return instance.channel;
    }

    static String getChannelPreinstalled() {
        if (!isInitialized())
            return null;
        return instance.channelPreinstalled;
    }

    static boolean getDoHttpsHost() {
        if (!isInitialized())
            return false;
        return instance.doHttpsHost;
    }

    public static String getUserAgent(){
        if(!isInitialized()){
            return "";
        }
        return instance.userAgent;
    }

    public static String getGalaxyUrl() {
        if(!isInitialized()){
            return "";
        }
        return instance.galaxyUrl;
    }

    static long getDataSendInterval() {
        if (!isInitialized()) {
            return 0;
        }
        return instance.dataSendInterval;
    }

    static void setUserId(String userId) {
        // Ignored before init, so a user id set early is lost.
        if (!isInitialized())
            return;
        instance.userId = userId;
    }

    static String getUserId() {
        if (!isInitialized())
            return "";
        return instance.userId;
    }

    static void fillUserInfo(Map<String, Object> result) {
        if (!isInitialized())
            return;

        if (instance.callback != null) {
            // The callback fills the caller's map in place; nothing is returned.
            instance.callback.getUserInfo(Galaxy.getContext(), result);
        }
    }

    private static void recordEvent(String eventId, String tag) {
        if (!isInitialized())
            return;
        if (TextUtils.isEmpty(eventId))
            return;
        // Flushing first means a previous pending event is emitted rather than overwritten.
        flushPendingEvent(false);
        eventParams.put("event_id", eventId);
        eventParams.put("event_tag", tag);
    }

    private static void recordEventWithTags(String eventId, String tag, List<String> appendTags) {
        if (!isInitialized())
            return;
        if (TextUtils.isEmpty(eventId))
            return;
        flushPendingEvent(false);
        eventParams.put("event_id", eventId);
        eventParams.put("event_tag", tag);
        // The caller's list object itself is stored, so later changes to it alter what the flush
        // sends.
        eventParams.put("event_append_tag", appendTags);
    }

    static void flushPendingEvent(boolean fromPause) {
        // A missing key reads as "", which the next check treats like no pending event.
        final String id = eventParams.containsKey("event_id") ? (String) eventParams.get("event_id") : "";
        final String tag = eventParams.containsKey("event_tag") ? (String) eventParams.get("event_tag") : "";
        // Both id and tag must be non-empty to emit anything, yet the map is cleared in every
        // case.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(tag)) {
            if (fromPause) {
                // use pause time
                long pauseTime = instance != null ? instance.session.getPauseTime(Galaxy.getContext()) : 0;
                long fixPauseTime = DeviceInfoCollector.currentTimeMillis() - 30000L;
                EventBuilder event = new EventBuilder(id, fixPauseTime, true, true, pauseTime).withTag(tag);
                TaskExecutor.execute(new EventTracker(event));
            } else {
                EventBuilder event = new EventBuilder(id, 0, true, true).withTag(tag);
                TaskExecutor.execute(new EventTracker(event));
            }

            Object appendTags = eventParams.containsKey("event_append_tag") ? eventParams.get("event_append_tag") : null;
            // The `instanceof` check keeps a non-list value from being cast; such a value is
            // ignored.
            List<String> tagList = appendTags != null && appendTags instanceof List ? (List<String>) appendTags : null;
            sendAppendTags(id, tagList, fromPause);
        }

        // Clearing here is what lets the next identical unique event count as new.
        eventParams.clear();
    }

    private static void sendAppendTags(String id, List<String> appendTags, boolean fromPause) {
        if (!TextUtils.isEmpty(id) && appendTags != null && !appendTags.isEmpty()) {
            for (int i = 0; i < appendTags.size(); i++) {
                String appendTag = appendTags.get(i);
                if (!TextUtils.isEmpty(appendTag)) {
                    if(fromPause) {
                        // Append tag events recompute now minus 30 seconds and do not carry the
                        // stored pause time.
                        long fixPauseTime = DeviceInfoCollector.currentTimeMillis() - 30000L;
                        EventBuilder event = new EventBuilder(id, fixPauseTime, true, true).withTag(appendTag);
                        TaskExecutor.execute(new EventTracker(event));
                    } else {
                        EventBuilder event = new EventBuilder(id, 0, true, true).withTag(appendTag);
                        TaskExecutor.execute(new EventTracker(event));
                    }
                }
            }
        }
    }

    private static boolean isDuplicateEvent(String eventId, String tag) {
        if (!isInitialized())
            return false;
        // An empty tag is never a duplicate, so untagged unique events are always sent.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(tag))
            return false;
        String id = eventParams.containsKey("event_id") ? (String) eventParams.get("event_id") : "";
        String tagName = eventParams.containsKey("event_tag") ? (String) eventParams.get("event_tag") : "";
        // Only the single pending event is compared, not a history of earlier ones.
        return eventId.equals(id) && tag.equals(tagName);
    }

    public static void setLoggerConfig(LoggerConfig config) {
    }

    public static LoggerConfig getLoggerConfig() {
        return null;
    }
}
