/*
 * Lays out the name row level with the avatar's top. It starts 8 dp after the avatar and ends 20
 * dp before the image, and its width fills that span.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CommunityThreadItemNameLayout(private val vAvatar: ConstrainedLayoutReference, private val vImage: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vAvatar.top)
            start.linkTo(vAvatar.end, 8.dp)
            end.linkTo(vImage.start, 20.dp)
            width = Dimension.fillToConstraints
        }
    }
}
