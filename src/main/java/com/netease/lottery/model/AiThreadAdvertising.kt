/*
 * Bundles a selected plan with jump, free-count and position settings.
 */
package com.netease.lottery.model

data class AiThreadAdvertising(
    var selectExpertPlan: SelectProjectModel? = null,
    var linkType: Int? = null,//跳转类型
    var freeThreadNum: Int? = null,//免费可看的文章数量
    var position: Int? = null,//位置
) : BaseListModel() {
    /**
     * Uses the plan's threadId as text; a missing plan yields "null".
     */
    override fun getId(): String =
        selectExpertPlan?.threadId.toString()

}
