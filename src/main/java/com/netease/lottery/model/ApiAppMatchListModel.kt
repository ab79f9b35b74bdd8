/*
 * Pairs two nullable lists of AppMatchInfoModel: unfinished matches and all alternatives.
 */
package com.netease.lottery.model

data class ApiAppMatchListModel(
    var matchList: List<AppMatchInfoModel>? = null,       //未结束
    var matchListMore: List<AppMatchInfoModel>? = null    //全部备选
): BaseModel()
