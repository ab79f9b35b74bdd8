/*
 * Pins an element to the parent's top, ending exactly where vShotSymbol starts.
 */
package com.netease.lottery.normal

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SymbolStartConstraint(private val vShotSymbol: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            // Linking end to the symbol's start places the element directly before it.
            end.linkTo(vShotSymbol.start)
        }
    }
}
