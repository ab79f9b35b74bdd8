package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

/**
 * Sent by a page that wants to confirm a back press itself.
 */
public class NEPageBackConfirm implements IPatchBean {

    boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
