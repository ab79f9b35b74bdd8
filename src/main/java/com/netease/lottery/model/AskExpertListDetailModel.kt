package com.netease.lottery.model

/*
* <code>remainWishCardnum</code>
* :剩余愿望卡数
* <code>hasUnreadRepliedTopic</code>
* :是否有未读的话题被回复
* */

data class AskExpertListDetailModel(
    var expertList: List<AskExpModel>? = null,
    var remainWishCardnum: Int? = null,
    var hasUnreadRepliedTopic: Boolean? = null
) : BaseModel()
