package app.analytics2;

import com.netease.lottery.logreport.LogReportSdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Events of the feedback page, sent like the other page trackers: page_name, module, type and
 * value, with a failure of the report swallowed.
 */
public class FeedbackTracker {

    private static void track(String eventName, String type, Object value) {
        try {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("page_name", "feedback");
            params.put("module", "feedback_editor");
            params.put("type", type);
            if (value != null) params.put("value", value);
            LogReportSdk.track(eventName, params, "click");
        } catch (Throwable ignored) {
        }
    }

    /** Sending a feedback; fid is the thread replied to, null for a new one. */
    public static void trackSubmit(String fid) {
        track("submit_feedback", fid == null ? "new" : "reply", fid);
    }

    /** An image was added from "album" or "camera". */
    public static void trackImagePicked(String source) {
        track("pick_image", "image", source);
    }

    public static void trackImageDeleted() {
        track("delete_image", "image", null);
    }
}
