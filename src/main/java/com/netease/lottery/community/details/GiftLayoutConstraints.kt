/*
 * Places a composable 2 dp below the bottom of the given gift layout reference, aligned to that
 * reference's horizontal span.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GiftLayoutConstraints(private val vGiftLayout: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(vGiftLayout.bottom,2.dp)
        // Linking both start and end centers it horizontally under the reference.
        start.linkTo(vGiftLayout.start)
        end.linkTo(vGiftLayout.end)
    }
}
