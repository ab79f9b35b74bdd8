/*
 * Carries an optional match list plus pollTime, both null unless set.
 */
package com.netease.lottery.model

data class AppWidgetModel(
    val matchInfoList: List<AppMatchInfoModel>? = null,
    val pollTime: Long? = null
): BaseModel()
