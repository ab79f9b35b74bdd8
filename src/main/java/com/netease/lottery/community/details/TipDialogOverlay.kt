/*
 * Draws a bottom-sheet style panel of reward tips over a dimmed full-screen backdrop, as an
 * overlay page built on BasePageOverlay. The overlay closes itself by removing its own instance
 * from the list supplied by LocalStateList. Two taps lead there: a tap on the backdrop outside the
 * panel, and a tap on the back icon in the panel header. The panel body is a scrolling list of
 * five fixed items, each taken from a shared lambda in TipDialogSingletons.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.LocalStateList
import com.netease.lotterynews.R

/**
 * Each instance is what gets removed from the LocalStateList list, so closing affects only this
 * overlay and no other entry.
 */
class TipDialogOverlay(mUrl: String) : BasePageOverlay() {

    private val url = mUrl

    @Composable
    override fun OverlayBody() {
        // The list is read once during composition, so the click lambdas below capture it and need
        // no composition scope of their own.
        val list = LocalStateList.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_page_overlay))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // This lambda sits in a Box argument rather than its content lambda, so the
                    // plain this already refers to the overlay.
                    list.remove(this)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The 260 dp top padding comes before clip and background, so the panel starts 260 dp
            // down and the backdrop stays visible and tappable above it. The empty clickable
            // consumes taps on the panel so they never reach the backdrop's dismiss handler.
            Column(
                modifier = Modifier
                    .padding(top = 260.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // header
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Clickable is applied before padding, so the whole 50 by 50 dp box responds
                    // to taps while the icon itself is drawn inset.
                    Image(
                        painter = painterResource(id = R.drawable.back_no_1),
                        contentDescription = "返回",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .width(50.dp)
                            .height(50.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Inside the Box content lambda, this is the BoxScope, so the
                                // label is required to remove the overlay itself.
                                list.remove(this@TipDialogOverlay)
                            }
                            .padding(start = 18.dp, top = 20.dp, end = 12.dp, bottom = 16.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon1)),
                    )
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "打赏说明",
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.text1),
                    )
                }
                // Items appear in the order listed, and each is added by passing a prebuilt
                // content lambda rather than writing the content inline.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    item(content = TipDialogSingletons.rewardFeatureTipLambda)
                    item(content = TipDialogSingletons.rewardCoinTipLambda)
                    item(content = TipDialogSingletons.rewardConfirmTipLambda)
                    item(content = TipDialogSingletons.rewardRecordTipLambda)
                    item(content = TipDialogSingletons.rewardRationalTipLambda)
                }
            }
        }
    }
}
