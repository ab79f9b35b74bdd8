/*
 * Pins the match count badge to the parent's top-end corner; it has no bottom link, so it is not
 * centered vertically.
 */
package com.netease.lottery.competition.database_page.search

import androidx.constraintlayout.compose.ConstrainScope

/**
 *   今日matchCount场比赛的布局
 */
object MatchCountConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.end.linkTo(ref.parent.end)
    }

}
