/*
 * Draws a full-width 10dp strip with a rounded top-end corner. The outer box colors only the area
 * the clip leaves outside the corner, and that color depends on whether the last country in
 * `countryList` is selected. The inner box paints `card_bg4` everywhere else.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.model.Country
import com.netease.lotterynews.R

class CountryItem(
    private val countryList: List<Country>,
    private val countryIndex: MutableState<Int>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(colorResource(id = if (countryList.size - 1 == countryIndex.value) R.color.card_bg2 else R.color.card_bg4))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topEnd = 10.dp))
                    .background(colorResource(id = R.color.card_bg4))
            )
        }
    }
}
