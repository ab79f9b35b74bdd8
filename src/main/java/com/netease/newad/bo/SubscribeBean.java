/*
 * Holds one subscription reminder: start and end times, an alarm interval and four text fields,
 * read from a JSON object whose keys match the field names. Fields can also be changed through
 * setters after construction, and toString prints all seven for logging.
 */
package com.netease.newad.bo;

import java.io.Serializable;

import ad.util.AdLog;
import org.json.JSONObject;

public class SubscribeBean implements Serializable {
    private static final String TAG = SubscribeBean.class.getName();


    /**
     * 订阅开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 提醒间隔时间
     */
    private int alarmInterval;
    private String title;
    private String tag;
    private String detail;
    private String actionId;

    private static final String TAG_TITLE = "title";
    private static final String TAG_DESC = "desc";

    /**
     * A null object leaves every field at its default, 0 for numbers and null for strings, while a
     * missing key in a non-null object gives 0 or an empty string through the opt getters.
     */
    public SubscribeBean(JSONObject obj) {
        if (obj != null) {
            try {
                // The times are read as plain long values; no unit or ordering between startTime
                // and endTime is checked.
                this.startTime = obj.optLong("startTime");
                this.endTime = obj.optLong("endTime");
                this.alarmInterval = obj.optInt("alarmInterval");
                this.title = obj.optString(TAG_TITLE);
                this.tag = obj.optString("tag");
                this.detail = obj.optString("detail");
                this.actionId = obj.optString("actionId");
            } catch (Exception e) {
                AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-SubscribeBean方法-Exception-", e);
            }
        }
    }

    public String getActionId() {
        return actionId;
    }

    public int getAlarmInterval() {
        return alarmInterval;
    }

    public String getDetail() {
        return detail;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setAlarmInterval(int alarmInterval) {
        this.alarmInterval = alarmInterval;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SubscribeBean{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", alarmInterval=" + alarmInterval +
                ", title='" + title + '\'' +
                ", tag='" + tag + '\'' +
                ", detail='" + detail + '\'' +
                ", actionId='" + actionId + '\'' +
                '}';
    }
}
