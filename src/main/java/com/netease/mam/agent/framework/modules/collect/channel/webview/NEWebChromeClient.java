/*
 * Injects a data-collection script from the app's assets into a WebView as its page load
 * progresses. initJSMonitor is called with the current load progress. On KitKat and later, once
 * progress reaches PROGRESS_CONTROL, it enables JavaScript and evaluates the script, up to ten
 * times until a call with progress 100 resets the count. The script is read line by line from the
 * asset, and a read or inject failure is logged and the injection skipped.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NEWebChromeClient {
    private static final String TAG = "WebViewMonitor";
    /**
     * A static count shared by all WebViews in the process. Two views loading at once draw on the
     * same limit of ten injections.
     */
    private static int injectMax;
    /**
     * A public, mutable threshold. Progress values below it never inject.
     */
    public static int PROGRESS_CONTROL = 15;

    public static void initJSMonitor(WebView webView, int progress) {
        if (webView == null) {
            return;
        }

        if (progress < PROGRESS_CONTROL) {
            return;
        }
        try {
            // evaluateJavascript exists only from API 19 (KitKat), so older devices get no
            // injection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (webView.getSettings().getJavaScriptEnabled()) {
                    if (AgentLog.LOG.isLogEnabled()) {
                        AgentLog.LOG.log("[NBWebChromeClient]initJSMonitor, javascript has enable!");
                    }
                } else {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                // Example: calls at progress 20, 40, 60, 80 and 100 each inject while the count is
                // under 10. The call at 100 injects and then resets the count to 0 for the next
                // page.
                if (injectMax < 10) {
                    injectScripFile(webView);
                    injectMax++;
                }
                if (progress >= 100) {
                    injectMax = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void injectScripFile(WebView webView) {
        try {
            if (AgentLog.LOG.isLogEnabled()) {
                AgentLog.LOG.log("injectScriptFile begin");
            }
            String js = getCollectionJSFromAssets();
            if (!TextUtils.isEmpty(js)) {
                // The value returned by the script is ignored.
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }catch (Exception ex){
            Log.d(TAG, ex.getMessage());
        }
    }

    private static String getCollectionJSFromAssets() {
        final String FILE_NAME = "napm_webview_data_collection";
        InputStream ins = null;
        try {
            ins = MamAgentUtil.getApplicationContext().getAssets().open(FILE_NAME);
            return readTextFromAssets(ins);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The asset stream is closed on both the success and failure paths. A failed close is
            // only printed.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each line is joined with a newline, including the last, so the text always ends with one.
     * Closing the stream is left to the caller.
     */
    private static String readTextFromAssets(InputStream ins) throws Exception {
        StringBuilder configStringBuilder = new StringBuilder();
        InputStreamReader ir = new InputStreamReader(ins);
        BufferedReader br = new BufferedReader(ir);
        String line;
        while ((line = br.readLine()) != null) {
            configStringBuilder.append(line);
            configStringBuilder.append("\n");
        }
        return configStringBuilder.toString();
    }
}
