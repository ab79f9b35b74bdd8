/*
 * Hosts a voting web page on a transparent background and handles only its close request. Every
 * other bridge call goes to the base class.
 */
package com.netease.lottery.competition.details.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.netease.jsbridge.core.JsCallback
import com.netease.jsbridge.core.JsMessage
import com.netease.lottery.R
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.CompetitionMainActivity

class VoteWebFragment : BaseBridgeWebFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The network error view is transparent as well.
        networkErrorView.setBackgroundResource(R.color.transparent)
    }

    override fun onJsBridgeCall(callback: JsCallback?, message: JsMessage?) {
        when (message?.method) {
            "closeVoteView" -> {
                val parent = activity
                // Hides the vote view, but only when the host is CompetitionMainActivity.
                if (parent is CompetitionMainActivity) {
                    parent.setVoteVisible(false)
                }
            }

            else -> {
                super.onJsBridgeCall(callback, message)
            }
        }
    }
}
