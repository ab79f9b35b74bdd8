package com.netease.lottery.community.tab

import com.netease.lottery.model.CommunityLinkModel
import kotlin.jvm.functions.Function1

/**
 * One shared instance; link taps passed here trigger no action.
 */
internal object CommunityThreadItemLinkClick : Function1<CommunityLinkModel, Unit> {
    override fun invoke(it: CommunityLinkModel) {}
}
