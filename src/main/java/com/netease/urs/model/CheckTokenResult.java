/*
 * Carries the outcome of a token check as a plain bean whose fields Gson fills from JSON. The
 * SerializedName annotations map the "verify_time" and "flagPass" keys onto camel-case fields. It
 * holds no logic beyond getters, setters and a toString that prints all six fields for logs.
 */
package com.netease.urs.model;

import androidx.annotation.NonNull;

import com.netease.urs.annotation.SDKExport;

import com.google.gson.annotations.SerializedName;

/**
 * token校验结果
 */
@SDKExport
public class CheckTokenResult {

    private String aliasuser;

    private long loginTime;

    private String product;

    private String username;

    /**
     * The JSON key "verify_time" lands here; a response without it leaves the value at 0.
     */
    @SerializedName("verify_time")
    private long verifyTime;

    /**
     * 是否设置过密码。true：有密码。false：无密码。
     */
    @SerializedName("flagPass")
    private boolean hasPassword = true;

    public String getAliasuser() {
        return aliasuser;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getProduct() {
        return product;
    }

    public String getUsername() {
        return username;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    /**
     * Returns true unless a response or a setter supplied false, because the field starts as true
     * and a missing "flagPass" key leaves that default in place.
     */
    public boolean hasPassword() {
        return hasPassword;
    }

    public void setAliasuser(String aliasuser) {
        this.aliasuser = aliasuser;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, and shows the password
        // flag as hasPassword rather than flagPass.
        return "CheckTokenResult{"
                + "verifyTime=" + verifyTime
                + ", product='" + product + '\''
                + ", loginTime=" + loginTime
                + ", username='" + username + '\''
                + ", aliasuser='" + aliasuser + '\''
                + ", hasPassword=" + hasPassword
                + '}';
    }
}
