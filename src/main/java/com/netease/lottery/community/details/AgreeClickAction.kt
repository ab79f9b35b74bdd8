/*
 * Click handler that pays for the chosen gift on a topic once the agreement state is true. It logs
 * the confirm event, then sends the payment request in a coroutine on the given scope. On success
 * it refreshes the user, notifies the overlay, stores that the agreement was accepted, and removes
 * the overlay from the shared page overlay list.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AgreeClickAction(private val overlay: GiftOverlay, private val scope: CoroutineScope, private val isAgreeState: MutableState<Boolean>, private val pageOverlay: SnapshotStateList<ComposableContent>) : () -> Unit {

    override fun invoke() {
        // Nothing is tracked or charged until the agreement state is true; otherwise a toast is
        // shown and the click ends.
        if (!isAgreeState.value) {
            ToastHelper.showToast("")
            return
        }

        CommunityTracker.confirmReward(overlay.topic.topicId)

        scope.launch {
            val payResult = requestSuspend {
                // A null topic or gift id is sent as an empty string rather than skipping the
                // request.
                payTopicOrder(overlay.topic.topicId.orEmpty(), overlay.giftModel?.giftId.orEmpty())
            }
            // Any code other than success shows the server message and leaves the overlay open.
            if (payResult.code != ErrorCodes.successCode) {
                ToastHelper.showToast(payResult.message)
                return@launch
            }

            ToastHelper.showToast("")
            UserManager.refreshUser()

            overlay.onRewardSuccess()
            DataStoreUtils.saveValue("already_agreed_reward_agreement", true)
            // The overlay is removed only after the reward callback and the saved flag.
            pageOverlay.remove(overlay)
        }
    }
}
