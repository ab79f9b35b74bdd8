package com.netease.lottery.model

/**
 * 专家信息
 */
data class ExpertInfo(
    // 用户头像
    val avatar: String? = null,
    // 用户昵称
    val nickname: String? = null,
    // 文章数
    val threadNum: Int? = null,
    // 用户id
    val userId: Long? = null,
    // 用户直播间信息
    val liveRoom: UserLiveRoom,
    // 直播状态
    val roomStatus: Int? = null,
    // 账号类型 2-普通用户 10-体验编辑 20-正式编辑 30-内部编辑
    var accountType: Int? = null
) : BaseModel()
