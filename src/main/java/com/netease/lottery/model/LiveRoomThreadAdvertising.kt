/*
 * A list item wrapping an expert plan, identified by that plan's thread id.
 */
package com.netease.lottery.model

data class LiveRoomThreadAdvertising(var selectExpertPlan: SelectProjectModel? = null, var linkType: Int? = null, var freeThreadNum: Int? = null, var position: Int? = null) :
    BaseListModel() {
    override fun getId(): String {
        // A missing plan or thread id gives the text "null" rather than a null id.
        return selectExpertPlan?.threadId.toString()
    }
}
