/*
 * Link-tap callback that receives a CommunityLinkModel and performs no action.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.model.CommunityLinkModel

internal object CommunityThreadItemLinkClick : Function1<CommunityLinkModel, Unit> {
    override fun invoke(it: CommunityLinkModel) {}
}
