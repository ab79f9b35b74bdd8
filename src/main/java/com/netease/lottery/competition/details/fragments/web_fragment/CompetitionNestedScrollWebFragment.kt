/*
 * Hosts a web page for one match, reading the match id from the fragment arguments. It registers
 * three protocols on top of the base set: a socket bridge tied to that id, the screen-height
 * protocol, and the parent pager swipe toggle.
 */
package com.netease.lottery.competition.details.fragments.web_fragment

import app.web.ws.WebSocketBridge
import com.netease.lottery.competition.details.fragments.web_fragment.protocol.SetViewPagerScrollEnableProtocol
import com.netease.lottery.competition.details.fragments.web_fragment.protocol.WebViewScreenHeightProtocol
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment

class CompetitionNestedScrollWebFragment : NestedScrollWebFragment() {
    /**
     * A missing bundle or key gives 0L; being lazy, the arguments are first read when
     * registerProtocols builds the socket bridge.
     */
    private val matchIdLazy = lazy {
        arguments?.getLong("match_id", 0L) ?: 0L
    }
    override fun registerProtocols() {
        super.registerProtocols()
        registerProtocol(WebSocketBridge(this, getWebViewContainer(), matchId))
        registerProtocol(WebViewScreenHeightProtocol(this, getWebViewContainer()))
        registerProtocol(SetViewPagerScrollEnableProtocol(this))
    }

    val matchId : Long
        get() = matchIdLazy.value

}
