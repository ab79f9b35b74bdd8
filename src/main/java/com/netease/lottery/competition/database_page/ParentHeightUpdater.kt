/*
 * Converts a measured pixel height to dp with the given density and stores it as the page's parent
 * height. The width is ignored.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

private class ParentHeightUpdater(
    private val pageState: DatabaseListPageVM.PageState,
    private val density: Density
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        //父列表高度
        pageState.parentHeight = with(density) { size.height.toDp() }
    }
}
