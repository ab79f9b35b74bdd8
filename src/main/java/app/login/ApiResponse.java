package app.login;

import com.netease.urs.err.ErrorStyle;

/**
 * Result of a login request; the "result" JSON field fills resultCode.
 */
public class ApiResponse {

    @com.google.gson.annotations.SerializedName("result")
    private int resultCode;
    private String token;
    private String sessionId;
    private String redirectUrl;
    private boolean success;
    private String message;
    /**
     * Has only a setter here; nothing in this class reads it.
     */
    private boolean retry;
    /**
     * Tells callers how an error should be shown; it is null unless set.
     */
    private ErrorStyle errorStyle;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorStyle(ErrorStyle errorStyle) {
        this.errorStyle = errorStyle;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public ErrorStyle getErrorStyle() {
        return errorStyle;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
