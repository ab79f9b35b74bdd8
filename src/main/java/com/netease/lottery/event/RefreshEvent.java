package com.netease.lottery.event;

public class RefreshEvent {
    public static final int TYPE_FOOTBALL = 1;
    public static final int TYPE_BASKETBALL = 2;
    public static final int TYPE_FOLLOW = 3;

    public int type;
    public long expertId;
    public boolean followed;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
