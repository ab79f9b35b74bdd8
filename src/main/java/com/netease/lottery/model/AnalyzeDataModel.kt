package com.netease.lottery.model

/**
 * Every field defaults to null, so an absent value stays null, not false or zero; test unlock and
 * hasAnalyze against true.
 */
data class AnalyzeDataModel(
    var analyzePlayData: List<AnalyzePlayData>? = null,        // 赛事分析
    var bjAnalyzePlayData: List<AnalyzePlayData>? = null,      // 北京单场
    var categoryName: String? = null,   // 玩法名称
    var hasAnalyze: Boolean? = null,    // 是否有分析
    var matchThreadCount: Int? = null,  // 相关信息（帖子）数量
    var unlock: Boolean? = null,        // true：解锁,  false: 没有解锁
    var unlockTips: String? = null,    // 赛事分析提示文案（未解锁状态展示）
    var matchStatus: Int? = null,      // 0:未开始, 1:未开始含已截止, 2:进行中, 3:已结束, 4:已取消
    var xSevenCount:Int? = null        // x串1的数量
): BaseListModel()
