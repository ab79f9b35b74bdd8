package com.netease.lottery.model

import com.netease.lottery.widget.indexlib.IndexBar.bean.BaseIndexBean

/**
 * 包装AskExpModel，让其可以支持IndexBar
 */
data class WrapIndexAskExpItemInfoModel(
    var infoModel: AskExpModel,
    var top: Boolean  //是否置顶
) : BaseIndexBean() {
    /**
     * 是否显示Suspension
     * 就是要不要显示 大 A,B ,C 这些，置顶的不显示
     */
    override fun isShowSuspension(): Boolean {
        // Pinned items hide the letter header and all others show it.
        return !top
    }

    /**
     * 目标
     * 就是 大 A,B ,C 这些
     */
    override fun target(): String {
        // A null firstChar becomes an empty target.
        return infoModel.firstChar ?: ""
    }
}
