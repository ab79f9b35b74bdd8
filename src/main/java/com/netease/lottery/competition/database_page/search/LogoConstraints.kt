/*
 * Centers the logo vertically in the parent and insets its start by 21dp from the parent's start.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * logo的布局
 */
object LogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.start.linkTo(ref.parent.start, 21.dp)
    }

}
