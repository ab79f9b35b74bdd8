package com.netease.lottery.model

//个人信息
data class CommonUserData(
    var avatar: String? = null, var chatPourLevel: List<ChatPourLevel>? = null,
    var nickname: String? = null, var userId: Int? = null, var vipLevel: List<VipLevel>? = null
) : BaseModel()
