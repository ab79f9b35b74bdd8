/*
 * Holds optional starting and surprise match lists plus one last match.
 */
package com.netease.lottery.model

data class MatchTopModel(
    var startingList: List<AppMatchInfoModel>? = null,
    var surpriseList: List<AppMatchInfoModel>? = null,
    var lastMatchVo: AppMatchInfoModel? = null,
) : BaseModel()
