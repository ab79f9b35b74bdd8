/*
 * Hosts a web page that keeps the base protocols and adds only the screen-height protocol, so the
 * page can query and receive its visible height.
 */
package com.netease.lottery.competition.details.fragments.web_fragment

import com.netease.lottery.competition.details.fragments.web_fragment.protocol.WebViewScreenHeightProtocol
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment

class InformationNestedScrollWebFragment : NestedScrollWebFragment() {

    override fun registerProtocols() {
        super.registerProtocols()
        registerProtocol(WebViewScreenHeightProtocol(this, getWebViewContainer()))
    }
}
