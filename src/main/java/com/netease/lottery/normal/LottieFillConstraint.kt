/*
 * Makes an element take its size from vLottie's edges instead of its own content.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 填充在 vLottie 内部、四边各留 6.5dp 的约束
 */
class LottieFillConstraint(private val vLottie: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The size comes from the linked edges minus the margins, so a 60dp wide vLottie gives
            // 60 − 2 × 6.5 = 47dp.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            top.linkTo(vLottie.top, 6.5.dp)
            bottom.linkTo(vLottie.bottom, 6.5.dp)
            start.linkTo(vLottie.start, 6.5.dp)
            end.linkTo(vLottie.end, 6.5.dp)
        }
    }
}
