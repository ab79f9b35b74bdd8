/*
 * Centers an item vertically in the parent and ends it 2 dp before the status item's start; with
 * no start link, it sits just before the status item.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StatusConstraints(private val vStatus: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(status_constraints: ConstrainScope) {
        with(status_constraints) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(vStatus.start, margin = 2.dp)
        }
    }
}
