/*
 * Holds an optional message list with its total count.
 */
package com.netease.lottery.model

data class MessageInfo(
    val allMsg: List<MessageModel>? = null,
    val allMsgCount: Int? = null
) : BaseModel()
