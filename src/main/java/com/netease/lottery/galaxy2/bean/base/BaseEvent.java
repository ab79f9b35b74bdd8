/*
 * Analytics events are subclass beans whose fields BeanMapper turns into a parameter map, which is
 * then handed to GalaxyTracker under the event id a subclass returns. Every send path runs
 * bean2Map. It first calls the dealField hook, then maps the fields, then lets fillExtraData add
 * entries. isSend can veto a send, and isHighPriority suppresses the normal, timer and duration
 * calls to GalaxyTracker, but the special-event path does not consult it. The boolean send methods
 * return false when the map is null or the event is vetoed.
 */
package com.netease.lottery.galaxy2.bean.base;

import android.text.TextUtils;

import app.analytics.GalaxyTracker;
import mapper.BeanMapper;
import beans.DurationOptions;

import java.io.Serializable;
import java.util.Map;

/**
 * 事件基类
 */
public abstract class BaseEvent implements Serializable {

    /**
     * This id is passed to every GalaxyTracker call; ListRefreshEvent, for example, returns the
     * constant "LISTR".
     */
    protected abstract String getEventId();

    /**
     * bean转换为Map
     */
    protected Map<String, Object> bean2Map() {
        assertEventId();
        try {
            // dealField runs before mapping, so values it sets on fields end up in the map.
            dealField();
            // The false flag goes to BeanMapper as given. Any exception during the hooks or the
            // mapping is printed and yields null, the same as a null map.
            Map<String, Object> paramsMap = BeanMapper.toMap(this, false);
            if (paramsMap == null) {
                return null;
            }
            // fillExtraData receives the same map that is returned, so anything it puts in is
            // sent.
            fillExtraData(paramsMap);
            return paramsMap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 默认的事件是否发送，true->发送，false->不发送
     */
    public boolean isSend() {
        return true;
    }

    /**
     * 发送普通事件
     */
    public boolean send() {
        // Here the map is built before isSend is checked, so dealField and fillExtraData run even
        // for a vetoed event; sendSpecialEvent checks isSend first.
        Map<String, Object> paramsMap = bean2Map();
        if (paramsMap == null) {
            return false;
        }
        if (!isSend()) {
            return false;
        }
        // Returns true even for a high-priority event, because the private send skips the tracker
        // call without signalling it.
        send(paramsMap);
        return true;
    }

    /**
     * 发送特殊事件
     */
    protected boolean sendSpecialEvent() {
        if (!isSend()) {
            return false;
        }
        Map<String, Object> paramsMap = bean2Map();
        if (paramsMap == null) {
            return false;
        }
        sendSpecialEvent(paramsMap);
        return true;
    }

    /**
     * 启动统计事件的计时器
     */
    public void startDuration() {
        if (!validHighPriority()) {
            // The map from bean2Map is passed to the tracker as is, with no null check.
            GalaxyTracker.startDuration(getEventId(), bean2Map());
        }
    }

    /**
     * 停止统计事件的计时器
     */
    public void stopDuration(Map<String, Object> extraData) {
        if (!validHighPriority()) {
            GalaxyTracker.stopDuration(getEventId(), bean2Map(), extraData);
        }
    }

    /**
     * 发送收集到的本次事件的duration信息
     */
    public boolean sendDurationEvent(DurationOptions durationOptions) {
        // Ends in sendDurationEvent("", 0L, -1f) whatever durationOptions holds.
        return sendDurationEvent("", durationOptions, -1);
    }

    // 参数未被使用，固定以默认值发送
    protected boolean sendDurationEvent(String valueName, DurationOptions durationOptions, float minDurationValue) {
        return sendDurationEvent("", 0L, (float) -1);
    }

    /**
     * 发送收集到的本次事件的duration信息
     */
    protected boolean sendDurationEvent(long validDurationMills) {
        // Only the valid duration is chosen by the caller; the value name stays empty and -1 is
        // passed as the max duration value.
        return sendDurationEvent("", validDurationMills, (float) -1);
    }

    /**
     * 发送统计事件的duration
     *
     * @param valueName the name of the duration (optional)
     */
    protected boolean sendDurationEvent(String valueName, long validDurationMills, float maxDurationValue) {
        // isSend is checked before mapping, so a vetoed event skips dealField and fillExtraData.
        if (!isSend()) {
            return false;
        }
        Map<String, Object> paramsMap = bean2Map();
        if (paramsMap == null) {
            return false;
        }
        sendDurationEvent(paramsMap, valueName, validDurationMills, maxDurationValue);
        return true;
    }

    /**
     * 字段预处理。
     * 默认实现：啥也不做
     */
    protected void dealField() {

    }

    /**
     * 补充数据
     */
    protected void fillExtraData(Map<String, Object> paramsMap) {
    }

    private void assertEventId() {
        TextUtils.isEmpty(getEventId());
    }

    /**
     *
     * @return true：高优事件，不可以被动上报
     */
    protected boolean isHighPriority() {
        return false;
    }

    private boolean validHighPriority() {
        // This is the single high-priority gate used by send, startDuration, stopDuration and the
        // duration send.
        return isHighPriority();
    }

    private void send(Map<String, Object> paramsMap) {
        if (!validHighPriority()) {
            GalaxyTracker.sendMap(getEventId(), paramsMap);
        }
    }

    private void sendSpecialEvent(Map<String, Object> paramsMap) {
        // There is no high-priority check here, so special events reach the tracker whatever
        // isHighPriority returns.
        GalaxyTracker.sendSpecialEvent(getEventId(), paramsMap);
    }

    private void sendDurationEvent(Map<String, Object> paramsMap, String valueName, long validDurationMills, float maxDurationValue) {
        if (!validHighPriority()) {
            GalaxyTracker.sendDuration(getEventId(), paramsMap, valueName, validDurationMills, maxDurationValue);
        }
    }

}
