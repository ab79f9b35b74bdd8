/*
 * Provides the SDK's static entry points. Nearly every method forwards its arguments to
 * GalaxyCore, DeviceInfoCollector, RequestHelper or GalaxyLog and returns any result unchanged.
 * The only state kept here is the application Context saved by init. Most event methods come in
 * two forms: the plain one calls a GalaxyCore track method, and the Immediately one calls a
 * matching method, mostly one whose name ends in Now. Overloads differ only in which extras,
 * value, key or count they pass along.
 */
package com.netease.galaxy;

import android.content.Context;

import logging.LoggerConfig;
import app.crypto.ResultCallback;

import java.util.List;
import java.util.Map;

public class Galaxy {
    public static final String FB_STATUS_NORMAL = "0";
    public static final String FB_STATUS_REPORT = "1";
    public static final String META_DATA_NAME_APPID = "APPKEY";
    public static final String META_DATA_NAME_CHANNEL = "Channel";
    public static final String META_DATA_NAME_CHANNEL_PREINSTALLED = "Channel_preinstalled";
    /**
     * getVersion returns its own "1.13.0" literal instead of this constant, so a version change
     * must edit both.
     */
    public static final String SDK_VERSION = "1.13.0";
    /**
     * Set only by init, to the application context. It stays null before init, and
     * GalaxyTask.getContext reads it from here.
     */
    private static Context mContext;

    public static void cancelPause() {
        GalaxyCore.cancelPause();
    }

    public static void clear() {
        GalaxyCore.release();
    }

    /**
     * Both overloads forward their arguments unchanged; the list form passes stopKeys to
     * trackUniqueEventWithTags. Neither has an immediate variant here.
     */
    public static void doDurationChangeEvent(String event, String startKey) {
        GalaxyCore.trackUniqueEvent(event, startKey);
    }

    public static void doDurationChangeEvent(String event, String startKey, List<String> stopKeys) {
        GalaxyCore.trackUniqueEventWithTags(event, startKey, stopKeys);
    }

    public static void doEvent(String event) {
        GalaxyCore.trackSimpleEvent(event);
    }

    public static void doEventImmediately(String event) {
        GalaxyCore.trackImmediateEvent(event);
    }

    public static void doSpecialEvent(String event, Map<String, Object> extras) {
        GalaxyCore.trackUserMap(event, extras);
    }

    public static void doSpecialEventImmediately(String event, Map<String, Object> extras) {
        GalaxyCore.trackCustomNow(event, extras);
    }

    /**
     * Without a key, start goes to trackEvent and stop goes to trackStatEvent. The overloads that
     * take a key use the matching WithTag methods instead.
     */
    public static void doStartDurationEvent(String event) {
        GalaxyCore.trackEvent(event);
    }

    public static void doStartDurationEventImmediately(String event) {
        GalaxyCore.trackEventNow(event);
    }

    public static void doStopDurationEvent(String event) {
        GalaxyCore.trackStatEvent(event);
    }

    public static void doStopDurationEventImmediately(String event) {
        GalaxyCore.trackStatEventNow(event);
    }

    public static void enableRequestBodyEncrypt(boolean z) {
        GalaxyCore.setDataCollectEnabled(z);
    }

    public static String encrypt(String origin) {
        return GalaxyCore.encodeValue(origin);
    }

    public static void endDurationEvent(String event) {
        GalaxyCore.flushPendingEvent(false);
    }

    public static void finish() {
        GalaxyCore.finish();
    }

    /**
     * Each device getter takes a Context on every call and returns DeviceInfoCollector's value as
     * is, independent of the context stored by init.
     */
    public static String getAndroidId(Context context) {
        return DeviceInfoCollector.androidId(context);
    }

    public static String getAppId() {
        return GalaxyCore.getAppKey();
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoCollector.deviceId(context);
    }

    public static String getImei(Context context) {
        return DeviceInfoCollector.imei(context);
    }

    public static String getMac(Context context) {
        return DeviceInfoCollector.macAddress(context);
    }

    /**
     * The request is made on the caller's thread with no dispatch to TaskExecutor, and the list
     * comes straight from RequestHelper.
     */
    public static List<FeedbackReplyBean> getReplyByFeedBackIds(List<String> feedbackIds) {
        return RequestHelper.requestFeedbackReplies(feedbackIds);
    }

    public static String getSessionId() {
        return GalaxyCore.getSessionId();
    }

    public static String getVersion() {
        return "1.13.0";
    }

    public static String getVirtualId(Context context) {
        return DeviceInfoCollector.virtualId(context);
    }

    public static String getWifiBSSID(Context context) {
        return DeviceInfoCollector.wifiBssid(context);
    }

    public static String getWifiIpAddress(Context context) {
        return DeviceInfoCollector.wifiIpAddress(context);
    }

    public static String getWifiSSID(Context context) {
        return DeviceInfoCollector.wifiSsid(context);
    }

    /**
     * Reports GalaxyCore's state, not whether mContext has been set.
     */
    public static boolean hasInited() {
        return GalaxyCore.isInitialized();
    }

    /**
     * context must be non-null, because getApplicationContext is called on it first. Storing the
     * application context before GalaxyCore.init means anything the core starts can already read
     * getContext, and the static field keeps no Activity alive.
     */
    public static void init(Context context, boolean isDebugMode, GalaxyInitCallback callback) {
        mContext = context.getApplicationContext();
        GalaxyCore.init(isDebugMode, callback);
    }

    public static boolean isSessionEmpty() {
        return GalaxyCore.isSessionStopped();
    }

    public static void onActivityStart() {
    }

    public static void onActivityStop() {
    }

    /**
     * Both feedback senders pass userId, contact and content in that order. This one returns
     * RequestHelper.queryInt's int, while sendNewFeedBack returns queryString's string.
     */
    public static int sendAddedFeedBack(String userId, String contact, String content) {
        return RequestHelper.queryInt(userId, contact, content);
    }

    public static String sendNewFeedBack(String userId, String contact, String content) {
        return RequestHelper.queryString(userId, contact, content);
    }

    public static void setGalaxyEventInfoCallback(LoggerConfig callback) {
        GalaxyCore.setLoggerConfig(callback);
    }

    /**
     * Logging has two separate settings: this sets GalaxyLog's debug flag, and setLogger installs
     * the callback. setGalaxyEventInfoCallback goes to GalaxyCore instead.
     */
    public static void setLogEnabled(boolean enabled) {
        GalaxyLog.setDebug(enabled);
    }

    public static void setLogger(ResultCallback callback) {
        GalaxyLog.setLogger(callback);
    }

    /**
     * The passport is forwarded as GalaxyCore's user id.
     */
    public static void setPassport(String passport) {
        GalaxyCore.setUserId(passport);
    }

    public static void start() {
        GalaxyCore.start();
    }

    /**
     * The timeout is passed to startWithTime as is; its unit is decided there.
     */
    public static void start(int timeout) {
        GalaxyCore.startWithTime(timeout);
    }

    /**
     * Inverts the flag: reject true calls setEnabled(false), and reject false calls
     * setEnabled(true).
     */
    public static void updateRejectPrivacy(boolean reject) {
        GalaxyCore.setEnabled(!reject);
    }

    /**
     * The count overloads pass count unchanged with no range check here, so zero or negative
     * values reach GalaxyCore as given.
     */
    public static void doEvent(String eventKey, int count) {
        GalaxyCore.trackEventWithCount(eventKey, count);
    }

    public static void doEventImmediately(String eventKey, int count) {
        GalaxyCore.trackCountNow(eventKey, count);
    }

    public static void doStartDurationEvent(String event, String key) {
        GalaxyCore.trackEventWithTag(event, key);
    }

    public static void doStartDurationEventImmediately(String event, String key) {
        GalaxyCore.trackEventWithTagNow(event, key);
    }

    public static void doStopDurationEvent(String event, String key) {
        GalaxyCore.trackStatEventWithTag(event, key);
    }

    public static void doStopDurationEventImmediately(String event, String key) {
        GalaxyCore.trackStatEventWithTagNow(event, key);
    }

    /**
     * The string overloads send eventValue with eventKey through the tagged track methods. The
     * later overloads that also take an int pass a count as well.
     */
    public static void doEvent(String eventKey, String eventValue) {
        GalaxyCore.trackTaggedEvent(eventKey, eventValue);
    }

    public static void doEventImmediately(String eventKey, String eventValue) {
        GalaxyCore.trackTaggedNow(eventKey, eventValue);
    }

    public static void doStartDurationEvent(String event, Map<String, Object> extras) {
        GalaxyCore.trackEventWithParams(event, extras);
    }

    public static void doStartDurationEventImmediately(String event, Map<String, Object> extras) {
        GalaxyCore.trackEventWithParamsNow(event, extras);
    }

    public static void doStopDurationEvent(String event, Map<String, Object> startExtras, Map<String, Object> stopExtras) {
        GalaxyCore.trackStatEvent(event, startExtras, stopExtras);
    }

    public static void doStopDurationEventImmediately(String event, Map<String, Object> startExtras, Map<String, Object> stopExtras) {
        GalaxyCore.trackStatEventNow(event, startExtras, stopExtras);
    }

    public static void doEvent(String eventKey, String eventValue, int count) {
        GalaxyCore.trackTaggedEventWithCount(eventKey, eventValue, count);
    }

    public static void doEventImmediately(String eventKey, String eventValue, int count) {
        GalaxyCore.trackTaggedCountNow(eventKey, eventValue, count);
    }

    public static void doEvent(String eventKey, Map<String, Object> extras) {
        GalaxyCore.trackMapEvent(eventKey, extras);
    }

    public static void doEventImmediately(String eventKey, Map<String, Object> params) {
        GalaxyCore.trackMapNow(eventKey, params);
    }

    public static void doEvent(String eventKey, Map<String, Object> extras, int count) {
        GalaxyCore.trackMapEventWithCount(eventKey, extras, count);
    }

    public static void doEventImmediately(String eventKey, Map<String, Object> params, int count) {
        GalaxyCore.trackMapCountNow(eventKey, params, count);
    }

    /**
     * All five values are passed in the same order to trackFullEvent; the immediate form below
     * uses trackFullNow.
     */
    public static void doEvent(String eventKey, Map<String, Object> params, String eventValue, long duration, float value) {
        GalaxyCore.trackFullEvent(eventKey, params, eventValue, duration, value);
    }

    public static void doEventImmediately(String eventKey, Map<String, Object> params, String eventValue, long duration, float value) {
        GalaxyCore.trackFullNow(eventKey, params, eventValue, duration, value);
    }
}
