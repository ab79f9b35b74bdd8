package com.netease.lottery.model

/**
 *  赛事详情返回Model
 */
data class CompetitionProject(

    var aiPackInfo: AiPackInfo? = null,

    var analyzeData: AnalyzeDataModel? = null,

    /**
     * 今日预测数据统计
     */
    var orderStat: OrderStatModel? = null,

    var planList: List<SelectProjectModel>? = null,

    var aiPlan: List<SelectProjectModel>? = null,

    var matchInfo: MatchInfoModel? = null,

) : BaseListModel()
