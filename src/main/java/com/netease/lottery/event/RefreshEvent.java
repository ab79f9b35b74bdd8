package com.netease.lottery.event;

public class RefreshEvent {
    public static final int TYPE_FOOTBALL = 1;
    public static final int TYPE_BASKETBALL = 2;
    public static final int TYPE_FOLLOW = 3;
    /** Sent by the old plan detail after a follow (source expert); its own subscriber skips TYPE_DEFAULT. */
    public static final int TYPE_EXPERT = 4;
    public static final int TYPE_DEFAULT = 0;

    public int type;
    public long expertId;
    public boolean followed;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public RefreshEvent(int source, int type) {
        this(type);
    }
}
