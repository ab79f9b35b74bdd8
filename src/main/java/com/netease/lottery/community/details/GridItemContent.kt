/*
 * Draws one cell of the gift picker grid. It reads the gift at an index from the shared item list,
 * compares its id with the gift held by GiftOverlay, and lays out a fixed 76 by 108 dp card.
 * Clicking the card hands the gift to GiftOverlay through GiftItemClick, and the selected check
 * later reads that gift. A selected card gets a red border, and its name is replaced by a filled
 * label strip.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.CommunityGiftModel
import com.netease.lotterynews.R

/**
 * 礼物网格项内容
 */
class GridItemContent(
    private val items: List<Any?>,
    private val overlay: GiftOverlay
) {
    /**
     * Declared as an extension on LazyGridItemScope, so it can only be called inside a lazy grid
     * item block. The index must be within items.
     */
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // Every element reached at an index must be a CommunityGiftModel, because the cast throws
        // otherwise.
        val gift = items[index] as CommunityGiftModel
        // Selection is matched by giftId, not by object identity, so a different instance with the
        // same id still counts as selected.
        val selected = overlay.giftModel?.giftId == gift.giftId
        // The 5 dp horizontal padding sits outside the 76 dp width, so each cell takes 86 dp
        // across. Clipping comes before clickable so the ripple stays inside the rounded shape.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 0.dp)
                .width(76.dp)
                .height(108.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(
                    0.5.dp,
                    colorResource(id = if (selected) R.color.red1 else com.netease.loginapi.R.color.transparent),
                    RoundedCornerShape(10.dp)
                )
                .clickable(onClick = GiftItemClick(overlay, gift)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CoilImage(
                Modifier
                    .padding(
                        top = 12.dp
                    )
                    .size(48.dp)
                    .clip(CircleShape),
                gift.imgUrl.orEmpty(),
                placeholder = R.mipmap.chat_gift_place,
            )
            // The name is dropped when the gift is selected, which frees height for the label
            // strip below.
            if (!selected) {
                Text(
                    text = gift.name.orEmpty(),
                    modifier = Modifier.padding(top = 9.dp),
                    color = colorResource(id = R.color.text1)
                )
            }
            // A top padding of 12 dp when selected takes the place of the missing name. The 5 dp
            // otherwise follows the name.
            Row(
                modifier = Modifier.padding(top = if (selected) 12.dp else 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.red_dot),
                    contentDescription = null
                )
                Text(
                    text = gift.redCurrency.toString(),
                    modifier = Modifier.padding(start = 3.dp),
                    color = colorResource(id = R.color.text1),
                    fontSize = 10.sp
                )
            }
            if (selected) {
                // weight(1f) stretches the strip over whatever height the fixed 108 dp column
                // leaves after the image and the price row.
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth()
                        .weight(weight = 1f)
                        .background(colorResource(id = R.color.red4)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "选择",
                        color = colorResource(R.color.text_red1),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}
