/*
 * Adds a web overlay for the reward note page, built from the app host URL, to the page's overlay
 * list.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.app.AppConfig
import com.netease.lottery.compose.ComposableContent

class ShowRewardNoteAction(private val pageOverlay: SnapshotStateList<ComposableContent>) : () -> Unit {

    override fun invoke() {
        pageOverlay.add(WebOverlay(AppConfig.hostUrl + "html/rewardnote.html?navhidden=1"))
    }
}
