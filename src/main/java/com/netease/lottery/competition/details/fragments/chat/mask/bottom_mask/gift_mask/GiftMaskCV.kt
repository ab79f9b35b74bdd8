/*
 * Renders a gift panel in Compose from a GiftMaskPageState and reports every user action to a
 * GiftCallback, never writing to the page state itself. GiftMaskCV picks what to draw from the
 * integer pageState.pageState: an empty area, the full panel, or a tap-to-reload message.
 * GiftMaskNormalView draws a header with two pay-type labels and two balance chips, then a tab row
 * and a HorizontalPager whose pages 0 and 1 each hold a GiftVerticalGrid. The page index is passed
 * down as the pager argument, which picks both the gift list and the selectedGifts slot, so each
 * grid can scroll to the gift chosen in that slot. Pay-type, reload and recharge taps only call
 * the listener, which must supply new state before the view changes.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font

import com.netease.lottery.compose.BaseCompose
import com.netease.lotterynews.R

import kotlinx.coroutines.launch

/**
 * Gift mask root. It picks what to show from pageState.pageState and forwards user actions to
 * pageEventListener.
 */
@Composable
fun GiftMaskCV(pageState: GiftMaskPageState, pageEventListener: GiftCallback) {
    // The background Box fills the whole slot, so the card colour shows even when the when below
    // draws nothing.
    BaseCompose {
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.card_bg2)),
            Alignment.TopStart
        ) {
            // A value of 0, or any value other than 1 or 2, leaves only the card background; 1
            // draws the full panel and 2 draws the empty message.
            when (pageState.pageState) {
                0 -> {

                }

                1 -> {
                    GiftMaskNormalView(pageState, pageEventListener)
                }

                2 -> {
                    // The whole area is clickable, so a tap anywhere asks the listener to reload
                    // the gifts; the panel only appears once the listener later supplies a
                    // pageState of 1.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .clickable { pageEventListener.reloadGifts() }, Alignment.Center) {
                        Text("暂无可使用的礼物", color = colorResource(id = R.color.text4), fontSize = 12.sp)
                    }

                }
            }
        }
    }
}

/**
 * Lays out the header, tab row and pager in one Column; the pager state is local to this
 * composable, while payType, balances and gifts all come from pageState.
 */
@Composable
fun GiftMaskNormalView(
    pageState: GiftMaskPageState, pageEventListener: GiftCallback,
) {
    // Click handlers cannot suspend, so the tab clicks launch animateScrollToPage in this scope;
    // the scope is tied to the composition and cancels a running animation if the panel leaves it.
    val scope = rememberCoroutineScope()
    // rememberSaveable has no keys here, so the page count is computed once from the first
    // pageState and kept across recreation; later changes to packGifts do not add or remove the
    // backpack page.
    val pageCount = rememberSaveable {
        // 默认只有礼物一页，有背包礼物时显示两页
        if (pageState.giftModel?.packGifts.isNullOrEmpty()){
            1
        }else {
            2
        }
    }
    // The pager reads pageCount through a lambda, giving either a single gift page or a gift page
    // plus a backpack page.
    val pagerState = rememberPagerState { pageCount }

    Column (modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Pay-type switch: payType 2 highlights the first label and payType 1 the second,
            // using the card_bg2 fill, red text and bold weight.
            Row(modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(id = R.color.card_bg4))
                .padding(1.dp), verticalAlignment = Alignment.Top){
                Text(
                    "积分发送",
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(if (pageState.payType == 2) colorResource(id = R.color.card_bg2) else Color.Transparent)
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                        .alpha(if (pagerState.currentPage == 0) 1.0f else 0.85f)
                        .clickable {
                            // Selection only works while pager page 0 is shown; on the backpack
                            // page both labels are dimmed to 0.85 alpha, drawn in text4, and
                            // ignore taps. Tapping the type that is already active sends nothing,
                            // so onPayTypeSelected fires only on a real change.
                            if (pagerState.currentPage == 0) {
                                if (pageState.payType != 2)
                                    pageEventListener.onPayTypeSelected(2)
                            }
                        }, color = if (pagerState.currentPage != 0) colorResource(
                        id = R.color.text4
                    ) else if (pageState.payType == 2) colorResource(
                        id = R.color.text_red1
                    ) else colorResource(id = R.color.text4), fontSize = 12.sp, fontWeight = if (pageState.payType == 2) FontWeight.Bold else FontWeight.Normal)
                Text(
                    "红豆发送",
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(if (pageState.payType == 1) colorResource(id = R.color.card_bg2) else Color.Transparent)
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                        .alpha(if (pagerState.currentPage == 0) 1.0f else 0.85f)
                        .clickable {
                            if (pagerState.currentPage == 0) {
                                if (pageState.payType != 1)
                                    pageEventListener.onPayTypeSelected(1)
                            }
                        }, color = if (pagerState.currentPage != 0) colorResource(
                        id = R.color.text4
                    ) else if (pageState.payType == 1) colorResource(
                        id = R.color.text_red1
                    ) else colorResource(id = R.color.text4), fontSize = 12.sp, fontWeight = if (pageState.payType == 1) FontWeight.Bold else FontWeight.Normal)
            }
            // Both balance chips share this fixed 22dp height; fillMaxHeight lets each chip, and
            // the divider inside the second one, stretch to it.
            Row(modifier = Modifier.height(22.dp)){
                // Tapping anywhere on the chip that shows chatPoint asks the listener to open the
                // recharge dialog.
                Row(modifier = Modifier
                    .fillMaxHeight()
                    .clip(
                        RoundedCornerShape(5.dp)
                    )
                    .border(
                        0.5.dp,
                        colorResource(id = R.color.transverse_line),
                        RoundedCornerShape(15.dp)
                    )
                    .clickable { pageEventListener.openRechargeDialog() }
                    .padding(horizontal = 5.dp), verticalAlignment = Alignment.CenterVertically){
                    Image(
                        painterResource(R.drawable.chat_gift_pay_point_icon), null, Modifier
                            .size(10.dp)
                    )
                    Text(
                        pageState.chatPoint.toString(),
                        modifier = Modifier
                            .padding(horizontal = 2.dp),
                        color = colorResource(id = R.color.text2),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.oswald_medium))
                    )
                    Image(
                        painterResource(R.mipmap.chat_gift_pay_point_icon_end), null, Modifier
                            .size(10.dp), colorFilter = ColorFilter.tint(colorResource(id = R.color.text2))
                    )
                }
                // The whole second chip, including the balance and the 充值 label, is one click
                // target that calls openRechargeRed.
                Row(modifier = Modifier
                    .padding(start = 3.dp)
                    .fillMaxHeight()
                    .clip(
                        RoundedCornerShape(5.dp)
                    )
                    .border(
                        0.5.dp,
                        colorResource(id = R.color.transverse_line),
                        RoundedCornerShape(15.dp)
                    )
                    .clickable { pageEventListener.openRechargeRed() }
                    .padding(horizontal = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(R.mipmap.red_dot), null, Modifier
                            .size(10.dp)
                    )
                    // toLong drops any fractional part of redCurrency, so a balance of 12.9 would
                    // show as 12.
                    Text(
                        pageState.redCurrency.toLong().toString(),
                        modifier = Modifier.padding(horizontal = 2.dp),
                        color = colorResource(id = R.color.text2),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.oswald_medium))
                    )
                    // A 0.5dp vertical rule between the balance and the recharge label; it gets
                    // its length only from the fixed Row height above.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .width(0.5.dp)
                            .fillMaxHeight()
                            .background(colorResource(id = R.color.transverse_line))
                    )
                    Text(
                        "充值",
                        modifier = Modifier.padding(start = 3.dp, end = 3.dp, bottom = 1.dp),
                        color = colorResource(id = R.color.text2),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Image(
                        painterResource(R.mipmap.arrow2), null, Modifier.size(3.dp, 7.dp),colorFilter = ColorFilter.tint(colorResource(id = R.color.text2))
                    )
                }
            }
        }
        Divider(modifier = Modifier
            .padding(horizontal = 17.dp)
            .fillMaxWidth(), 0.5.dp, colorResource(id = R.color.transverse_line))
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Tab labels scroll the pager with an animation, while their red colour follows
                // pagerState.currentPage, so a swipe also moves the highlight.
                Text(
                    "礼物",
                    modifier = Modifier
                        .clickable {
                            scope.launch {
                                pagerState.animateScrollToPage(0)
                            }
                        },
                    color = if (pagerState.currentPage == 0) colorResource(id = R.color.text_red1) else colorResource(id = R.color.text1),
                    fontSize = 14.sp
                )

                // The backpack tab exists only when the remembered page count is 2. A packGiftNum
                // that is null, zero or negative shows the bare label; a count of 3 shows 背包(3).
                if (pageCount == 2) {
                    Text(
                        if ((pageState.giftModel?.packGiftNum ?: 0) <= 0) "背包" else "背包(${pageState.giftModel?.packGiftNum ?: 0})",
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .clickable {
                                scope.launch {
                                    pagerState.animateScrollToPage(1)
                                }
                            },
                        color = if (pagerState.currentPage == 1) colorResource(id = R.color.text_red1) else colorResource(
                            id = R.color.text1
                        ),
                        fontSize = 14.sp
                    )
                }
            }
        }
        // weight(1f) gives the pager the height left in the Column after the header, divider and
        // tab row; the bottom padding keeps 20dp free below the grids.
        HorizontalPager(modifier = Modifier
            .padding(bottom = 20.dp)
            .fillMaxSize()
            .weight(1f), state = pagerState) {
            // Only indices 0 and 1 can occur here, and each page passes its own index on as pager.
            if (it == 0) {
                GiftVerticalGrid(pageState, pageEventListener, 0)
            } else if (it == 1){
                GiftVerticalGrid(pageState, pageEventListener, 1)
            }
        }
    }
}

/**
 * Shows one page of gifts in a four-column grid, or a placeholder when that page's list is null or
 * empty.
 */
@Composable
fun GiftVerticalGrid(
    pageState: GiftMaskPageState, pageEventListener: GiftCallback, pager: Int
) {
    // Created fresh each time this page enters composition, so the grid starts at the top until
    // the effect below moves it.
    val gridState = rememberLazyGridState()
    val chatGiftModel = pageState.giftModel
    // pager 0 reads the regular gifts and any other value reads the backpack gifts. The same pager
    // value indexes selectedGifts and is passed to each item.
    val gifts = if (pager == 0) {
        chatGiftModel?.gifts
    } else {
        chatGiftModel?.packGifts
    }

    // The early return comes before LaunchedEffect, so an empty page never tries to scroll; the
    // effect is only set up once gifts has items.
    if (gifts.isNullOrEmpty()) {
        Box(
            Modifier
                .fillMaxSize(), Alignment.Center
        ) {
            Text(text = "暂无内容", color = colorResource(id = R.color.text4), fontSize = 12.sp)
        }
        return
    }

    // 滚动到相应位置
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition and not on later selection
        // changes. It looks for the first gift whose giftId equals the one in selectedGifts at
        // this page's index. With no selection that id is null, so unless some gift also has a
        // null id the index is -1 and nothing scrolls.
        val index =
            gifts.indexOfFirst { temModel ->
                temModel.giftId == pageState.selectedGifts[pager]?.gift?.giftId
            }
        if (index != -1) {
            // scrollToItem jumps without animation; with four columns, index 9 lies in the third
            // row, so that row is brought to the top.
            gridState.scrollToItem(index)
        }
    }

    // GridCells.Fixed(4) splits the padded width into four equal columns on any screen width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = gridState,
        horizontalArrangement = Arrangement.Center
    ) {
        // Each cell receives the same pager value that picked this list, along with the shared
        // pageState and listener.
        items(gifts) { gift ->
            GiftItemView(gift, pager, pageState, pageEventListener)
        }
    }
}
