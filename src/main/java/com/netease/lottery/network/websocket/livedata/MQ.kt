/*
 * Names the top-level message channels. WSModelFilter compares headers.mq against a constant's
 * type string, not its id.
 */
package com.netease.lottery.network.websocket.livedata

enum class MQ(var id: Int,var type:String) {
    /**比赛事件*/
    MATCH_EVENT(1,"matchEvent"),
    /**比赛列表*/
    MATCH_LIVE(2,"matchLive"),
    /**聊天*/
    LIVE_CHAT(3,"liveChat"),
    /** VIP聊天*/
    VIP_CHAT(4,"vipChat"),
    /** 评论事件*/
    COMMENT_EVENT(5,"commentEvent"),
    CHAT_ATME_MSG_EVENT(6,"chatAtMeMsgEvent"),
    LIVE_EXP_CHAT(7,"liveBarrage"), //秀场聊天
    LIVE_EXP_ROOM_STATE(8,"liveRoomEvent"), //直播间事件（比如进入聊天室）
}
