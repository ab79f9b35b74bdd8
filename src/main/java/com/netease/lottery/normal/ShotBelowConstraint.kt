/*
 * Puts an element directly under vShot with no gap and lines up their end edges.
 */
package com.netease.lottery.normal

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于 vShot 下方并与其右侧对齐的约束
 */
class ShotBelowConstraint(private val vShot: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(vShot.bottom)
            end.linkTo(vShot.end)
        }
    }
}
