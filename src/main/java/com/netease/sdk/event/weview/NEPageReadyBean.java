/*
 * Holds one flag, requirePreloadData, which starts true and is changed only through its setter.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

public class NEPageReadyBean implements IPatchBean {

     boolean requirePreloadData = true;

    public boolean isRequirePreloadData() {
        return requirePreloadData;
    }

    public void setRequirePreloadData(boolean ready) {
        this.requirePreloadData = ready;
    }
}
