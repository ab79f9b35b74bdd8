/*
 * Holds one response for an expert's plan page: the expert profile, plans on sale and past plans,
 * monthly odds, hit and earning statistics, question-and-answer entry and topic, and pack and AI
 * expert data. Every property is mutable and defaults to null, except showTableStatus, which
 * defaults to 0, so any part missing from the data stays null.
 */
package com.netease.lottery.model

/**
 * As a data class, equals, hashCode and copy cover only these constructor properties, not state
 * inherited from BaseListModel.
 */
data class ExpPlanListModel(
    /**
     * 专家信息
     */
    var expertDetail: ExpDetailModel? = null,
    /**
     * 在售的推荐
     */
    var inSalePlanList: List<ExpPlanModelInSale>? = null,
    /**
     * 各玩法单月赔率
     */
    var monthAveOddsList: List<MonthAveOddsModel>? = null,
    /**
     * 历史推荐
     */
    var outSalePlanList: List<ExpPlanModelOutSale>? = null,
    /**
     * 问答功能入口文案
     */
    var questionAnsweringFunction: EntranceTipsModel? = null,
    var recentThreadWin: RecentThreadWinModel? = null,
    /**
     * 各玩法单月所有命中
     */
    var tacticStatList: List<TacticStatModel>? = null,
    var earningRateList: List<EarningRateListModel>? = null,
    var showTableStatus: Int = 0,
    /**
     * 提问主题
     */
    var questionAnsweringTopicVo: QuestionAnsweringTopicVo? = null,
    var appExpertPackInfoVo: AppExpertPackInfoVo? = null,
    var aiExpertInfoVo: AiExpertInfoVo? = null,
    var appExpertInfoPackMatchVo: AppExpertInfoPackMatchVo? = null,
) : BaseListModel()
