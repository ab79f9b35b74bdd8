package com.netease.lottery.model

/**
 * 达人明星页- 达人model
 */
data class CelebrityExpertModel(
    var avatar: String? = null,
    var hasFollowed: Boolean = false,
    var nickname: String? = null,
    var accountType: Int = 0,
    var userId: Long = 0,
    var bAllRate: String? = null,
    var listName: String? = null
) : BaseModel()
