/*
 * Lists the chat-room user levels, keyed by levelId 1 through 9, each with a Chinese display name
 * and one constant per id.
 */
package com.netease.lottery.network.websocket.livedata

enum class ChatUserLevel(var levelId:Int,var levelName:String) {
    // 运营临时授权用户
    CHAT_USER_LEVEL_1(1,"运营临时授权用户"),
    // 普通用户
    CHAT_USER_LEVEL_2(2,"普通用户"),
    // 钻石VIP用户
    CHAT_USER_LEVEL_3(3,"钻石VIP用户"),
    // 至尊卡用户
    CHAT_USER_LEVEL_4(4,"至尊卡用户"),
    // 聊天室普通专家
    CHAT_USER_LEVEL_5(5,"聊天室普通专家"),
    // 聊天室驻场专家
    CHAT_USER_LEVEL_6(6,"聊天室驻场专家"),
    // 聊天室管理员
    CHAT_USER_LEVEL_7(7,"聊天室管理员"),
    // 付费VIP会员
    CHAT_USER_LEVEL_8(8,"付费VIP会员"),
    // 普通用户（VIP切换）
    CHAT_USER_LEVEL_9(9,"普通用户（VIP切换）")
}
