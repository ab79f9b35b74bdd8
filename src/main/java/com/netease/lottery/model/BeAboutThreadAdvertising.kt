/*
 * Wraps a selected expert plan as a list item, with link type, free thread count and position.
 */
package com.netease.lottery.model

data class BeAboutThreadAdvertising(
        var selectExpertPlan: SelectProjectModel? = null,
        var linkType: Int? = null,
        var freeThreadNum: Int? = null,
        var position: Int? = null,
) : BaseListModel() {
    override fun getId(): String {
        // With no selectExpertPlan the safe call gives null, so the id is the text "null".
        return selectExpertPlan?.getThreadId().toString()
    }
}
