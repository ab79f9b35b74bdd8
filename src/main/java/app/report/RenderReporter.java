package app.report;

import com.netease.lottery.logreport.LogReportSdk;
import com.netease.sdk.event.weview.NERenderFlow;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the outcome of one page render (success, total time, fail type, offline and preload use,
 * the cost of each step) as a "web_render" event; a failure of the report is swallowed.
 */
public class RenderReporter {

    public static void report(NERenderFlow flow) {
        if (flow == null) {
            return;
        }
        try {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("session_id", String.valueOf(flow.getSessionId()));
            params.put("url", String.valueOf(flow.getTextUrl()));
            params.put("success", flow.isSuccess());
            params.put("total_time", flow.getTotalTime());
            params.put("fail_type", String.valueOf(flow.getFailType()));
            params.put("offline", flow.isOffline());
            params.put("preload", flow.isPreload());
            params.put("data_success", flow.isDataSuccess());
            if (flow.getCostList() != null) {
                params.put("cost", new LinkedHashMap<>(flow.getCostList()));
            }
            LogReportSdk.track("web_render", params, "performance");
        } catch (Throwable ignored) {
        }
    }
}
