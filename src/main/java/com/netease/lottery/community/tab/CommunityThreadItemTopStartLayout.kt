package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Uses the same 15dp top offset as the image, so both tops line up.
 */
internal object CommunityThreadItemTopStartLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, 15.dp)
        p1.start.linkTo(p1.parent.start, 10.dp)
    }
}
