/*
 * Draws one clickable league tab, highlighted when its categoryId matches the page's current
 * category. A tap logs analytics events and reports a selection when needed. It then stores the
 * tapped category in the page state, which the next draw reads to decide the highlight.
 */
package com.netease.lottery.competition.database_page

import app.analytics2.GalaxyTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.Category
import com.netease.lotterynews.R

class LeagueListItemContent(
    private val items: List<Category?>,
    private val pageState: DatabaseListPageVM.PageState
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val category = items[index]
        // A null current category and a null item, or two null ids, also compare equal, so such a
        // tab counts as selected.
        val selected = pageState.mCategory?.categoryId == category?.categoryId
        // Both events are logged on every tap. reportCategorySelect fires only when the tap changes
        // the selection. A sportType of 1 is labelled football; any other value is labelled
        // basketball.
        val clickCallback: () -> Unit = {
            val sport = if (pageState.sportType == 1) "足球" else "篮球"
            GalaxyTracker.logEvent("database", "$sport${category?.nameZh}")
            GalaxyTracker.logEvent("databaseV2", "$sport${category?.nameZh}")
            if (!selected) {
                // selected is taken when this tab is composed, so it reflects the selection shown
                // on screen at the time of the tap.
                ClickTracker.reportCategorySelect(category?.nameZh, category?.categoryId)
            }
            pageState.mCategory = category
        }
        // Padding comes after clickable in the chain, so the 10 dp horizontal padding lies inside
        // the tap area.
        Box(
            modifier = androidx.compose.ui.Modifier
                .height(42.dp)
                .clickable(onClick = clickCallback)
                .padding(horizontal = 10.dp, vertical = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null category or a null name shows empty text.
            Text(
                text = category?.nameZh ?: "",
                color = colorResource(id = if (selected) R.color.text_red1 else R.color.text2),
                fontSize = 13.sp
            )
            // underline under the selected league
            if (selected) {
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .size(width = 20.dp, height = 4.dp)
                        .background(colorResource(id = R.color.text_red1))
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
