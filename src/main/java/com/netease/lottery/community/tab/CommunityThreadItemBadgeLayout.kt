/*
 * Pins the badge to the image's top-end corner, 2 dp below its top and 3 dp in from its end; the
 * badge's size comes from its content.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CommunityThreadItemBadgeLayout(private val vImage: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vImage.top, 2.dp)
            end.linkTo(vImage.end, 3.dp)
        }
    }
}
