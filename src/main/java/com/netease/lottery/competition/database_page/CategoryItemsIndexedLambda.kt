/*
 * Draws one row of the country side list, styled by where it sits relative to the selected index
 * in countryIndex. The outer Box paints the row and takes clicks, which go to CountryClickAction
 * together with the scope, the grid state and countryIndex. An inner Box drawn on top carries a
 * rounded shape. Where the inner Box's corners are cut away, the outer colour shows through, so
 * the selection looks joined to its neighbours. Every row reads countryIndex.value, so every row
 * recomposes when the selection changes.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.Country
import com.netease.lotterynews.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * 分类侧栏国家列表的条目：按与当前选中项的相对位置切换圆角和底色，选中项带红色指示条。
 */
internal class CategoryItemsIndexedLambda(
    private val items: List<Country>,
    private val countryList: List<Country>,
    private val countryIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val onCountryClick: (Country?) -> Unit,
    private val gridState: LazyGridState,
) : Lambda<Unit>(4), @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Only index drives the row; itemScope is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The row text comes from items. countryList is used only for its size, to tell whether
        // the selection is the last entry.
        val country = items[index]
        // The outer bottom-end corner is rounded only when this row is selected and is the last
        // entry; for example, with size 5 and selection 4, row 4 gets the rounded corner. The rows
        // at selection±1 are painted card_bg2, the colour of the selected row, so their inner cut
        // corners blend into it. With selection 3, rows 2 and 4 get card_bg2 and all other rows
        // get card_bg4.
        Box(modifier = Modifier
            .height(60.dp)
            .clip(
                RoundedCornerShape(
                    0.dp,
                    0.dp,
                    0.dp,
                    if (countryIndex.value == index && countryList.size - 1 == countryIndex.value) 10.dp else 0.dp
                )
            )
            .background(colorResource(id = if (index == countryIndex.value - 1 || index == countryIndex.value + 1) R.color.card_bg2 else R.color.card_bg4))
            .clickable(onClick = CountryClickAction(scope, index, country, onCountryClick, gridState, countryIndex)), contentAlignment = Alignment.CenterStart) {
            // The branches are checked in order, so the selected index matches first. With
            // selection 2, row 2 rounds its left corners, row 1 rounds bottom-end and row 3 rounds
            // top-end.
            val shape = when (index) {
                countryIndex.value -> {
                    // Row 0 has no row above it, so its top-start corner stays square.
                    if (index == 0) {
                        RoundedCornerShape(0.dp, 0.dp, 0.dp, 10.dp)
                    } else {
                        RoundedCornerShape(10.dp, 0.dp, 0.dp, 10.dp)
                    }
                }

                // This is the row just above the selection. Its rounded bottom-end corner shows
                // the card_bg2 outer colour, curving toward the selected row.
                countryIndex.value - 1 -> {
                    RoundedCornerShape(0.dp, 0.dp, 10.dp, 0.dp)
                }

                // This is the row just below the selection, mirroring the row above with a rounded
                // top-end corner.
                countryIndex.value + 1 -> {
                    RoundedCornerShape(0.dp, 10.dp, 0.dp, 0.dp)
                }

                else -> {
                    RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                }
            }
            // The inner Box fills the 60dp row and is clipped to the chosen shape. Only the
            // selected row uses card_bg2 here.
            Box(modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(colorResource(id = if (index == countryIndex.value) R.color.card_bg2 else R.color.card_bg4)))
            // The name shows as an empty string when nameZh is null, on one line with an ellipsis.
            // The selected row uses text1 with medium weight.
            Text(
                text = country?.nameZh?: "",
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                color = colorResource(id = if (index == countryIndex.value) R.color.text1 else R.color.text2),
                fontSize = 13.sp,
                fontWeight = if (index == countryIndex.value) FontWeight.Medium else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The 4×13dp red bar appears only on the selected row. It sits at the start edge
            // through the outer contentAlignment and is shifted down 1dp.
            if (index == countryIndex.value) {
                Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(4.dp, 13.dp)
                        .background(colorResource(id = R.color.red1))
                )
            }
        }
    }
}
