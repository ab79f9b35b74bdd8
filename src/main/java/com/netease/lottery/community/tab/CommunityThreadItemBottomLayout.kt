package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

/**
 * Pins to the parent bottom, spanning its width less 13dp each side; a 360dp parent gives 334dp.
 */
internal object CommunityThreadItemBottomLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(p1.parent.start, 13.dp)
        p1.end.linkTo(p1.parent.end, 13.dp)
        p1.width = Dimension.fillToConstraints
    }
}
