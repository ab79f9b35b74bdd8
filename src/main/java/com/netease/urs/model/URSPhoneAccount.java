/*
 * Adds to a login result the product name and the verification time that a phone-account login
 * returns, the latter read from the JSON key "verify_time".
 */
package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

import com.google.gson.annotations.SerializedName;

@SDKExport
public class URSPhoneAccount extends LoginResult {

    private String product;

    /**
     * Left at 0 when the response omits "verify_time".
     */
    @SerializedName("verify_time")
    private long verifyTime;

    public String getProduct() {
        return product;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    @Override
    public String toString() {
        // Prints the inherited fields directly, followed by the two fields declared here.
        return "URSPhoneAccount{"
                + "token='" + token + '\''
                + ", username='" + username + '\''
                + ", aliasuser='" + aliasuser + '\''
                + ", hasPassword=" + hasPassword
                + ", captchaType='" + captchaType + '\''
                + ", verifyTime=" + verifyTime
                + ", product='" + product + '\''
                + '}';
    }
}
