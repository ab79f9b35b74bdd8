/*
 * Holds the outcome of a third-party login as a numeric type plus an OAuth code, an access token
 * or an error payload, built only through the three static factories. toResult turns it into an
 * AuthResult. Type 1 is used for both success factories and 16 for errors, and any object whose
 * fields do not fit its type becomes a generic error.
 */
package app.login;

import android.text.TextUtils;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.AuthChannel;

/***
 * 第三方登录，反馈的结果
 */
public class AuthResult2 {
    public int resultType ;
    public String oauthCode ;
    protected Object payload; // 其他额外信息
    protected String accessToken;
    public int code ;
    public AuthChannel channel = AuthChannel.UNKNOWN;

    private AuthResult2(int _type) {
        this.resultType = _type;
    }

    public static AuthResult2 ofError(URSException e) {
        AuthResult2 ar = new AuthResult2(16);
        ar.code = e.code;
        ar.payload = e;
        return ar;
    }

    public static AuthResult2 ofOauthCode(String oauthCode) {
        AuthResult2 ar = new AuthResult2(1);
        ar.oauthCode = oauthCode;
        return ar;
    }

    public static AuthResult2 ofAccessToken(String token, Object obj) {
        AuthResult2 ar = new AuthResult2(1);
        ar.accessToken = token;
        ar.payload = obj;
        return ar;
    }

    /**
     * A type-1 result succeeds if either the token or the code is non-empty. A type-16 result
     * needs an URSException payload. Everything else falls through to URS_ERROR with a diagnostic
     * message; for example, ofOauthCode("") gives "resultCode = 1 ; accessToken = null ; oauthCode
     * = ".
     */
    public AuthResult toResult() {
        if (resultType == 1) {
            if (!TextUtils.isEmpty(accessToken) || !TextUtils.isEmpty(oauthCode)) {
                return new AuthResult().setAccessToken(accessToken).setCode(oauthCode).setData(payload);
            }
        } else if (resultType == 16 && payload instanceof URSException) {
            return new AuthResult().setError((URSException) payload);
        }
        String msg = "三方授权失败，resultCode = " + resultType + " ; accessToken = " + accessToken + " ; oauthCode = " + oauthCode;
        if (payload != null) {
            msg += " ；result = " + payload.toString();
        }
        return new AuthResult().setError(URSException.create(SDKCode.URS_ERROR, msg));
    }
}
