/*
 * Builds one event log entry field by field and turns it into JSON. The type and creation time are
 * fixed when the entry is made. Each setter returns the same object so calls can be chained, and
 * toJson reads the state at the moment it is called. Extra parameters gather in a map that goes
 * out as a nested object under "parameters".
 */
package com.netease.urs.modules.sdklog;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the SDK's event log: event type, account, result code and message, where it
 * happened, the login type and source, extra parameters and a stack trace.
 */
public class EventLogInfo {
    private final String type;
    /**
     * Taken once at construction, so the logged time is when the entry was built, not when toJson
     * runs.
     */
    private final long time = System.currentTimeMillis();
    private final Map<String, Object> parameters = new HashMap<>();
    private String ssn;
    private Integer errorCode;
    private String msg;
    private String function;
    private String stackTrace;
    private String loginType;
    private String originType;

    public EventLogInfo(String type) {
        this.type = type;
    }

    public EventLogInfo setSsn(String ssn) {
        this.ssn = ssn;
        return this;
    }

    public EventLogInfo setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public EventLogInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public EventLogInfo setFunction(String function) {
        this.function = function;
        return this;
    }

    /**
     * A null throwable leaves any earlier trace in place. Otherwise the whole printed trace, with
     * its causes, is kept as text.
     */
    public EventLogInfo setStackTrace(Throwable throwable) {
        if (throwable != null) {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            this.stackTrace = writer.toString();
        }
        return this;
    }

    public EventLogInfo putParameters(Map<String, Object> extras) {
        // Entries are merged, so a key given twice keeps the later value.
        if (extras != null) parameters.putAll(extras);
        return this;
    }

    public EventLogInfo setLoginType(String loginType) {
        this.loginType = loginType;
        return this;
    }

    public EventLogInfo setOriginType(String originType) {
        this.originType = originType;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put removes a key whose value is null, so unset fields are left out
            // rather than written as null.
            json.put("type", type).put("time", time).put("ssn", ssn).put("code", errorCode).put("msg", msg)
                    .put("function", function).put("stackTrace", stackTrace).put("loginType", loginType)
                    .put("originType", originType).put("parameters", new JSONObject(parameters));
        } catch (Exception ignored) {
        }
        return json;
    }
}
