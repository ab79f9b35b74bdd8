/*
 * Places the league name, centered vertically, between the logo's end plus a 4dp gap and a point
 * 40dp before the parent's end.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 名字的布局
 */
class NameConstraints(private val vLogo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        // fillToConstraints makes the width exactly the space between those two anchors, so a long
        // name is cut off by the caller's one-line ellipsis.
        ref.width = Dimension.fillToConstraints
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.start.linkTo(vLogo.end, 4.dp)
        ref.end.linkTo(ref.parent.end, 40.dp)
    }

}
