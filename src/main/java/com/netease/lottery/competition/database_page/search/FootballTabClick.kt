/*
 * Click handler that always sends tab index 0 to the tab-change callback.
 */
package com.netease.lottery.competition.database_page.search

class FootballTabClick(
    private val onTabChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTabChange(0)
    }
}
