package com.netease.lottery.model

/**
 * Each field holds one page address, and any that is absent stays null.
 */
data class WebUrlModel(
    var analyze: String? = null,// 分析
    var play: String? = null,// 玩法
    var prospect: String? = null,// 临场
    var report: String? = null,// 情报
    var guestTeamUrl: String? = null,// 客场
    var homeTeamUrl: String? = null,// 主场
    var odds: String? = null,// 数据
    var live: String? = null//直播
) : BaseModel()
