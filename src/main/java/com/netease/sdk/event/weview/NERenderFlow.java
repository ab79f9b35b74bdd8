/*
 * Turns one NEEventTracker into a report of the load outcome and its durations. initEvent merges
 * the tracker's cost map, decides success by whether a render time was recorded, and computes the
 * total time and three sub-times. It then copies the URL, fail type, session id and retry count.
 * toString serializes the whole object with JsonUtils, so every field becomes part of the JSON
 * output. The FAIL_TYPE constants are string codes, and the default code is shared with
 * NEEventTracker's initial value.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.HashMap;
import java.util.Map;

import json.JsonUtils;

public class NERenderFlow implements IPatchBean {

    private static final String SUB_TIME_NATIVE_LOAD = "nativeLoadTime";
    private static final String SUB_TIME_WEBVIEW_CREATE = "webViewLoadTime";
    private static final String SUB_TIME_ASSETS_LOAD = "assetsLoadTime";
    public static final String FAIL_TYPE_DEFALUT = "1001";
    public static final String FAIL_TYPE_NET_ERROR = "1005";
    public static final String FAIL_TYPE_PAGE_ERROR = "1004";

    public static final String FAIL_TYPE_LOADURL = "2001";
    public static final String FAIL_TYPE_READY = "2002";


    private long totalTime;//整个页面耗时
    private boolean success;//是否加载成功

    //具体每个阶段耗时
    private Map<String, Long> costList = new HashMap<>();
    private boolean isPreload = false;
    private boolean isDataSuccess = false;
    private boolean isOffline;
    /**
     * Same code as FAIL_TYPE_DEFALUT.
     */
    private String failType = "1001";
    private int reTryEventTime;
    private String sessionId;
    private String textUrl;

    /**
     * Returns the live map, so callers that change it also change this flow.
     */
    public Map<String, Long> getCostList() {
        return costList;
    }

    public String getFailType() {
        return failType;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isPreload() {
        return isPreload;
    }

    public boolean isDataSuccess() {
        return isDataSuccess;
    }

    public void setDataSuccess(boolean dataSuccess) {
        isDataSuccess = dataSuccess;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setIsPreload(boolean isPreload) {
        this.isPreload = isPreload;
    }

    /**
     * Each sub-time setter writes under a fixed key and overwrites any entry of that name.
     */
    public void setNativeTime(Long duration) {
        costList.put(SUB_TIME_NATIVE_LOAD, duration);
    }

    public void setWebViewCreateTime(Long duration) {
        costList.put(SUB_TIME_WEBVIEW_CREATE, duration);
    }

    public void setAssetsLoadTime(Long duration) {
        costList.put(SUB_TIME_ASSETS_LOAD, duration);
    }

    private void setTotalTime(long total) {
        this.totalTime = total;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public int getRetryTime() {
        return reTryEventTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void initEvent(NEEventTracker eventTracker) {
        // The tracker's costs are merged first, so the three sub-times computed below replace any
        // tracker entries with the same keys.
        if (eventTracker.getCostList() != null && eventTracker.getCostList().size() > 0) {
            costList.putAll(eventTracker.getCostList());
        }
        // A render time above zero means success, and the total is render minus start, clamped at
        // zero; for example start 1000 and render 1800 give 800.
        if (eventTracker.getRenderTime() > 0) {
            success = true;
            long timeTmp = eventTracker.getRenderTime() - eventTracker.getStartTime();
            if (timeTmp < 0) {
                timeTmp = 0;
            }
            setTotalTime(timeTmp);
        } else {
            success = false;
            long timeTmp = 0;
            // On failure, an end timestamp before the start (an unset 0, for instance) falls back
            // to the current time. Start 1000 with end 1500 gives 500, while start 1000 with end 0
            // gives now minus 1000.
            if (eventTracker.getEndTimeStamp() - eventTracker.getStartTime() < 0) {
                timeTmp = System.currentTimeMillis();
            } else {
                timeTmp = eventTracker.getEndTimeStamp();
            }
            setTotalTime(timeTmp - eventTracker.getStartTime());
        }
        // Asset time runs from the URL load to page finish, or to the render time if the page
        // never finished. loadUrl 1200 with pageFinished 1700 gives 500; with no finish and no
        // render it gives 0 - 1200, which is clamped to 0.
        long assentTime = (eventTracker.getPageFinishedTime() == 0 ? eventTracker.getRenderTime() : eventTracker.getPageFinishedTime()) - eventTracker.getLoadUrlTime();
        if (assentTime < 0) {
            assentTime = 0;
        }
        setAssetsLoadTime(assentTime);
        // Native time runs from start to the URL load; if loadUrl was never called, its time is 0
        // and the negative result clamps to 0.
        long nativeTime = eventTracker.getLoadUrlTime() - eventTracker.getStartTime();
        if (nativeTime < 0) {
            nativeTime = 0;
        }
        setNativeTime(nativeTime);
        // Unlike the other sub-times, this is a ready-made duration taken as given, with only
        // negatives clamped.
        long webViewTime = eventTracker.getWebViewLoadTime();
        if (webViewTime < 0) {
            webViewTime = 0;
        }
        setWebViewCreateTime(webViewTime);
        setTextUrl(eventTracker.getLoadUrl());
        setFailType(eventTracker.getFailType());
        setSessionId(eventTracker.getSessionId());
        // Assigned directly because there is no setter for the retry count.
        reTryEventTime = eventTracker.getReTryEventTime();
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
