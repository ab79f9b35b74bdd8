/*
 * Groups an optional expert list under an integer tab id.
 */
package com.netease.lottery.model

data class RecommendExpertTabModel(
    @JvmField var cId: Int = 0,
    @JvmField var expertList: List<ExpItemModel>? = null
) : BaseListModel() {

    /**
     * Returns cId as a decimal string, so the default 0 gives "0".
     */
    override fun getId(): String {
        return "" + cId
    }
}
