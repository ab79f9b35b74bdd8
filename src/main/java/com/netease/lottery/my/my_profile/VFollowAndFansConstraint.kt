/*
 * Constraint block that links an element's start and end to its parent's, centering it
 * horizontally, and places its top right below the bottom of vFollowAndFans.
 */
package com.netease.lottery.my.my_profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class VFollowAndFansConstraint(
    private val vFollowAndFans: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(vFollowAndFans.bottom)
    }
}
