@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netease.lottery.community.tab

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Hands the measurer over as design info. This relies on the file-level suppression to reach
 * internal members.
 */
class ConstraintLayoutSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
