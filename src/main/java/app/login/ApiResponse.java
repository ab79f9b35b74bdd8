/*
 * Carries one server reply: a result code, a data string with its iv and key, an encrypted flag, a
 * message, an IPv6 flag and an error style. It has only plain setters and getters, with no checks
 * or conversions.
 */
package app.login;

import com.netease.urs.err.ErrorStyle;

public class ApiResponse {

    /**
     * Gson fills resultCode from the JSON key "result"; the other fields carry no annotation and
     * keep their own names.
     */
    @com.google.gson.annotations.SerializedName("result")
    private int resultCode;
    private String data;
    private String iv;
    private String key;
    private boolean encrypted;
    private String message;
    private boolean ipv6;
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

    public void setData(String data) {
        this.data = data;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getData() {
        return data;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public ErrorStyle getErrorStyle() {
        return errorStyle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
