/*
 * Holds a success report made of a total time, a sub-time map and a session id; these are the same
 * fields NEWebEvent has, minus its flags and fail type. The map starts empty and is replaced as a
 * whole by its setter.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.HashMap;
import java.util.Map;

public class NEWebEventSucess implements IPatchBean {
    private long totalTime;
    private Map<String, Long> subTime = new HashMap<>();
    private String sessionId ;

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, Long> getSubTime() {
        return subTime;
    }

    public long getTotalTime() {
        return totalTime;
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
