/*
 * Calls ClickTracker.reportPullRefresh, then runs the wrapped refresh callback.
 */
package com.netease.lottery.competition.database_page

internal class RefreshLambda(private val onRefresh: () -> Unit) : () -> Unit {
    override fun invoke() {
        ClickTracker.reportPullRefresh()
        onRefresh()
    }
}
