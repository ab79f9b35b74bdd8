/*
 * Holds one fixed lookup table from a combined message key to a reflection Type. Each key joins a
 * channel's type value from MQ and an entry's id with an underscore. Each value is the `java`
 * value of that same entry, so a caller holding both identifiers of an incoming message can pick
 * its Type. The table is filled once, when the object is first used, and is read out only through
 * getTypeMap.
 */
package app.livechat

import com.netease.lottery.network.websocket.livedata.CommentEvent
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.livedata.LiveExpChat
import com.netease.lottery.network.websocket.livedata.LiveExpRoomState
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive

import java.lang.reflect.Type

/**
 * A single shared instance, so every caller of getTypeMap sees the same table.
 */
object LiveChatTypeMap {
/**
 * Pairs are grouped by channel, and each key is built by string concatenation, so a channel type
 * "A" and an id 7 would give "A_7". The entries under CHAT_ATME_MSG_EVENT take their ids from
 * LiveChat rather than from a separate group. If two pairs ever produced the same string,
 * hashMapOf would keep only the later one. A lookup for an absent key returns null, and the
 * declared Type? value type also allows null for a key that is present.
 */
private val typeMap = hashMapOf<String, Type?>(
        MQ.MATCH_EVENT.type + "_" + MatchLive.MATCH_LIST_FOOTBALL.id to MatchLive.MATCH_LIST_FOOTBALL.java,
        MQ.MATCH_EVENT.type + "_" + MatchLive.MATCH_LIST_BASKETBALL.id to MatchLive.MATCH_LIST_BASKETBALL.java,
        MQ.MATCH_EVENT.type + "_" + MatchLive.MATCH_LIST_MATCH_LIST_FOLLOW_HIT.id to MatchLive.MATCH_LIST_MATCH_LIST_FOLLOW_HIT.java,
        MQ.MATCH_EVENT.type + "_" + MatchLive.MATCH_LIST_BASKETBALL_FOLLOW_HINT.id to MatchLive.MATCH_LIST_BASKETBALL_FOLLOW_HINT.java,

        MQ.MATCH_LIVE.type + "_" + MatchLive.MATCH_DETAIL_TOP_SCORE_LIVE.id to MatchLive.MATCH_DETAIL_TOP_SCORE_LIVE.java,

        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_MESSAGE_ENTITY.id to LiveChat.CHAT_MESSAGE_ENTITY.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.LIVE_CHAT_CLOSE.id to LiveChat.LIVE_CHAT_CLOSE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.TOP_ANNOUNCE.id to LiveChat.TOP_ANNOUNCE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.BOTTOM_ANNOUNCE.id to LiveChat.BOTTOM_ANNOUNCE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.BEABOUTTO_MATCH_ENTITY.id to LiveChat.BEABOUTTO_MATCH_ENTITY.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_RESIDENTEXPERT_ENTITY.id to LiveChat.CHAT_RESIDENTEXPERT_ENTITY.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.GET_PRIZE_MESSAGE_ENTITY.id to LiveChat.GET_PRIZE_MESSAGE_ENTITY.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_USER_MEDAL_UPDATE.id to LiveChat.CHAT_USER_MEDAL_UPDATE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_GROUP_BUY_SHARE.id to LiveChat.CHAT_GROUP_BUY_SHARE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_GRAB_RED_PACKAGE.id to LiveChat.CHAT_GRAB_RED_PACKAGE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id to LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_GIFT.id to LiveChat.CHAT_GIFT.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_POINT_VOTE_PUSH.id to LiveChat.CHAT_POINT_VOTE_PUSH.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_HOT_SCHEME.id to LiveChat.CHAT_HOT_SCHEME.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_COMPETITION_RESULT.id to LiveChat.CHAT_COMPETITION_RESULT.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.CHAT_TASK_SEND_MESSAGE.id to LiveChat.CHAT_TASK_SEND_MESSAGE.java,
        MQ.LIVE_CHAT.type + "_" + LiveChat.ENTRANCE_NOTICE_1.id to LiveChat.ENTRANCE_NOTICE_1.java,

        MQ.COMMENT_EVENT.type + "_" + CommentEvent.SurpriseEvent.id to CommentEvent.SurpriseEvent.java,

        MQ.CHAT_ATME_MSG_EVENT.type + "_" + LiveChat.CHAT_ATME_MSG_INFO.id to LiveChat.CHAT_ATME_MSG_INFO.java,
        MQ.CHAT_ATME_MSG_EVENT.type + "_" + LiveChat.CHAT_ROOM_CLOSE.id to LiveChat.CHAT_ROOM_CLOSE.java,

        MQ.LIVE_EXP_CHAT.type + "_" + LiveExpChat.LIVE_CHAT_MSG.id to LiveExpChat.LIVE_CHAT_MSG.java,
        MQ.LIVE_EXP_CHAT.type + "_" + LiveExpChat.LIVE_CHAT_NOTICE.id to LiveExpChat.LIVE_CHAT_NOTICE.java,
        MQ.LIVE_EXP_CHAT.type + "_" + LiveExpChat.LIVE_CHAT_EXP_MSG.id to LiveExpChat.LIVE_CHAT_EXP_MSG.java,
        MQ.LIVE_EXP_CHAT.type + "_" + LiveExpChat.LIVE_CHAT_EXP_MSG_DEL.id to LiveExpChat.LIVE_CHAT_EXP_MSG_DEL.java,

        MQ.LIVE_EXP_ROOM_STATE.type + "_" + LiveExpRoomState.LIVE_CHAT_ROOM_STATE.id to LiveExpRoomState.LIVE_CHAT_ROOM_STATE.java,
        MQ.LIVE_EXP_ROOM_STATE.type + "_" + LiveExpRoomState.LIVE_CHAT_TASK_MSG.id to LiveExpRoomState.LIVE_CHAT_TASK_MSG.java
)

/**
 * Returns the map object itself rather than a copy; since it is a mutable HashMap, a change made
 * through the result is seen by every later caller.
 */
fun getTypeMap() = typeMap
}
