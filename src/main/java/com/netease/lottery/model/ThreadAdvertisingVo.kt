/*
 * Wraps a selected expert plan with link type, free thread count and position, and is given a list
 * identity from the plan's thread id.
 */
package com.netease.lottery.model

data class ThreadAdvertisingVo (
    var selectExpertPlan: SelectProjectModel? = null,
    var linkType: Int? = null,
    var freeThreadNum: Int? = null,
    var position: Int? = null
) : BaseListModel() {
    override fun getId(): String {
        // If selectExpertPlan is null, the safe call yields null and Kotlin's toString turns it
        // into the text "null".
        return selectExpertPlan?.threadId.toString()
    }
}
