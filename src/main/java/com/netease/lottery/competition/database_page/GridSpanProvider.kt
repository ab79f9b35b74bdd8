/*
 * Span rule for the league grid: each Country takes 4 cells and any other item takes 1.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.netease.lottery.model.Country
import kotlin.jvm.internal.Lambda

/** 联赛列表 span 规则：Country 占 4 格，其余条目占 1 格。 */
internal object GridSpanProvider : Lambda<GridItemSpan>(2), Function2<LazyGridItemSpanScope, Any?, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, item: Any?): GridItemSpan {
        // A null item fails the `is Country` check, so it gets span 1.
        return if (item is Country) GridItemSpan(4) else GridItemSpan(1)
    }
}
