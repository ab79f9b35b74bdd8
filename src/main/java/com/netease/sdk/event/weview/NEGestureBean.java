package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

/**
 * Which horizontal swipes the page handles itself: left and right.
 */
public class NEGestureBean implements IPatchBean {

    boolean left;
    boolean right;

    public boolean isLeft() {
        return left;
    }

    public boolean isRight() {
        return right;
    }
}
