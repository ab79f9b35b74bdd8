/*
 * Carries a nullable nickname, talk status and user id, each defaulting to null.
 */
package com.netease.lottery.model

data class LiveChatUserInfoVo(
    val nickname: String? = null,
    val talkStatus: Int? = null,
    val userId: Int? = null,
) : BaseModel()
