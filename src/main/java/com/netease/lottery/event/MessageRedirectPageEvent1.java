/*
 * Event extending BaseEvent that carries only an integer redirectType value.
 */
package com.netease.lottery.event;

public class MessageRedirectPageEvent1 extends BaseEvent {
    public int redirectType;
}
