/*
 * Turns MissedWebViewExtraInfo into a one-key JSON string and parses such a string back, so the
 * include count can be stored as text. Both directions map null to null, and they return null on
 * any failure instead of throwing.
 */
package com.netease.mam.agent.framework.modules.collect.missed.webviewdata;

import com.netease.android.extension.converter.DuplexConverter;
import com.netease.mam.agent.util.AgentLog;

import org.json.JSONObject;

public class MissedWebViewExtraInfoDuplexConverter implements DuplexConverter<MissedWebViewExtraInfo, String> {
    private static final String INCLUDE_COUNT="IncludeCount";

    @Override
    public String convert(MissedWebViewExtraInfo s) {
        // A null input gives null, not a JSON string of a default object.
        if (s == null) {
            return null;
        }
        try {
            JSONObject jsonObject=new JSONObject();
            // Only the include count is written, e.g. a count of 3 becomes {"IncludeCount":3}.
            jsonObject.put(INCLUDE_COUNT,s.getIncludeCount());
            return  jsonObject.toString();
        } catch (Throwable e) {
            // Any error is logged and swallowed, and the method falls through to return null.
            AgentLog.LOG.error("[MissedHttpExtraInfoDuplexConverter]convert, error: ", e);
        }
        return null;
    }

    @Override
    public MissedWebViewExtraInfo reverseConvert(String s) {
        if (s == null) {
            return null;
        }
        try {
            JSONObject jsonObject=new JSONObject(s);
            MissedWebViewExtraInfo missedWebViewExtraInfo=new MissedWebViewExtraInfo();
            // getInt throws when the key is missing or not numeric; the catch below turns that
            // into a null result.
            missedWebViewExtraInfo.setIncludeCount(jsonObject.getInt(INCLUDE_COUNT));
            return missedWebViewExtraInfo;
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedHttpExtraInfoDuplexConverter]reverseConvert, error: ", e);
        }
        return null;
    }
}
