/*
 * List item of nullable ids, times and texts, plus non-null status and vipStatus with defaults.
 */
package com.netease.lottery.model

data class OptimizationMatchAnalyzeModel(
        var analyfenseId: Long? = null,
        var matchInfoId: Long? = null,
        var labelId: Int? = null,
        var recommend: String? = "",
        var recommendTime: Long? = null,
        var remove: String? = "",
        var removeTime: Long?,
        var relationData: String? = "",
        var relationDataId: Long? = null,
        var status: Int = 0,
        var vipStatus: Boolean = false,
        var eType: Int? = null
) : BaseListModel()
