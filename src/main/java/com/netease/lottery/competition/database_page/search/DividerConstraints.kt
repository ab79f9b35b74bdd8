/*
 * Pins the row's divider to the parent's bottom, spanning from an 18dp start inset to the parent's
 * end.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 分割线的布局
 */
object DividerConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(ref.parent.bottom)
        // The 18dp inset is 3dp less than the logo's 21dp inset, so the divider starts slightly
        // left of the logo.
        ref.start.linkTo(ref.parent.start, 18.dp)
        ref.end.linkTo(ref.parent.end)
    }

}
