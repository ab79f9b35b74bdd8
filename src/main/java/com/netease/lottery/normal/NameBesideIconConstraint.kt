/*
 * Fits a 15dp tall element between vPrivateIcon and the parent's end, on the same row as vName.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 与名字同行、位于图标右侧 3dp（图标隐藏时同样留 3dp）并延伸到父布局末端的约束
 */
class NameBesideIconConstraint(private val vName: ConstrainedLayoutReference, private val vPrivateIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking top and bottom to vName centres the 15dp height on the name's row.
            top.linkTo(vName.top)
            bottom.linkTo(vName.bottom)
            // The third argument is the gone margin, applied when vPrivateIcon is Gone.
            start.linkTo(vPrivateIcon.end, 3.dp, 3.dp)
            end.linkTo(parent.end)
            // The width fills whatever space is left between the start and end links.
            width = Dimension.fillToConstraints
            height = Dimension.value(15.dp)
        }
    }
}
