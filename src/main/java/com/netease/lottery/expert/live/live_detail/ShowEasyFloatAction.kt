/*
 * Callback that reports a picture-in-picture open, tries to show the floating window, and calls
 * onClose only if that succeeds.
 */
package com.netease.lottery.expert.live.live_detail

import android.content.Context
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.util.getActivity

internal class ShowEasyFloatAction(
    private val pageState: LiveVM.PageState,
    private val context: Context,
    private val onClose: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        ExpertEventReporter.openPip(pageState.mLiveInfoData?.threadId)
        if (LiveEasyFloat.show(getActivity(context), null, pageState.mLiveInfoData)) {
            onClose()
        }
        // Runs whether or not the float was shown.
        onDismiss()
    }

}
