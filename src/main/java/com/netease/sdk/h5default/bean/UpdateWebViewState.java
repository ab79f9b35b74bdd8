/*
 * Carries a web page state string, meant to match one of the three STATE_TYPE constants, together
 * with a flag saying whether a refresh should follow. The state is not checked against the
 * constants, and the flag is false unless set.
 */
package com.netease.sdk.h5default.bean;

import com.netease.sdk.idInterface.IPatchBean;

public class UpdateWebViewState implements IPatchBean {
    /** Web被置于后台 */
    public static final String STATE_TYPE_INACTIVE = "inactive";
    /** Web进入前台 */
    public static final String STATE_TYPE_ACTIVE = "active";
    /** Web页面销毁前 */
    public static final String STATE_TYPE_BEFOREDESTROY = "beforeDestroy";

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null until setState is called; any string is accepted.
     */
    private String state;
    // 是否应当触发刷新
    private boolean refreshingExpected;

    public UpdateWebViewState() {
    }

    public boolean isRefreshingExpected() {
        return refreshingExpected;
    }

    public void setRefreshingExpected(boolean refreshingExpected) {
        this.refreshingExpected = refreshingExpected;
    }
}
