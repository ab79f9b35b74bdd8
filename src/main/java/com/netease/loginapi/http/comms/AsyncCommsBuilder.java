/*
 * Runs one form-encoded HTTP request on its own thread and reports the outcome to the callback on
 * the main thread. request encodes the fields of the params object, sends them and reads the whole
 * body. It parses the body as JSON unless wantString was called, checks the status against
 * okStatus and passes the parsed body through the optional reader. Any failure along the way
 * becomes a URSException for onError. Configure the builder before calling request, because the
 * thread reads these settings while it runs.
 */
package com.netease.loginapi.http.comms;

import android.os.Handler;
import android.os.Looper;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.urs.android.http.HttpMethod;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One asynchronous request: by default only an HTTP 200 reply whose body is a JSON object succeeds.
 */
public class AsyncCommsBuilder {
    private final AsyncHttpComms.AsyncCommsCallback callback;
    /**
     * A mutable copy of a one-element list, so clearConditions can empty it; an empty list accepts
     * any status.
     */
    private final List<Integer> okStatus = new ArrayList<>(Collections.singletonList(200));
    private AsyncHttpComms.ResponseReader reader;
    private boolean wantString;

    public AsyncCommsBuilder(AsyncHttpComms.AsyncCommsCallback callback) {
        this.callback = callback;
    }

    /**
     * A reply of any HTTP status goes on to the reader.
     */
    public AsyncCommsBuilder clearConditions() {
        okStatus.clear();
        return this;
    }

    public AsyncCommsBuilder setResponseReader(AsyncHttpComms.ResponseReader reader) {
        this.reader = reader;
        return this;
    }

    /**
     * The body is handed on as text instead of as a JSON object.
     */
    public AsyncCommsBuilder wantString() {
        wantString = true;
        return this;
    }

    /**
     * Sends the fields of params (all but static ones, null ones left out) as form parameters, in the query
     * of a GET or the body of a POST, on a new thread.
     */
    public void request(final HttpMethod method, final String url, final Object params) {
        new Thread() {
            @Override
            public void run() {
                // Stays -1 if the failure comes before a response code is read.
                int status = -1;
                Object raw = null;
                try {
                    String form = encode(params);
                    // Only a GET with a non-empty form gets a query string: a url that already
                    // contains ?a=1 gets &x=2 appended, one without ? gets ?x=2.
                    boolean get = method == HttpMethod.GET && form.length() > 0;
                    HttpURLConnection c = (HttpURLConnection) new URL(get ? url + (url.contains("?") ? "&" : "?") + form : url).openConnection();
                    try {
                        c.setRequestMethod(method.name());
                        if (method == HttpMethod.POST) {
                            c.setDoOutput(true);
                            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            OutputStream out = c.getOutputStream();
                            out.write(form.getBytes(StandardCharsets.UTF_8));
                            out.close();
                        }
                        status = c.getResponseCode();
                        // For statuses of 400 and up the body is on the error stream, which may be
                        // null; the loop then leaves the body empty.
                        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int len; in != null && (len = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, len);
                        }
                        // raw is set before the status check so that onError still gets the body
                        // of a rejected reply; a body that is not a JSON object, empty included,
                        // throws here.
                        raw = wantString ? body.toString("UTF-8") : new JSONObject(body.toString("UTF-8"));
                        if (!okStatus.isEmpty() && !okStatus.contains(status)) {
                            throw new IOException("HTTP status " + status);
                        }
                        // An exception from the reader also lands in the catch below, so it fails
                        // the request.
                        deliver(null, reader == null ? raw : reader.read(raw), status, raw);
                    } finally {
                        c.disconnect();
                    }
                } catch (Exception e) {
                    // The error type is the SDK's fixed one, the code is the HTTP status (or -1)
                    // and the sub code is 0.
                    deliver(new URSException(536870912, status, 0, e), null, status, raw);
                }
            }
        }.start();
    }

    private void deliver(final URSException error, final Object data, final int status, final Object raw) {
        // Posting to the main looper runs the callback on the UI thread, whichever thread finished
        // the request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(data, AsyncCommsBuilder.this, status, raw);
                } else {
                    callback.onError(error, AsyncCommsBuilder.this, status, raw);
                }
            }
        });
    }

    private static String encode(Object params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Walks from the class of params up to Object, not including it, so subclass fields come
        // first; null params start at Object and give an empty form.
        for (Class<?> cls = params == null ? Object.class : params.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(params);
                if (value == null) continue;
                if (sb.length() > 0) sb.append('&');
                // Both name and value are URL-encoded as UTF-8; fields name="a b" and age=3 give
                // name=a+b&age=3.
                sb.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
