/*
 * User summary data class; each field is a nullable val that defaults to null.
 */
package com.netease.lottery.model

data class UserInfo(
    //是否专家
    val isExpert: Boolean? = null,
    //用户昵称
    val nickname: String? = null,
    //用户ID
    val userId: Int? = null,
    val vipToCommon: Boolean? = null
) : BaseModel()
