/*
 * Records the timestamps of one web page load: when it started, when the URL load began, when a
 * render report arrived, and when the page finished. It also keeps an end timestamp, the WebView
 * creation time, the fail type, the offline flag and the retry count. NERenderFlow.initEvent reads
 * all of these through the getters and turns them into durations, so every time field is a
 * millisecond value on the same clock. The session id is fixed when the tracker is created.
 */
package com.netease.sdk.event.weview;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.Map;

public class NEEventTracker implements IPatchBean {

    private static final String TAG = "NEEventTracker";
    private long startTime;
    private boolean isOffline;
    private long loadUrlTime;
    private long renderTime;
    private long pageFinishedTime;
    private Map<String, Long> costList;
    private String loadUrl;
    private long webViewLoadTime;
    /**
     * Set once from the creation time in milliseconds; no setter changes it, so it labels this
     * tracker for its whole life.
     */
    private String sessionId = String.valueOf(System.currentTimeMillis());
    private int retryEventTime;
    private long firstPageFinishedTime = 0L;
    // 错误码类型
    private String failType = NERenderFlow.FAIL_TYPE_DEFALUT;
    private long endTimeStamp;
    private NERenderBean neRenderBean;

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public void setCostList(Map<String, Long> costList) {
        this.costList = costList;
    }

    public long getPageFinishedTime() {
        return pageFinishedTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getRenderTime() {
        return renderTime;
    }

    public long getLoadUrlTime() {
        return loadUrlTime;
    }

    public void start(long timeStamp) {
        this.startTime = timeStamp;
    }


    public void loadUrl(String url) {
        this.loadUrl = url;
        // The load time comes from the wall clock, while the start time is supplied by the caller;
        // initEvent subtracts one from the other, so start must also be wall-clock milliseconds.
        this.loadUrlTime = System.currentTimeMillis();
    }

    public void updateUrlOffline(String url, boolean isOffline) {
        // Only applies when the URL matches the last loaded one; TextUtils.equals also treats two
        // nulls as equal.
        if (TextUtils.equals(url, loadUrl)) {
            this.isOffline = isOffline;
        }
    }

    public void render(NERenderBean renderBean) {
        // A null bean or missing timestamp leaves the previous render time untouched.
        if (renderBean == null || renderBean.getTimestamp() == null) {
            return;
        }
        neRenderBean = renderBean;
        renderTime = renderBean.getTimestamp().getRender();
    }

    /**
     * Zeroing renderTime sends the next initEvent down its failure path.
     */
    public void resentRender() {
        renderTime = 0;

        costList = null;

        neRenderBean = null;
    }

    public void pageFinished(String url) {

        pageFinishedTime = System.currentTimeMillis();

        // firstPageFinishedTime keeps only the first finish, while pageFinishedTime moves to the
        // latest one.
        if (firstPageFinishedTime <= 0) {
            firstPageFinishedTime = pageFinishedTime;
        }
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public Map<String, Long> getCostList() {
        return costList;
    }

    public void setWebViewLoadTime(long t) {
        this.webViewLoadTime = t;
    }


    public long getWebViewLoadTime() {
        return webViewLoadTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getFailType() {
        return failType;
    }


    public int getReTryEventTime() {
        return retryEventTime;
    }

    public void setRetryEventTime(long retryTime) {
        // The cast to int keeps only the low 32 bits of the long.
        this.retryEventTime = (int) retryTime;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public long getFirstPageFinishedTime() {
        return firstPageFinishedTime;
    }

    public String getSessionId() {
        return sessionId;
    }
}
