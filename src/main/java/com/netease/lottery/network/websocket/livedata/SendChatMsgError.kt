/*
 * Maps error codes returned when sending a chat message to a Chinese description. Most codes are
 * in the 11000001 block, but 42208 and 10000007 are not.
 */
package com.netease.lottery.network.websocket.livedata

/**
 * @desc 发言错误码
 */
enum class SendChatMsgError(var id: Int, var des: String) {
    CHAT_MSG_CONTENT_ERROR(11000001, "发言不符合规范"),
    CHAT_MSG_SEND_LIMIT_ERROR(11000002, "发言过快"),
    CHAT_MSG_CHECK_CONTENT_ERROR(11000003, "发文审核不通过"),
    CHAT_MSG_SEND_NICKNAME_ERROR(42208, "昵称不合规"),

    CHAT_USER_DENY_TALK_ERROR(11000005, "您的账号因发送违规言论，已被平台封禁"),

    CHAT_MSG_NO_LEVEL_ERROR(11000006, "聊天室等级需达到球童或开通VIP可发言"),
    //未订阅聊天室
    CHAT_MSG_UNSUB_CHATROOM_ERROR(10000007, "用户没有订阅改聊天室"),

}
