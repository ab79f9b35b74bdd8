/*
 * Click handler for the news label; shows the news controller state.
 */
package com.netease.lottery.community.tab

class NewsTabSelectAction(private val newsTabState: WebControllerState) : (() -> Unit) {
    override fun invoke() {
        newsTabState.show()
    }
}
