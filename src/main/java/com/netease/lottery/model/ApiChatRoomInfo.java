/*
 * Response whose data payload is a ChatRoomInfoBean for one chat room.
 */
package com.netease.lottery.model;

public class ApiChatRoomInfo extends ApiBase {
    public ChatRoomInfoBean data;
}
