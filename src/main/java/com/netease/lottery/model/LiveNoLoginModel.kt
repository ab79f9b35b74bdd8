/*
 * Wraps an optional tips string in a list model and reuses it as the id.
 */
package com.netease.lottery.model

//直播间列表-未登录
data class LiveNoLoginModel(
    val tips: String? = null,
) : BaseListModel() {
    /**
     * When tips is null, the id is null too.
     */
    override fun getId() = tips
}
