/*
 * Lists the chat-room message kinds. Each constant ties the numeric typeId carried in a message
 * body to a type string and to the model class given as a java.lang.reflect.Type. WSModelFilter
 * matches body.typeId against CHAT_ATME_MSG_INFO.id and then expects the body's dataObject to be
 * that constant's class, ChatAtmeMsgEventModel. So the class set here is what a message of that id
 * is expected to hold.
 */
package com.netease.lottery.network.websocket.livedata

import com.netease.lottery.network.websocket.model.AtHisDivInfo
import com.netease.lottery.network.websocket.model.BeAboutTOModel
import com.netease.lottery.network.websocket.model.BottomNoticeModel
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.network.websocket.model.ChatCompetitionResultModel
import com.netease.lottery.network.websocket.model.ChatGameSplitModel
import com.netease.lottery.network.websocket.model.ChatGiftMessageModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageMessageModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageResultMessageModel
import com.netease.lottery.network.websocket.model.ChatGroupBuyShareMessageModel
import com.netease.lottery.network.websocket.model.ChatHotSchemeModel
import com.netease.lottery.network.websocket.model.ChatResidentExpertModel
import com.netease.lottery.network.websocket.model.ChatRoomCloseEventModel
import com.netease.lottery.network.websocket.model.ChatUserMedalUpdateModel
import com.netease.lottery.network.websocket.model.EntranceNoticeModel
import com.netease.lottery.network.websocket.model.GetPrizeMessageModel
import com.netease.lottery.network.websocket.model.LiveChatCloseModel
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.network.websocket.model.PointVotePushModel
import com.netease.lottery.network.websocket.model.TaskSendMessageModel
import com.netease.lottery.network.websocket.model.TopNoticeModel
import com.netease.lottery.network.websocket.model.WelcomTipModel
import java.lang.reflect.Type

/**
 * 聊天室
 */
enum class LiveChat(val id: Int, val type: String,val java:Type) {
    /**
     * Id 0 is the close message. No constant uses ids 3, 9, 10, 11 or 16.
     */
    LIVE_CHAT_CLOSE(0, "close",LiveChatCloseModel::class.java),
    TOP_ANNOUNCE(1,"topNotice", TopNoticeModel::class.java),
    BOTTOM_ANNOUNCE(2, "bottomNotice", BottomNoticeModel::class.java),
    CHAT_MESSAGE_ENTITY(4, "chatMessage", MessageModel::class.java),
    WELCOME_TIPS_ENTITY(5, "welcomeTips", WelcomTipModel::class.java),
    BEABOUTTO_MATCH_ENTITY(6,"beabouttoMatch", BeAboutTOModel::class.java),
    CHAT_RESIDENTEXPERT_ENTITY(7,"chatResidentExpert", ChatResidentExpertModel::class.java),
    GET_PRIZE_MESSAGE_ENTITY(8,"getPrizeMessage", GetPrizeMessageModel::class.java),
    CHAT_USER_MEDAL_UPDATE(12,"chatUserMedalUpdate", ChatUserMedalUpdateModel::class.java),
    /**
     * WSModelFilter uses id 13 to pick out @-me messages that it may drop.
     */
    CHAT_ATME_MSG_INFO(13,"chatAtmeMsgInfo", ChatAtmeMsgEventModel::class.java),
    CHAT_ROOM_CLOSE(14,"chatRoomCloseEventModel", ChatRoomCloseEventModel::class.java),
    CHAT_GROUP_BUY_SHARE(15,"chatGroupBugShareModel", ChatGroupBuyShareMessageModel::class.java),
    CHAT_GRAB_RED_PACKAGE(17,"chatGrabRedPackageMessageModel", ChatGrabRedPackageMessageModel::class.java),
    CHAT_GRAB_RED_PACKAGE_RESULT(18,"chatGrabRedPackageResultMessageModel", ChatGrabRedPackageResultMessageModel::class.java),
    /**
     * Id 19 is carried as a ChatGiftMessageModel even though its type string matches the one on id
     * 18.
     */
    CHAT_GIFT(19,"chatGrabRedPackageResultMessageModel", ChatGiftMessageModel::class.java),
    CHAT_POINT_VOTE_PUSH(20,"chatMatchVoteInfo", PointVotePushModel::class.java),
    CHAT_HOT_SCHEME(21,"chatHotSchemeModel", ChatHotSchemeModel::class.java),
    CHAT_COMPETITION_RESULT(22,"chatCompetitionResultModel", ChatCompetitionResultModel::class.java),
    CHAT_TASK_SEND_MESSAGE(23,"taskSendMessageModel", TaskSendMessageModel::class.java),
    /**
     * Id 24 is the last of the consecutive block of server ids.
     */
    ENTRANCE_NOTICE_1(24,"userInChat", EntranceNoticeModel::class.java),

    /**
     * Ids 10001 and 10002 sit far above the rest, so they never collide with the low block.
     */
    AT_HIS_DIV_INFO(10001,"atHisDivInfo", AtHisDivInfo::class.java),
    CHAT_GAME_SPLIT(10002,"chatGameSplit", ChatGameSplitModel::class.java),

}
