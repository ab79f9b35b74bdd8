/*
 * Places the content text 2 dp under the name row, aligned with its start. The text stretches to
 * 20 dp before the image, so it shares the name row's width.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CommunityThreadItemContentLayout(private val vNameLayout: ConstrainedLayoutReference, private val vImage: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vNameLayout.bottom, 2.dp)
            start.linkTo(vNameLayout.start)
            // The second 20.dp is the gone margin. When the image is Gone because it has no URL,
            // it collapses, and the text keeps a 20 dp gap from where the image would be.
            end.linkTo(vImage.start, 20.dp, 20.dp)
            width = Dimension.fillToConstraints
        }
    }
}
