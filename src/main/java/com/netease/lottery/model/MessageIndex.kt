/*
 * Holds message counts, unread flags and message lists for three categories: system, account and
 * evaluation. Every field is nullable and defaults to null, so a missing category stays null
 * rather than empty.
 */
package com.netease.lottery.model

data class MessageIndex(
    var allMsgCount: Int? = null,       //消息总数
    var allSystemMsgCount: Int? = null,     //系统消息总数
    var systemMsgRedPoint: Boolean? = null, //系统消息是否有未读
    var systemMsg: List<MessageModel>? = null,
    var allAccountMsg: Int? = null,     //账户消息总数
    var accountMsgRedPoint: Boolean? = null,    //账户消息是否有未读
    var accountMsg: List<MessageModel>? = null,
    var allEvaluateMsg: Int? = null,    //评价消息总数
    var evaluateMsgRedPoint: Boolean? = null,   //评价消息是否有未读
    var evaluateMsg: List<MessageModel>? = null
) : BaseModel()
