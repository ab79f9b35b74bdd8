/*
 * Renders a list of experts as a horizontally scrolling row inside a padded, rounded card. Each
 * slot delegates its content to ExpertItemContent, passing the whole list and the click callback.
 * A separate helper extracts the composition from a Lottie loading result.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import com.netease.lottery.model.ExpertInfo
import com.netease.lotterynews.R

/**
 * Returns the result's current value, which stays null until Lottie has produced a composition, so
 * callers must handle null.
 */
internal fun unwrapComposition(result: LottieCompositionResult): LottieComposition? = result.value

// Horizontal row of expert cards on a rounded card background.
@Composable
fun ExpertList(
    expertList: List<ExpertInfo>,
    onExpertInfoClick: (ExpertInfo) -> Unit
) {
    // Padding comes before clip and background, so the 10dp-rounded background sits inside the
    // margins rather than filling them.
    LazyRow(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.card_bg2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Creates one slot per expert by index; an empty list leaves only the empty background
        // strip.
        items(expertList.size) {
            // The returned content is called with this item scope and the slot index.
            ExpertItemContent(expertList, onExpertInfoClick).invoke(this, it)
        }
    }
}
