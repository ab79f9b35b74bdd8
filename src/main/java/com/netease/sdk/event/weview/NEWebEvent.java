/*
 * Holds a web event report that uses int flags, 0 or 1 per the field comments, in place of
 * booleans. It also carries a total time, a map of sub-times, a fail type and a session id, and
 * callers fill each field through the setters.
 */
package com.netease.sdk.event.weview;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.HashMap;
import java.util.Map;

public class NEWebEvent implements IPatchBean {
    private long totalTime;
    /**
     * Starts as an empty map; setSubTime replaces the map as a whole and accepts null.
     */
    private Map<String, Long> subTime = new HashMap<>();
    private int isPreload = 0; //是否预加载 0否;1是
    private int isDataSuccess = 0;
    private int isOffline = 0; //是否离线包打开； 0无 1有
    private String failType = "";
    private int isRetry = 0; //是否重试过； 0无 1有
    private String sessionId;

    public String getFailType() {
        return failType;
    }

    public int getIsDataSuccess() {
        return isDataSuccess;
    }

    public int getIsOffline() {
        return isOffline;
    }

    public int getIsPreload() {
        return isPreload;
    }

    public int getIsRetry() {
        return isRetry;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, Long> getSubTime() {
        return subTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setFailType(String failType) {
        // A null or empty input is stored as "", so failType is never null.
        if (TextUtils.isEmpty(failType)) {
            this.failType = "";
        } else {
            this.failType = failType;
        }
    }

    public void setIsDataSuccess(int isDataSuccess) {
        this.isDataSuccess = isDataSuccess;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public void setIsPreload(int isPreload) {
        this.isPreload = isPreload;
    }

    public void setIsRetry(int isRetry) {
        this.isRetry = isRetry;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubTime(Map<String, Long> subTime) {
        this.subTime = subTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
