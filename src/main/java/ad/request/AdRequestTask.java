/*
 * Runs one ad HTTP call on AsyncTask's thread pool and reports it back on the main thread.
 * startRequest stores the listener and starts the task. doInBackground builds a fresh NetRequest
 * per attempt, sends it, and turns the reply text into an AdResponse through parseResponse;
 * onPostExecute hands the result to the listener. send also records the reply's traceId and
 * sspReqId headers, which subclasses read through their getters. Subclasses supply the POST body
 * through buildRequestBytes and read the reply by overriding parseResponse.
 */
package ad.request;

import android.os.AsyncTask;

import com.netease.newad.comm.net.NetRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import ad.response.AdResponse;
import ad.response.AdResponseListener;
import ad.util.AdLog;

/**
 * One HTTP request of the ad SDK, run off the main thread: GET {@link #url}, or POST the
 * {@link #getBody() body}; the reply text goes through {@link #parseResponse(String)} and the
 * outcome to the listener on the main thread. With {@link #retryEnabled} a failed send is tried
 * once more.
 */
public abstract class AdRequestTask extends AsyncTask<Void, Void, AdResponse> {
    /**
     * Used as both the connect timeout and the read timeout, so a stalled attempt can wait this
     * long to connect and again on each read.
     */
    private static final int TIMEOUT_MS = 10000;

    protected String url;
    protected boolean isGet;
    protected boolean retryEnabled = true;
    protected int requestType;
    protected NetRequest netRequest;
    protected AdResponseListener listener;
    private String traceId = "";
    private String sspReqId = "";

    /**
     * The listener is stored before the task starts because onPostExecute reads it on the main
     * thread. THREAD_POOL_EXECUTOR lets requests run side by side rather than one after another.
     * An AsyncTask can run only once, so a second call on the same task throws
     * IllegalStateException.
     */
    public void startRequest(AdResponseListener listener) {
        this.listener = listener;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * A new NetRequest is built on every attempt, so on a retry the body is rebuilt from
     * getBody().
     */
    public NetRequest getNetRequest() {
        NetRequest request = new NetRequest();
        request.setUrl(url);
        if (!isGet) {
            request.setBody(getBody());
        }
        return request;
    }

    public byte[] getBody() {
        return buildRequestBytes();
    }

    /**
     * With the default null body, send never switches to POST, so even a request with isGet false
     * goes out as HttpURLConnection's default GET.
     */
    public byte[] buildRequestBytes() {
        return null;
    }

    protected String describe() {
        return "|Url=" + url;
    }

    protected String getTraceId() {
        return traceId;
    }

    protected String getSspReqId() {
        return sspReqId;
    }

    /** Requests that only report something have nothing to read: any reply counts as sent. */
    AdResponse parseResponse(String result) {
        AdResponse response = new AdResponse();
        response.resultCode = 1;
        return response;
    }

    @Override
    protected AdResponse doInBackground(Void... params) {
        // A retry allows two attempts in all, never more.
        int attempts = retryEnabled ? 2 : 1;
        Exception last = null;
        for (int i = 0; i < attempts; i++) {
            try {
                netRequest = getNetRequest();
                // Any exception in building, sending or parsing fails the attempt, so a reply that
                // cannot be parsed is also sent again.
                return parseResponse(send(netRequest));
            } catch (Exception e) {
                last = e;
            }
        }
        // Only the last exception is logged and attached; when both attempts fail, the first
        // attempt's exception is dropped.
        AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_AdRequestTask-doInBackground-" + describe() + "-Exception-", last);
        AdResponse failed = new AdResponse();
        failed.resultCode = -1;
        failed.setException(last);
        return failed;
    }

    private String send(NetRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // The headers come from the NetRequest and are set before the body is written, while
            // the request can still be changed.
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (!isGet && body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Content-Type is set after the NetRequest's own headers, so it replaces any
                // header of the same name.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request. The trace headers are read before the status
            // check, so they are kept even for error replies.
            int code = connection.getResponseCode();
            request.setStatusCode(code);
            traceId = valueOrEmpty(connection.getHeaderField("traceId"));
            sspReqId = valueOrEmpty(connection.getHeaderField("sspReqId"));
            // A 4xx or 5xx status throws, so doInBackground counts it as a failed attempt; the
            // error reply's body is never read.
            if (code >= 400) {
                throw new java.io.IOException("ad request failed with HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Disconnecting in finally releases the connection whether the attempt returned or
            // threw.
            connection.disconnect();
        }
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onPostExecute(AdResponse response) {
        // With no listener the result is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
