/*
 * Account data for a user; each field is a nullable val defaulting to null, so callers may omit
 * any of them.
 */
package com.netease.lottery.model

data class UserInfoVo(
    val avatar: String? = null,
    val chatPoint: Int? = null,
    val nickname: String? = null,
    val redCurrency: Double? = null,
    val ticketCount: Int? = null,
    val unReadMessage: Int? = null,
    val userEvalAdminReplay: String? = null,
    val userId: Int? = null
) : BaseModel()
