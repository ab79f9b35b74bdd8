/*
 * Bundles nullable match info and team history stats into one BaseModel.
 */
package com.netease.lottery.model

data class DishRoadListModel(
    var appMatchInfoVo: AppMatchInfoVoModel? = null,
    var teamHistoryGradeStatsVo: TeamHistoryGradeStatsVoModel? = null,
) : BaseModel()
