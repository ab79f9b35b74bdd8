/*
 * Reports whether a phone-number account exists and whether it has a password set, as read from
 * JSON.
 */
package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

import com.google.gson.annotations.SerializedName;

@SDKExport
public class PhoneAccountCheckResult {

    private boolean exist;

    /**
     * Maps the JSON key "passSet"; unlike the other result classes this flag has no initializer,
     * so a missing key reads as false.
     */
    @SerializedName("passSet")
    private boolean hasPassword;

    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public String toString() {
        return "PhoneAccountCheckResult{"
            + "exist=" + exist
            + ", hasPassword=" + hasPassword
            + '}';
    }
}
