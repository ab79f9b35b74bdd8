package com.netease.galaxy;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Records one event. Events wait in a batch and the batch is posted to the Galaxy url with the
 * device info once the send interval has passed since the last upload, or at once for an
 * immediate event. A failed upload keeps the batch for the next one. "^" starts the session and
 * "$" ends it.
 */
class EventTracker extends GalaxyTask {

    private static final String KEY_BATCH = "galaxy_event_batch";
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static long lastSendTime;

    private final EventBuilder event;
    private JSONObject payload;

    EventTracker(EventBuilder event) {
        this.event = event;
    }

    @Override
    protected boolean isComplete() {
        return false;
    }

    @Override
    protected boolean isPending() {
        return !event.isImmediate()
                && DeviceInfoCollector.currentTimeMillis() - lastSendTime < GalaxyCore.getDataSendInterval();
    }

    @Override
    protected void saveRequest() {
        addToBatch();
    }

    @Override
    protected boolean prepareRequest() {
        addToBatch();
        try {
            JSONObject body = new JSONObject();
            body.put("d", DeviceInfoCollector.buildDeviceInfo(getContext(), GalaxyCore.getSessionId()));
            body.put("e", batch().getJSONArray("e"));
            payload = body;
            return true;
        } catch (Exception e) {
            GalaxyLog.logError("prepare upload failed: " + e);
            return false;
        }
    }

    @Override
    protected String getUrl() {
        return payload == null || !GalaxyCore.isEnabled() ? "" : GalaxyCore.getGalaxyUrl();
    }

    @Override
    protected boolean sendRequest() {
        Request request = new Request.Builder().url(getUrl())
                .post(RequestBody.create(JSON, payload.toString())).build();
        try (Response response = HttpClientHolder.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                GalaxyLog.logError("upload failed, code " + response.code());
                return false;
            }
        } catch (Exception e) {
            GalaxyLog.logError("upload failed: " + e);
            return false;
        }
        getCache().remove(KEY_BATCH);
        lastSendTime = DeviceInfoCollector.currentTimeMillis();
        return true;
    }

    /** Adds this event to the batch, starting or ending the session for "^" and "$". */
    private void addToBatch() {
        SessionManager session = GalaxyCore.getSession();
        if (session == null) {
            return;
        }
        if ("^".equals(event.getEventId())) {
            session.startSession(getContext());
        }
        // Without an upload address the event has nowhere to go and is not kept.
        if (!TextUtils.isEmpty(GalaxyCore.getGalaxyUrl())) {
            try {
                batch().getJSONArray("e").put(event.toJson(session.getSessionId()));
            } catch (Exception e) {
                GalaxyLog.logError("event dropped: " + e);
            }
        }
        if ("$".equals(event.getEventId())) {
            session.clearSession(getContext());
        }
    }

    private JSONObject batch() throws Exception {
        JSONObject batch = getCached(KEY_BATCH);
        if (batch == null) {
            batch = new JSONObject().put("e", new JSONArray());
            putCache(KEY_BATCH, batch);
        }
        return batch;
    }
}
