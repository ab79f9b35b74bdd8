/*
 * Wraps one match for list display, carrying flags for changed data, a time refresh and deletion.
 */
package com.netease.lottery.model

/**
 * 赛事logo=》模块信息转换
 */
data class CompetitionListItemModel(

    var competition: AppMatchInfoModel? = null,

    // 数据是否改变了，需要刷新
    var updateFlag: Boolean = false,

    // 时间有刷新标志
    var updateTimeFlag: Boolean = false,

    var isDelete: Boolean = false,

    ) : BaseListModel() {

    /**
     * Returns an empty string when competition or its matchInfoId is null.
     */
    override fun getId(): String {
        return competition?.matchInfoId?.toString() ?: ""
    }
}
