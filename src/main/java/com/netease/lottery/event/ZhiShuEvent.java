/*
 * Carries one int type code passed to the constructor; values are unchecked.
 */
package com.netease.lottery.event;

public class ZhiShuEvent {
    public int type;//0首次进入，1下拉刷新，2加载更多

    public ZhiShuEvent(int type) {
        this.type = type;
    }
}
