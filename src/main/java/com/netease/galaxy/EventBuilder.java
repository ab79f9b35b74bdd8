package com.netease.galaxy;

import org.json.JSONObject;

import java.util.Map;

/**
 * One analytics event: its id, time and the details the track calls add. "^" and "$" are the
 * session begin and end events. A stat event marks the start (end false) or the end (end true) of
 * something measured; for an end reported on pause, pauseTime is when the app was paused.
 */
class EventBuilder {

    private String eventId;
    private long time;
    private boolean stat;
    private boolean end;
    private long pauseTime;
    private String tag;
    private String category;
    private int count = 1;
    private float sampleRate = 1f;
    private Map<String, Object> params;
    private Map<String, Object> statParams;
    private boolean immediate;

    EventBuilder() {
    }

    EventBuilder(String eventId) {
        this(eventId, 0);
    }

    EventBuilder(String eventId, long time) {
        this.eventId = eventId;
        this.time = time;
    }

    EventBuilder(String eventId, long time, boolean stat, boolean end) {
        this(eventId, time);
        this.stat = stat;
        this.end = end;
    }

    EventBuilder(String eventId, long time, boolean stat, boolean end, long pauseTime) {
        this(eventId, time, stat, end);
        this.pauseTime = pauseTime;
    }

    EventBuilder withEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    EventBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    EventBuilder withCategory(String category) {
        this.category = category;
        return this;
    }

    EventBuilder withCount(int count) {
        this.count = count;
        return this;
    }

    EventBuilder withTime(long time) {
        this.time = time;
        return this;
    }

    EventBuilder withSampleRate(float sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    EventBuilder withParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    EventBuilder withStatParams(Map<String, Object> statParams) {
        this.statParams = statParams;
        return this;
    }

    /** Immediate events are uploaded at once instead of waiting for the next batch. */
    EventBuilder setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    boolean isImmediate() {
        return immediate;
    }

    String getEventId() {
        return eventId;
    }

    /** The event as it is uploaded; a time of 0 means now. */
    JSONObject toJson(String sessionId) throws Exception {
        JSONObject json = new JSONObject();
        json.put("n", eventId);
        json.put("t", time > 0 ? time : DeviceInfoCollector.currentTimeMillis());
        json.put("sid", sessionId);
        json.put("c", count);
        json.put("sr", (double) sampleRate);
        json.putOpt("tag", tag);
        json.putOpt("cat", category);
        if (stat) {
            json.put("st", end ? 1 : 0);
        }
        if (pauseTime > 0) {
            json.put("pt", pauseTime);
        }
        if (params != null) {
            json.put("p", new JSONObject(params));
        }
        if (statParams != null) {
            json.put("sp", new JSONObject(statParams));
        }
        return json;
    }
}
