/*
 * Receives page performance data from JavaScript running in a WebView and turns each resource
 * timing entry into a WebView record for reporting. logJsResult hands the JSON payload to a single
 * background thread. On that thread, parsePageInfo reads the page metrics, resource metrics and
 * error list, and passes the resource part to parseResource. parseResource builds one record per
 * entry, takes the status code from the per-URL code store, and reports the record only when the
 * sampling strategy returns false. The other script-facing methods log text or return constant
 * numbers.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.collect.sampling.SamplingStrategy;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class NEJavaScriptBridge {

    public static final String TAG = "WebViewMonitor";
    /**
     * Status used when the code store has nothing for a URL.
     */
    private static final int OK_CODE = 200;
    private static final long MAX_DURATION_TIME = 2 * 60 * 1000;
    /**
     * A single worker thread parses payloads one at a time, in the order they are submitted.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * One sampling strategy is shared by every bridge instance and every WebView.
     */
    private static SamplingStrategy<NWebViewRecord> samplingStrategy = new NWebViewRecordSamplingStrategy();

    @JavascriptInterface
    public void logDebug(String logText) {
        // Writes the script's text to logcat under TAG.
        Log.d(TAG, logText);
    }

    @JavascriptInterface
    public static void logJsResult(final String pageInfoString) {
        // Parsing and reporting run on the executor, so the WebView's bridge thread returns right
        // after submitting.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                parsePageInfo(pageInfoString);
            }
        });

    }

    public static void parsePageInfo(String pageInfoString) {
        try {
            // Any missing cpm, rm or em key throws, and the catch below drops the rest of the
            // payload. Resources are reported before em is read, so they are kept even when em is
            // missing.
            JSONObject json = new JSONObject(pageInfoString);
            String cpm = json.getString("cpm");
            String rm = json.getString("rm");
            if (AgentLog.LOG.isLogEnabled()) {
                AgentLog.LOG.log("[NEJavaScriptBridge]resource_metric :" + rm);
            }
            // A cpm that fails to parse yields 0 rather than aborting.
            int sli = getSlowIndicator(cpm);
            parseResource(rm, sli);
            ConcurrentLinkedQueue<Object> jsErrors = parseJsError(json.getString("em"));
            parsePageData(cpm, (ConcurrentLinkedQueue) jsErrors);
        } catch (Throwable e) {
            AgentLog.LOG.d("[NEJavaScriptBridge]parsePageInfo error: " + e.getMessage());
        }
    }

    public static void parseResource(String resources, int sli) {
        // An empty or null resource string reports nothing.
        if (TextUtils.isEmpty(resources)) {
            return;
        }
        try {
            JSONObject resource = new JSONObject(resources);
            // If res is absent or not an array, nothing is reported.
            JSONArray arr = resource.optJSONArray("res");
            if (arr == null) {
                return;
            }
            // Every key is read with getLong or getString, which throw when a key is missing. The
            // catch sits outside the loop, so a bad entry stops the remaining entries, while
            // earlier ones are already reported.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                long startTime = item.getLong("o");
                String initiatorType = item.getString("rt");
                boolean iframe = initiatorType.equalsIgnoreCase("IFRAME");
                String url = item.getString("n");
                long durance = item.getLong("dr");
                long fetchStart = item.getLong("f");
                long domainStart = item.getLong("ds");
                long domainEnd = item.getLong("de");
                long connectStart = item.getLong("cs");
                long connectEnd = item.getLong("ce");
                long secureStart = item.getLong("sl");
                long requestStart = item.getLong("qs");
                long responseStart = item.getLong("rs");
                long responseEnd = item.getLong("re");
                long transferSize = item.getLong("ts");
                long encodeBodySize = item.getLong("es");
                long decodeBodySize = item.getLong("des");
                // The stored code is looked up with the URL produced by WebUtils.getRealUrl, and
                // that same URL goes into the record.
                url = WebUtils.getRealUrl(url);
                int errCode = MMKV.getInstance().getCode(url);
                // A stored value of -1 is read as no recorded code. For example, a URL never
                // stored reports status 200.
                if (errCode == -1) {
                    errCode = OK_CODE;
                }

                NWebViewRecord.Builder builder = new NWebViewRecord.Builder();
                builder.url(url).startTime(startTime).duration(durance).fetchStart(fetchStart).domainLookupStart(domainStart)
                        .domainLookupEnd(domainEnd).connectStart(connectStart).connectEnd(connectEnd).secureConnectionStart(secureStart)
                        .requestStart(requestStart).responseStart(responseStart).responseEnd(responseEnd).transferSize(transferSize)
                        .encodedBodySize(encodeBodySize).decodedBodySize(decodeBodySize).timestamp(System.currentTimeMillis())
                        .statusCode(errCode);
                NWebViewRecord record = builder.build();
                // sampling returning true skips the report, and false sends the record to the
                // reporter module.
                boolean sampling = samplingStrategy.sampling(record);
                if (!sampling) {
                    MamAgentUtil.getReporterModule().reportWebViewRecord(record);
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.logTagged(TAG, "parse resource error " + e);
        }
    }

    /**
     * Returns 0 when cpm is not valid JSON or lacks an integer sli.
     */
    public static int getSlowIndicator(String pageMetrics) {
        int sli = 0;
        try {
            JSONObject pageInfo = new JSONObject(pageMetrics);
            sli = pageInfo.getInt("sli");
        } catch(Throwable e) {
            AgentLog.LOG.logTaggedError(TAG, "getSlowIndicator error: ", e);
        }
        return sli;
    }

    @JavascriptInterface
    public static void logJsError(String reason, String fileName, String lineNumber, String col, int scriptPage,
                                  int errorType, String errorClass, String errorMessage, int errorCategory, int errorLevel, String errorStack,
                                  long errorTime, int sampled) {
    }

    public static void parsePageData(String data, ConcurrentLinkedQueue<String> jsErrorQueue) {
    }

    public static ConcurrentLinkedQueue<Object> parseJsError(String eventList) {
        return null;
    }

    /**
     * its, sfp, sfs and spt each return a fixed number to the page script through the bridge,
     * without reading any state.
     */
    @JavascriptInterface
    public int its() {
        return 2100;
    }

    @JavascriptInterface
    public int sfp() {
        return 1400;
    }

    @JavascriptInterface
    public int sfs() {
        return 2800;
    }

    @JavascriptInterface
    public int spt() {
        return 700;
    }

}
