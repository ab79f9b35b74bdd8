package com.netease.lottery.model

/**
 * <br>ClassName:   ApiChatMsgRespons
 */
data class ApiChatMsgRespons(var content: String? = null) : ApiBase()
