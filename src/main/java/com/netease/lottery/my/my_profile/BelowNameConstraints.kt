/*
 * Constraint block that puts an element's top directly against the name layout's bottom and aligns
 * their starts, with no margins.
 */
package com.netease.lottery.my.my_profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowNameConstraints(
    private val vNameLayout: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vNameLayout.bottom)
            start.linkTo(vNameLayout.start)
        }
    }
}
