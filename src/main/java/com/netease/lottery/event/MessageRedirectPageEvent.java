/*
 * Serializable through BaseEvent; its redirect type and parameter are assigned directly.
 */
package com.netease.lottery.event;

public class MessageRedirectPageEvent extends BaseEvent {
    /**
     * 跳转类型，0为web，1为本地
     */
    public int redirectType;
    public String redirectParam;
}
