/*
 * Parses an Alipay authorization result map. resultStatus is taken as it is, and result is split
 * on '&' into key=value pairs, from which result_code and auth_code are kept. isSuccess needs
 * status "9000" and code "200", and getAccessToken returns the auth code.
 */
package app.login;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay authorization: resultStatus "9000" with result code "200" is a success,
 * and the auth_code in the result string is the token handed on.
 */
public class AuthResult3 {
    private final Map<String, String> payload;
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult3(Map<String, String> rawResult, boolean removeBrackets) {
        this.payload = rawResult;
        // With a null map, or one without result, the fields stay null, so isSuccess is false and
        // getAccessToken returns null.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) return;
        for (String value : result.split("&")) {
            // Only the first '=' splits a pair, so a value may itself contain '='. A pair without
            // '=' is skipped.
            int idx = value.indexOf('=');
            if (idx < 0) continue;
            String key = value.substring(0, idx);
            String v = value.substring(idx + 1);
            // Strips one pair of surrounding quotes. For example, result_code="200" gives 200,
            // while a lone quote character is kept because its length is 1.
            if (removeBrackets && v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                v = v.substring(1, v.length() - 1);
            }
            // Keys must match exactly, and a repeated key overwrites the earlier value.
            if ("result_code".equals(key)) resultCode = v;
            else if ("auth_code".equals(key)) authCode = v;
        }
    }

    public boolean isSuccess() {
        // TextUtils.equals treats null as unequal to the literals, so any missing field means
        // failure.
        return TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200");
    }

    public String getAccessToken() {
        return authCode;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "resultStatus=" + resultStatus + ", resultCode=" + resultCode;
    }
}
