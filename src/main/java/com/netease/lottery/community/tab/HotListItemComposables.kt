/*
 * Supplies lazy-list item content that draws an empty box, fixed at 20 dp wide, to serve as
 * horizontal spacing between items.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun hotListItemSpacer(): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.width(20.dp),
    )
}
