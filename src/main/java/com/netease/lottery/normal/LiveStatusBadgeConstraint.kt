/*
 * Constrains a 50dp square to the parent's start edge, and it stays inside the layout whether or
 * not it is shown.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.netease.lottery.model.SelectProjectModel

/**
 * 直播间状态标识约束，liveRoomStatus 为 2 时可见
 */
class LiveStatusBadgeConstraint(private val model: SelectProjectModel) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking both top and bottom to the parent centres the badge vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            width = Dimension.value(50.dp)
            height = Dimension.value(50.dp)
            // Invisible keeps the 50dp slot reserved when hidden, and a null expert also hides the
            // badge.
            visibility = if (model.expert?.liveRoomStatus == 2) Visibility.Visible else Visibility.Invisible
        }
    }
}
