/*
 * Lists the show-room chat message kinds. Each ties an id in the 1000 range and a type string to
 * its payload class. Id 1000 carries no class.
 */
package com.netease.lottery.network.websocket.livedata

import com.netease.lottery.model.LiveChatMsg
import com.netease.lottery.model.LiveChatTopicMsg
import java.lang.reflect.Type

//秀场聊天
enum class LiveExpChat(val id: Int, val type: String,val java:Type?) {
    /**
     * With an empty type and a null Type, there is no payload class for this kind.
     */
    LIVE_CHAT_MSG_TIPS(1000,"", null), //p2p 信息 比如：直播间结束，禁言，删除
    LIVE_CHAT_MSG(1001,"liveChatMsg",LiveChatMsg::class.java), //新用户聊天消息
    LIVE_CHAT_NOTICE(1002,"liveChatNotice",LiveChatTopicMsg::class.java), //公告
    LIVE_CHAT_EXP_MSG(1004,"liveChatExpMsg",LiveChatMsg::class.java), //表情
    LIVE_CHAT_EXP_MSG_DEL(1006,"liveChatExpMsgDel",LiveChatMsg::class.java), //删除
}
