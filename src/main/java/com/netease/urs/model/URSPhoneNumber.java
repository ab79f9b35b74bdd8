package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

/**
 * The masked phone number of the SIM, as the operator's one-pass service gives it.
 */
@SDKExport
public class URSPhoneNumber {
    private String phoneNumber;
    private String operatorType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOperatorType() {
        return operatorType;
    }
}
