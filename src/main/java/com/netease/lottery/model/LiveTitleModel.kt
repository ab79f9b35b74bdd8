/*
 * A section title list item whose title doubles as its id.
 */
package com.netease.lottery.model

data class LiveTitleModel(
    val title: String? = null,
) : BaseListModel(){
    override fun getId(): String? {
        return title
    }
}
