/*
 * Bundles four optional parts of a match scheme header, each null until set.
 */
package com.netease.lottery.model

data class MatchSchemeHeaderModel(
    var aiPackInfo: AiPackInfo? = null,
    var analyzeData: AnalyzeDataModel? = null,
    var orderStat: OrderStatModel? = null,
    var matchInfo: MatchInfoModel? = null,
) : BaseListModel()
