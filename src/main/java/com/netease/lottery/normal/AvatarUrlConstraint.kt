/*
 * Constrains a 14dp square to the bottom-end corner of vAvatar, like a corner badge, and shows it
 * only when url has text.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class AvatarUrlConstraint(private val vAvatar: ConstrainedLayoutReference, private val url: String?) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(vAvatar.bottom)
            end.linkTo(vAvatar.end)
            width = Dimension.value(14.dp)
            height = Dimension.value(14.dp)
            // A null or empty url gives Gone, so the square takes no layout space rather than
            // leaving a blank slot.
            visibility = if (url?.isNotEmpty() == true) Visibility.Visible else Visibility.Gone
        }
    }
}
