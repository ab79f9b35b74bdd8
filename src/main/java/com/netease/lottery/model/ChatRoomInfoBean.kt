/*
 * Holds a live chat room's details in one mutable object: config, top and bottom notices, experts,
 * the user, message history, grabbable red packets and votes. The unread @-me list is a
 * CopyOnWriteArrayList, whose iterators see a snapshot, so it can be looped over while entries are
 * added or removed. Most fields default to null.
 */
package com.netease.lottery.model

import com.netease.lottery.network.websocket.model.BodyModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 直播间详情
 */
data class ChatRoomInfoBean(
    var config: ConfigBean? = null,
    var status: Int = 0,
    var subCount: Int = 0,//关注数量
    var bottomNotice: BottomNoticeBean? = null,//底部公告
    var topNotice: TopNoticeBean? = null,//顶部公告
    var redidentExpert: List<ExpDetailModel>? = null,//专家
    var user: UserBean? = null,
    var historyMsg: List<BodyModel>? = null,//历史消息
    var atMeNotReadHistoryMsg: CopyOnWriteArrayList<BodyModel>? = null,//@我的未读历史消息
    var userTopNoticeList: List<NoticeContentBean>? = null,//公告历史
    var canGrabPack: List<BodyModel>? = null, // 可抢的红包列表
    var userVoteList: List<Long>? = null, // 投票过的vote
    var pointVoteNum: Int? = null,
    var splitVoteInfo: VoteInfo? = null,
    var msgList: List<BodyModel>? = null,
    var roomVo: UserLiveRoom? = null,
    var topMsg: BodyModel? = null, // 置顶消息
    var userInfoVo: LiveChatUserInfoVo? = null,
) : BaseListModel()

/**
 * The four codes pair up as pin/unpin and mute/unmute; their distinct values let one Int carry the
 * action.
 */
const val NOTICE_POSITION_TOP = 1          //置顶
const val NOTICE_POSITION_UN_TOP = 2       //取消置顶
const val NOTICE_POSITION_TALK_BAN = 3     //禁言
const val NOTICE_POSITION_UN_BAN = 4        //取消禁言
