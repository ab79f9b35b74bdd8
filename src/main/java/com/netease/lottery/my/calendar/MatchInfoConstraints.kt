/*
 * Spans the match info block from the parent top and start to the category item's start.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.netease.lottery.model.AppMatchInfoModel

internal class MatchInfoConstraints(
    private val matchInfo: AppMatchInfoModel,
    private val vJC: ConstrainedLayoutReference,
    private val vCategory: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(match_info_constraints: ConstrainScope) {
        with(match_info_constraints) {
            top.linkTo(parent.top)
            // With jcNum null or empty the block reaches the parent bottom; otherwise it stops at
            // the top of vJC so the two stack vertically.
            bottom.linkTo(if (matchInfo.jcNum.isNullOrEmpty()) parent.bottom else vJC.top)
            start.linkTo(parent.start)
            end.linkTo(vCategory.start)
        }
    }
}
