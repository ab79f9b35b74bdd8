/*
 * Renders one expert row of a lazy list by index and forwards row clicks to the given callback.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.model.ExpertInfo

internal class ExpertItemContent(
    private val expertList: List<ExpertInfo>,
    private val onExpertInfoClick: (ExpertInfo) -> Unit,
) {

    @Composable
    fun invoke(lazyScope: LazyItemScope, itemIndex: Int) {
        ExpertItem(
            showDivider = itemIndex,
            info = expertList.getOrNull(itemIndex),
            onExpertInfoClick = onExpertInfoClick
        )
    }
}
