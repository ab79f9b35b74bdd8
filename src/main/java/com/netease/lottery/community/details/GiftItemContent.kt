/*
 * Draws one cell of the gift picker grid. It reads the gift at the given index, compares its id
 * with the dialog's current selectedGift, and styles the cell from that result. Its click handler,
 * SelectGiftAction, writes the gift back into the same dialog, so the dialog's selectedGift is the
 * state the cells and the action share.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import com.netease.lottery.model.TipInfoGiftModel
import com.netease.lotterynews.R

// Grid cell for one gift; tapping it makes it the selected gift.
class GiftItemContent(private val items: List<Any>, private val dialog: RewardExpertDialog) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast assumes every entry in items is a TipInfoGiftModel; any other type at this
        // index throws a ClassCastException.
        val gift = items[index] as TipInfoGiftModel
        val selectedGift = dialog.selectedGift
        // Matching is by giftId rather than identity, so a different object with the same id still
        // counts as selected. With nothing selected, the left side is null.
        val isSelected = selectedGift?.giftId == gift.giftId

        // Clipping comes before the border and click, so the ripple stays inside the 10dp corners.
        // The unselected border is transparent rather than absent, so the 0.5dp edge is the same
        // in both states.
        val modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 0.dp)
            .width(76.dp)
            .height(86.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .border(
                width = 0.5.dp,
                color = colorResource(id = if (isSelected) R.color.red1 else com.netease.loginapi.R.color.transparent),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(
                onClick = SelectGiftAction(dialog, gift)
            )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f lets this block take the height the bottom strip leaves free. Its top
            // padding drops from 25dp to 12dp when the cell is selected, which lifts the icon and
            // amount to make room for the strip.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = if (isSelected) 12.dp else 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_scheme_author_support),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp).padding(top = 4.dp)
                )

                // Shows the gift's redCurrency value as plain text.
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = gift.redCurrency.toString(),
                    color = colorResource(id = R.color.text4),
                    fontSize = 10.sp
                )

            }
            // Only the selected cell gets the full-width label strip below the icon block.
            if (isSelected) {
                Box(
                    modifier = Modifier.fillMaxWidth().background(color = colorResource(id = R.color.red6)),
                    contentAlignment = Alignment.Center
                ) {

                    Text(
                        modifier = Modifier.padding(vertical = 6.dp),
                        text = "选择",
                        color = colorResource(id = R.color.text_red1),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

}
