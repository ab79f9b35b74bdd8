/*
 * Declares a single refresh() callback for implementers to reload their content.
 */
package com.netease.lottery.competition.main_tab2.page_2

interface Refreshable {
    fun refresh()
}
