/*
 * Refresh callback that does nothing when invoked.
 */
package com.netease.lottery.competition.database_page

internal object NoOpRefreshLambda : () -> Unit {
    override fun invoke() {
    }
}
