/*
 * Draws one betting-market row of the live detail screen with Jetpack Compose. PlayItem takes a
 * BetModel and may overlay a rotated StampView at the row's start, chosen by isTarget. It then
 * lays out a cell for the play name, followed by one cell per entry of itemVoList. Every cell is a
 * PlayItemWidget, which picks selected or default colours from the recommend flags and hands the
 * text to PlayItemBasic, then draws a result icon and a corner badge on top. The four optional
 * colours pass unchanged down this chain; where one is null, PlayItemBasic falls back to a colour
 * resource.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.netease.lottery.model.BetModel
import com.netease.lotterynews.R
import java.util.Locale

@Composable
fun PlayItem(
    model: BetModel?,
    backgroundSelected: Color? = null,
    backgroundDef: Color? = null,
    textColorSelected: Color? = null,
    textColorDef: Color? = null,
) {
    // A null model renders nothing at all.
    model ?: return
    // The Box lets the stamps overlap the cells; zIndex 2 keeps them drawn above the Row, and the
    // negative x offset pushes them partly past the start edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        // isTarget 0 gives a black stamp and 1 a red one, both half transparent. Because size
        // respects incoming constraints, the 24dp limit also shrinks the 55dp inner box of
        // StampView to 24dp.
        if (model.isTarget == 0) StampView(
            text = "",
            reward = null,
            textColor = colorResource(id = R.color.text2),
            bg = R.drawable.article_result_black,
            rotate = -45f,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .zIndex(2f)
                .offset(x = (-6).dp, y = 2.dp)
                .alpha(0.5f),
        )
        if (model.isTarget == 1) StampView(
            text = "",
            reward = null,
            textColor = colorResource(id = R.color.red1),
            bg = R.drawable.article_result_red,
            rotate = -45f,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .zIndex(2f)
                .offset(x = (-6).dp, y = 2.dp)
                .alpha(0.5f),
        )

        Row(
            modifier = Modifier
                .padding(top = 7.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Only isTarget -1 drops the 12dp start inset that makes room for a stamp, so any
            // other value, even one with no stamp, keeps the inset. The padding comes before
            // fillMaxWidth(0.2f), so the cell takes 20% of the width left after the inset: in a
            // 360dp row that is 0.2 × 348 = 69.6dp. No recommend flags are passed, so this cell
            // always uses the default colours.
            PlayItemWidget(
                modifier = Modifier
                    .padding(start = if (model.isTarget == -1) 0.dp else 12.dp)
                    .height(40.dp)
                    .fillMaxWidth(0.2f)
                    .clip(RoundedCornerShape(5.dp)),
                name = model.playName,
                desc = model.concede,
                backgroundSelected = backgroundSelected,
                backgroundDef = backgroundDef,
                textColorSelected = textColorSelected,
                textColorDef = textColorDef,
            )

            // This inner Row gets whatever width the name cell leaves, and the option cells share
            // it.
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Each option gets weight 1 without forced fill, so the options split the inner
                // row into equal shares.
                model.itemVoList?.forEachIndexed { index, it ->
                    val odd = with(it) {
                        // Null and zero odds both show "-"; every other value is formatted with
                        // the Chinese locale.
                        if (odds == null || odds == 0f) {
                            "-"
                        } else {
                            String.format(Locale.CHINA, "", odds)
                        }
                    }.let {
                        it
                    }

                    // The flags are ints compared with 1, so null or any other value counts as
                    // false.
                    val isRecommend = it.isRecommend == 1
                    val isMrecommend = it.isMRecommend == 1
                    val isResult = it.isMatchResult == 1

                    // Only the first cell rounds its start corners and only the last rounds its
                    // end corners, so the options read as one rounded strip. With a single option,
                    // index 0 is also size − 1, so all four corners are rounded.
                    PlayItemWidget(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, false)
                            .padding(end = 1.dp)
                            .sizeIn(maxWidth = 106.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = if (index == 0) 5.dp else 0.dp,
                                    topEnd = if (index == (model.itemVoList?.size
                                            ?.minus(1) ?: 0)
                                    ) 5.dp else 0.dp,
                                    bottomEnd = if (index == (model.itemVoList?.size
                                            ?.minus(1) ?: 0)
                                    ) 5.dp else 0.dp,
                                    bottomStart = if (index == 0) 5.dp else 0.dp,
                                )
                            ),

                        name = it.playItemName,
                        desc = odd,
                        isMRec = isMrecommend,
                        isRec = isRecommend,
                        isMatchResult = isResult,
                        backgroundSelected = backgroundSelected,
                        backgroundDef = backgroundDef,
                        textColorSelected = textColorSelected,
                        textColorDef = textColorDef,
                    )
                }
            }
        }
    }
}


/**
 * Null colours fall back to card_bg2 for the background and text1 for the text. height(45.dp)
 * gives way to a tighter parent limit, so inside PlayItem's 40dp cells it measures 40dp.
 */
@Composable
fun PlayItemBasic(
    modifier: Modifier = Modifier,
    name: String?,
    desc: String?,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .height(45.dp)
            .background(color = backgroundColor ?: colorResource(id = R.color.card_bg2))
            .clickable {
                onClick.invoke()
            }
            .padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null name shows as empty text, limited to two lines.
        Text(
            text = name.orEmpty(),
            color = textColor ?: colorResource(id = R.color.text1),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        // With a null desc the second line is left out entirely, and the name centres alone.
        desc?.let {
            Text(
                text = it,
                color = textColor ?: colorResource(id = R.color.text1),
                fontSize = 10.sp,
                maxLines = 1,
            )
        }
    }
}


/**
 * 竞彩玩法选项
 */
@Composable
fun PlayItemWidget(
    modifier: Modifier = Modifier,
    name: String?,
    desc: String?,
    isMRec: Boolean? = false,
    isRec: Boolean? = false,
    isMatchResult: Boolean? = false,
    backgroundSelected: Color? = null,
    backgroundDef: Color? = null,
    textColorSelected: Color? = null,
    textColorDef: Color? = null,
) {
    // If either recommend flag is true, the cell uses the selected background and text colours;
    // otherwise it uses the defaults. A null selected colour falls back to the resource default,
    // not to backgroundDef.
    Box(modifier = modifier) {
        PlayItemBasic(
            modifier = Modifier.fillMaxWidth(),
            name = name,
            desc = desc,
            backgroundColor = if (isMRec == true || isRec == true) backgroundSelected else backgroundDef,
            textColor = if (isMRec == true || isRec == true) textColorSelected else textColorDef,
        )

        // Declared after PlayItemBasic, so the result image draws over the text, scaled to 0.8 and
        // moved 18dp right of centre.
        if (isMatchResult == true)
            Image(
                painter = painterResource(id = R.mipmap.bet_result_1),
                contentDescription = "",
                modifier = Modifier
                    .scale(0.8f)
                    .align(Alignment.Center)
                    .offset(x = 18.dp)
            )

        // The badge sits at the top-start corner with only its bottom-end corner rounded. When
        // both flags are set, isMRec decides its text.
        if (isRec == true || isMRec == true) {
            val textRec = if (isMRec == true) "" else ""

            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 3.dp))
                    .background(colorResource(id = R.color.orange))
                    .padding(horizontal = 3.dp, vertical = 1.dp)
                    .align(Alignment.TopStart),
                text = textRec,
                color = colorResource(id = R.color.text_white1),
                fontSize = 9.sp,
            )
        }
    }
}


@Composable
fun StampView(
    text: String?,
    reward: String?,
    @ColorRes textColor: Color,
    @DrawableRes bg: Int,
    rotate: Float? = null,
    modifier: Modifier,
) {
    // The outer Box carries the caller's size, alignment, offset and alpha; the inner box turns
    // the image and the text together.
    Box(modifier = modifier) {

        // A null rotate falls back to -45 degrees, the same value PlayItem passes explicitly.
        Box(
            modifier = Modifier
                .size(55.dp)
                .rotate(rotate ?: -45f),
            contentAlignment = Alignment.Center
        ) {
            // Coil's rememberAsyncImagePainter is given the drawable resource id as its model.
            Image(
                painter = rememberAsyncImagePainter(model = bg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
            // The text column is capped at 35 by 40dp so the text stays inside the middle of the
            // stamp image.
            Column(
                modifier = Modifier.sizeIn(maxWidth = 35.dp, maxHeight = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // text and reward are each drawn only when non-null, stacked from the top in that
                // order, with the same colour and size.
                if (text != null) {
                    Text(
                        text = text,
                        color = textColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                if (reward != null) {
                    Text(
                        text = reward,
                        color = textColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
