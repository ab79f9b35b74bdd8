/*
 * Holds the fields of a QQ authorization JSON reply. parse copies each known key into a public
 * field through org.json's opt accessors, so absent keys become empty strings and a missing expiry
 * becomes the current time. hasAccessToken tells whether a usable token came back.
 */
package app.login;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * QQ授权返回的json数据
 */
public class QqAuthResult {

    public String ret;
    public String openId;
    public String accessToken;
    public String payToken;
    public String pf;
    public String pfKey;
    public String loginCost;
    public String queryAuthorityCost;
    public String authorityCost;
    /**
     * Absolute expiry in epoch milliseconds, not the relative seconds from the JSON; expires_in
     * 7200 yields now + 7,200,000 ms.
     */
    public long expiresIn;
    public String message;

    /**
     * Returns null for anything that is not a JSONObject, including null.
     */
    public static QqAuthResult parse(Object data) {
        if (data instanceof JSONObject) {
            QqAuthResult result = new QqAuthResult();
            JSONObject jsonObject=(JSONObject)data;
            // 调用接口返回的错误码
            result.ret = jsonObject.optString("ret");
            // 用户openid
            result.openId = jsonObject.optString("openid");
            // 令牌
            result.accessToken = jsonObject.optString("access_token");
            // 支付令牌
            result.payToken = jsonObject.optString("pay_token");
            //过期时间
            result.expiresIn = System.currentTimeMillis() + jsonObject.optLong("expires_in") * 1000;

            result.pf = jsonObject.optString("pf");
            result.pfKey = jsonObject.optString("pfkey");

            result.message = jsonObject.optString("msg");
            result.loginCost = jsonObject.optString("login_cost");
            result.queryAuthorityCost = jsonObject.optString("query_authority_cost");
            result.authorityCost = jsonObject.optString("authority_cost");
            return result;
        }
        return null;
    }

    /**
     * True only when accessToken is neither null nor empty; parse stores "" when the token is
     * missing.
     */
    public boolean hasAccessToken() {
        return !TextUtils.isEmpty(accessToken);
    }

    @Override
    public String toString() {
        // loginCost is left out of this text.
        return "ret: " + ret +
                ", openid: " + openId +
                ", access_token: " + accessToken +
                ", pay_token: " + payToken +
                ", expires_in: " + expiresIn +
                ", pf: " + pf +
                ", pfkey: " + pfKey +
                ", msg: " + message +
                ", query_authority_cost: " + queryAuthorityCost +
                ", authority_cost: " + authorityCost;
    }


}
