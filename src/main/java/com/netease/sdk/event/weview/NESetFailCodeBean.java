/*
 * Carries one fail type code string, which has no default value, through a getter and setter.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

public class NESetFailCodeBean implements IPatchBean {
    private String failType;

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }
}
