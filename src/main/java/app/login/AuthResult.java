package app.login;

import com.netease.urs.err.URSException;

/**
 * What a platform authorization gave: an access token or an authorization code (with the
 * platform's own data), or the error.
 */
public class AuthResult {
    private String accessToken;
    private String code;
    private Object data;
    private URSException error;

    public AuthResult setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AuthResult setCode(String code) {
        this.code = code;
        return this;
    }

    public AuthResult setData(Object data) {
        this.data = data;
        return this;
    }

    public AuthResult setError(URSException error) {
        this.error = error;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public URSException getError() {
        return error;
    }
}
