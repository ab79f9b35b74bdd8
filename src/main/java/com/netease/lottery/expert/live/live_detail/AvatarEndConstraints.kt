/*
 * Anchors a composable's end and bottom 6dp inside the avatar reference's matching edges, so it
 * sits over the avatar's bottom-end corner.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AvatarEndConstraints(
    private val vAvatar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(vAvatar.end, margin = 6.dp)
            bottom.linkTo(vAvatar.bottom, margin = 6.dp)
            // Lifts it above the avatar in z-order.
            translationZ = 3.dp
        }
    }
}
