package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

/**
 * Answer to an SMS code request. When the server wants an upstream SMS instead, needUpMessage is
 * set and the user must send upCode to the number upMessage.
 */
@SDKExport
public class ReceiveSMSResult {
    private boolean needUpMessage;
    private String upCode;
    private String upMessage;

    public boolean isNeedUpMessage() {
        return needUpMessage;
    }

    public String getUpCode() {
        return upCode;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public void setNeedUpMessage(boolean needUpMessage) {
        this.needUpMessage = needUpMessage;
    }

    public void setUpCode(String upCode) {
        this.upCode = upCode;
    }

    public void setUpMessage(String upMessage) {
        this.upMessage = upMessage;
    }
}
