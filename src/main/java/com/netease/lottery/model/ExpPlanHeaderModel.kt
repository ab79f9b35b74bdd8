/*
 * Bundles the optional parts of an expert plan header into one list model, each defaulting to
 * null.
 */
package com.netease.lottery.model

data class ExpPlanHeaderModel(
    var expertDetail: ExpDetailModel? = null,
    var questionAnsweringFunction: EntranceTipsModel? = null,
    var appExpertPackInfoVo: AppExpertPackInfoVo? = null,
    var appExpertInfoPackMatchVo: AppExpertInfoPackMatchVo? = null
) : BaseListModel()
