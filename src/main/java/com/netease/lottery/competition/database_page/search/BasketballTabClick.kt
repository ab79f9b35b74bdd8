/*
 * Click handler that always sends tab index 1 to the tab-change callback.
 */
package com.netease.lottery.competition.database_page.search

class BasketballTabClick(
    private val onTabChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTabChange(1)
    }
}
