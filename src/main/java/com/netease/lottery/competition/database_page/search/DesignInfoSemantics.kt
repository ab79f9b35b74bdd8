/*
 * Exposes a Measurer as the design-info provider of a semantics node, so an instance can be passed
 * wherever a semantics block is expected.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

//为ConstraintLayout设置设计信息提供者
class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each invocation overwrites any provider already set on this receiver.
        semantics.designInfoProvider = measurer
    }

}
