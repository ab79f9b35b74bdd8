/*
 * Places a badge right after vName on the same row, with its visibility set by the expert's
 * packService value.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.netease.lottery.model.SelectProjectModel

/**
 * 打包服务badge，位于名字右侧 3dp，packService 为 1 时可见
 */
class PackServiceBadgeConstraint(private val vName: ConstrainedLayoutReference, private val model: SelectProjectModel) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking top and bottom to vName centres the badge vertically on the name.
            top.linkTo(vName.top)
            bottom.linkTo(vName.bottom)
            start.linkTo(vName.end, 3.dp)
            // A null expert or any value other than 1 gives Gone, so the badge takes no space.
            visibility = if (model.expert?.packService == 1) Visibility.Visible else Visibility.Gone
        }
    }
}
