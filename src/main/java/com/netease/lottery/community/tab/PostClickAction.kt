/*
 * Handles taps on the post control. A tap while isShowPost is false sets the flag. A tap while it
 * is true logs the event and runs the publish permission check.
 */
package com.netease.lottery.community.tab

import app.analytics2.GalaxyTracker
import android.content.Context
import androidx.compose.runtime.MutableState
import com.netease.lottery.community.CommunityPostGuard
import com.netease.lottery.community.CommunityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostClickAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val pageState: CommunityTabVM.PageState,
    private val isShowPost: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When the flag is false, the tap sets isShowPost to true and clears it again after 5000
        // ms.
        if (!isShowPost.value) {
            scope.launch {
                PostFlagResetCoroutine(isShowPost).run()
            }
        } else {
            // This branch runs only while isShowPost is still true, for example within five
            // seconds of an earlier tap.
            GalaxyTracker.logEvent(
                "communityV2",
                "\u53d1\u8d34"
            )
            CommunityTracker.createThread()
            CommunityPostGuard.checkPublishPermission(
                context,
                null,
                pageState.pubTips
            )
        }
    }
}
