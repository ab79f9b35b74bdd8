package com.netease.lottery.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

/**
 * Page content with the overlays of [LocalStateList] drawn over it, last added on top.
 */
@Composable
fun PageOverlay(content: @Composable () -> Unit) {
    val stateList = LocalStateList.current
    Box {
        content()
        stateList.toList().forEach { it.compose() }
    }
}

/**
 * Click indication that draws nothing: the pages show no ripple.
 */
object NoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = object : Modifier.Node() {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = javaClass.hashCode()
}
