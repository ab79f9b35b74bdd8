package com.netease.lottery.model

/**
 * Values form set/undo pairs: 1 and 2 pin and unpin, 3 and 4 mute and unmute.
 */
const val NOTICE_POSITION_TOP = 1          //置顶
const val NOTICE_POSITION_UN_TOP = 2       //取消置顶
const val NOTICE_POSITION_TALK_BAN = 3     //禁言
const val NOTICE_POSITION_UN_BAN = 4        //取消禁言
