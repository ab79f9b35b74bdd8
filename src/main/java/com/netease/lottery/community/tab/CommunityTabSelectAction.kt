/*
 * Click handler for the community label; hides the news controller state.
 */
package com.netease.lottery.community.tab

class CommunityTabSelectAction(private val newsTabState: WebControllerState) : (() -> Unit) {
    override fun invoke() {
        newsTabState.hide()
    }
}
