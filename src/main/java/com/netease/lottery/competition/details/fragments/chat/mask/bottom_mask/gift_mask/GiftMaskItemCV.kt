/*
 * Renders one gift cell of a paged gift picker and swaps between two looks. GiftItemView reads the
 * current selection for its page from pageState, sends every tap to
 * pageEventListener.onGiftChanged, and picks which look to show. GiftItemSelect shows the static
 * card with image, name, price or count, send bar and combo badge, and scales it up slightly when
 * selected. GiftItemCombo replaces the card while the selected gift's countdown runs. It shows
 * comboCount over pulsing circles and a shrinking white ring, then reports the end through
 * cancelCountdown. The cell only reads state; its changes go back through GiftCallback.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.GiftModel
import com.netease.lottery.model.LocalSendGift
import com.netease.lotterynews.R
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

@Composable
fun GiftItemView(
    model: GiftModel,
    pager: Int,
    pageState: GiftMaskPageState,
    pageEventListener: GiftCallback
) {
    // Selection is looked up per pager, so each page keeps its own selected gift, and a gift
    // chosen on one page does not highlight the same gift on another.
    val localSendGift = pageState.selectedGifts[pager]
    // Compares giftId values rather than model objects, so a fresh GiftModel with the same id
    // still counts as selected.
    val selected = localSendGift?.gift?.giftId == model.giftId

    Box(
        Modifier
            .padding(horizontal = 3.dp, vertical = 2.dp)
            .size(76.dp, 106.dp)
            .clickable {
                pageEventListener.onGiftChanged(model, pager)
            }, Alignment.TopStart
    ) {
        // Both conditions are needed. A countdown for a different gift on this page leaves this
        // cell showing its normal card.
        if (selected && localSendGift?.isCountdown == true) {
            GiftItemCombo(localSendGift, pageEventListener)
        } else {
            GiftItemSelect(model, pager, localSendGift)
        }
    }
}

@Composable
fun GiftItemSelect(model: GiftModel, page: Int, localGift: LocalSendGift?) {
    val selected = localGift?.gift?.giftId == model.giftId
    // Animates between 1 and 1.05 whenever selection flips, so the card grows and shrinks smoothly
    // instead of jumping in size.
    val scale = animateFloatAsState(if (selected) 1.05F else 1F, label = "scale")
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) Color(0x0AFF2222) else Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .weight(1F)
                    .scale(scale.value),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CoilImage(
                    Modifier
                        .padding(top = 10.dp)
                        .size(48.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    url = model.imgUrl.orEmpty(),
                    placeholder = R.mipmap.chat_gift_place,
                )

                // The name is hidden while selected, which frees the vertical space that the send
                // bar below takes.
                if (!selected) {
                    val name = model.name.orEmpty()
                    Text(
                        name,
                        modifier = Modifier
                            .padding(top = 7.dp),
                        color = colorResource(R.color.text1),
                        fontSize = 12.sp
                    )
                }
                // Page index 1 shows model.num as a count, and a null num reads "x0". Every other
                // page shows the price row instead.
                if (page == 1) {
                    Text(
                        "x${model.num ?: 0}",
                        Modifier.padding(top = 3.dp),
                        color = colorResource(R.color.text2),
                        fontSize = 10.sp
                    )
                } else {
                    Row(
                        Modifier
                            .padding(top = 3.dp)
                            .scale(scale.value),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        val point = model.point
                        // A price appears only when its amount is non-null and its pay flag is
                        // true. If neither price qualifies, the row is left empty.
                        if (point != null && model.canPointPay == true) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.chat_gift_pay_point_icon),
                                    contentDescription = null
                                )
                                Text(
                                    point.toLong().toString(),
                                    modifier = Modifier.padding(start = 3.dp),
                                    color = colorResource(R.color.text2),
                                    fontSize = 10.sp
                                )
                            }
                        }
                        // Separator when both payment options are available
                        if (model.canPointPay == true
                            && model.canRedCurrencyPay == true
                        ) {
                            Text(
                                "/",
                                Modifier.padding(horizontal = 3.dp),
                                color = colorResource(R.color.text2),
                                fontSize = 10.sp
                            )
                        }
                        val redCurrency = model.redCurrency
                        if (redCurrency != null && model.canRedCurrencyPay == true) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Image(
                                    painter = painterResource(id = R.mipmap.red_dot),
                                    contentDescription = null
                                )
                                Text(
                                    redCurrency.toFloat().toLong().toString(),
                                    modifier = Modifier.padding(start = 3.dp),
                                    color = colorResource(R.color.text2),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                }
            }
            // The send bar is drawn only for the selected cell and has no click handler of its
            // own, so a tap on it reaches the outer clickable and onGiftChanged.
            if (selected) {
                Box(
                    Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(
                            Brush.horizontalGradient(
                                0F to colorResource(R.color.red1),
                                1F to colorResource(R.color.orange)
                            )
                        ), contentAlignment = Alignment.Center
                ) {
                    Text(
                        "发送",
                        color = colorResource(R.color.text5),
                        fontSize = 11.sp
                    )
                }
            }
        }
        // The badge is drawn in the outer Box after the column, so it lies on top of the card at
        // the top-start corner.
        if (model.isCombo()) {
            Text(
                "连",
                Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(0x1AFF6E25))
                    .padding(horizontal = 2.dp),
                color = colorResource(R.color.text_orange),
                fontSize = 10.sp
            )
        }
    }
}

@Composable
fun GiftItemCombo(localGift: LocalSendGift, pageEventListener: GiftCallback) {
    val num = localGift.comboCount
    // All three Animatables are remembered so their values survive recomposition. sweepAngle
    // starts at 0, so no ring is drawn before the first countdown begins.
    val scaleText = remember { Animatable(1f) }
    val scaleCircle = remember { Animatable(1f) }
    val sweepAngle = remember { Animatable(0f) }
    // The first combo in play zones 1 and 2 counts down longer
    val timer = if (num == 1) {
        when (localGift.playZone) {
            1, 2 -> 3000
            else -> 2000
        }
    } else {
        2000
    }
    // Each change of num restarts this pulse, which goes from 1 to 1.3 and back to 1 over 300 ms.
    // The keyframe at 0 forces the start to 1, so a pulse cut off midway snaps back before pulsing
    // again.
    LaunchedEffect(num) {
        scaleText.animateTo(
            targetValue = 1f, animationSpec = keyframes {
                durationMillis = 300
                1f at 0
                1.3f at 150
                1f at 300
            }
        )
    }
    // This is the same pattern as the text pulse, but with a gentler peak of 1.1, and it is
    // applied only to the outer translucent circle.
    LaunchedEffect(num) {
        scaleCircle.animateTo(
            targetValue = 1f, animationSpec = keyframes {
                durationMillis = 300
                1f at 0
                1.1f at 150
                1f at 300
            }
        )
    }
    // Keyed on num, so each new combo cancels the running countdown and starts a fresh one; the
    // cancelled animateTo throws, so cancelCountdown never fires for that earlier round. A count
    // of 0 starts no countdown, and so never finishes.
    LaunchedEffect(num) {
        if (num == 0) return@LaunchedEffect
        // The sweep runs from -360 to 0, so the ring starts full from the top and shrinks to
        // nothing. For a 2000 ms timer, the value at 1000 ms is -180, which is half a ring.
        sweepAngle.animateTo(
            targetValue = 0F, animationSpec = keyframes {
                durationMillis = timer
                -360F at 0
                0F at timer
            }
        )
        // This line is reached only when the sweep runs to completion, so the countdown is
        // reported finished exactly once per uninterrupted round.
        pageEventListener.cancelCountdown(localGift)
    }
    Box(Modifier.fillMaxSize()) {
        Canvas(
            Modifier.fillMaxSize()
        ) {
            val yellowWhiteGreen = Brush.verticalGradient(
                0f to Color(0xFFFB3582),
                0.5f to Color.White,
                1f to Color.Green
            )
            // The 24 by 52 dp pill is centred horizontally at the top, behind the combo number.
            // Its corner radius of 50 is in pixels, not dp.
            drawRoundRect(
                brush = yellowWhiteGreen,
                topLeft = Offset((size.width - 24.dp.toPx()) / 2, 0F),
                size = Size(24.dp.toPx(), 52.dp.toPx()),
                cornerRadius = CornerRadius(50f)
            )
            val c = center
            // Scaling about the centre c makes the 38 dp outer circle grow evenly in every
            // direction, while the filled 30 dp circle stays fixed.
            withTransform({
                scale(scaleCircle.value, scaleCircle.value, c)
            }) {
                drawCircle(
                    color = Color(0x22FE4144),
                    radius = 38.dp.toPx(),
                    center = c
                )
            }
            drawCircle(
                Brush.verticalGradient(0f to Color(0xFFFB3582), 1f to Color(0xFFFE4144)),
                radius = 30.dp.toPx(),
                center = c
            )
            // The 52 dp square bounds give the ring a 26 dp radius, so it lies inside the 30 dp
            // filled circle. Its stroke is 1 dp wide.
            drawArc(
                color = Color.White,
                startAngle = -90F,
                sweepAngle = sweepAngle.value,
                useCenter = false,
                topLeft = Offset((size.width - 52.dp.toPx()) / 2, (size.height - 52.dp.toPx()) / 2),
                size = Size(52.dp.toPx(), 52.dp.toPx()),
                style = Stroke(1.dp.toPx())
            )
        }
        // The number is aligned to the top centre so it sits over the pill. It scales with
        // scaleText, which pulses on each new count.
        Text(
            text = num.toString(),
            Modifier
                .align(Alignment.TopCenter)
                .offset(0.dp, (-1).dp)
                .scale(scaleText.value),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium))
        )
        // The combo label image is centred over the circles, below the number.
        Image(
            ImageVector.vectorResource(R.drawable.gift_combo_text),
            modifier = Modifier
                .size(46.dp, 23.dp)
                .align(Alignment.Center), contentDescription = null
        )
        // The factory runs once for each AndroidView instance. The PAG file is therefore loaded
        // and started once while the combo view stays composed, and not on every recomposition.
        AndroidView(
            factory = { context ->
                PAGView(context).apply {
                    composition = PAGFile.Load(
                        OfflineManager.resolveUrl("hcres://Gift2/pag/gift_item_combo.pag")
                    )
                    setRepeatCount(0)
                    play()
                    setScaleMode(PAGScaleMode.Zoom)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
