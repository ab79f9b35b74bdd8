/*
 * Builds the page frame of the Compose screens. BasePage puts a title bar above a content box,
 * inside BaseCompose and HCModalBottomSheetLayout. It clears focus when a touch starts outside
 * every layout held in LocalLayoutCoordinates. TitleBar draws a 48 dp bar below the status bar
 * padding, with a back icon, a centred title, an action slot at the end and a hairline at the
 * bottom. TitlePage joins the two and passes its arguments to TitleBar.
 */
package com.netease.lottery.compose

import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

/**
 * pointerInteropFilter needs this opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BasePage(
    titleBar: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    BaseCompose {
        HCModalBottomSheetLayout {
            val focusManager = LocalFocusManager.current
            // A map whose values are layout coordinates, any of which may be null; it is read
            // afresh on each touch.
            val layoutCoordinates = LocalLayoutCoordinates.current
            // The filter returns false, so every touch still reaches the children; it only watches
            // ACTION_DOWN.
            Column(modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter(onTouchEvent = {
                    // A touch outside every registered layout clears the focus
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        val point = Offset(it.x, it.y)
                        // An empty registry means no bounds can contain the point, so any touch
                        // clears focus.
                        if (layoutCoordinates.values.none { coordinates ->
                                coordinates?.boundsInRoot()?.contains(point) == true
                            }) {
                            focusManager.clearFocus()
                        }
                    }
                    false
                }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title bar comes first, so it sits at the top; by default it draws nothing.
                titleBar.invoke()
                // The Column measures the title bar first, so fillMaxSize here takes only the
                // height left below it.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Passing this gives the content the Box's BoxScope, so the content can align
                    // itself within the area.
                    content.invoke(this)
                }
            }
        }
    }
}

/**
 * The preview renders the defaults: title "12", the default back icon, no action and the card_bg2
 * background.
 */
@Preview
@Composable
fun TitleBar(
    title: String = "12",
    @DrawableRes backIcon: Int? = null,
    onBackClick: (() -> Unit)? = null,
    action: @Composable () -> Unit = {},
    backgroundColor: Color? = null
) {
    // The background comes before the status bar padding, so the colour also fills the status bar
    // area. The 48 dp height comes after the padding, so it covers only the part below. Example:
    // with a 24 dp status bar inset, the bar is 72 dp tall.
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor ?: colorResource(
                    id = R.color.card_bg2
                )
            )
            .hcStatusBarsPadding()
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 48 dp square is the tap area, and the padding after clickable shrinks the drawn icon
        // to 18 by 16 dp. With a null onBackClick the icon still takes taps but does nothing.
        Image(
            painter = painterResource(id = backIcon ?: R.drawable.back_no_1),
            contentDescription = "返回",
            modifier = Modifier
                .width(48.dp)
                .height(48.dp)
                .clickable { onBackClick?.invoke() }
                .padding(start = 18.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
        )
        // The title is centred on the full bar width, not on the space between the icon and the
        // action.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.text1),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The action slot is 48 dp tall and pinned to the end, with the width of its content.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(48.dp)
        ) {
            action.invoke()
        }

        // Hairline draws the thinnest line the display allows along the bar's bottom edge.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = colorResource(id = R.color.transverse_line),
            thickness = Dp.Hairline
        )
    }
}

/**
 * onBackClick defaults to an empty lambda, where TitleBar defaults to null; either way a tap on
 * the icon does nothing.
 */
@Composable
fun TitlePage(
    title: String = "",
    @DrawableRes
    backIcon: Int? = null,
    onBackClick: () -> Unit = {},
    action: @Composable () -> Unit = {},
    backgroundColor: Color? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // A null backgroundColor falls back to R.color.card_bg2 inside TitleBar.
    BasePage(titleBar = {
        TitleBar(
            title = title,
            backIcon = backIcon,
            onBackClick = onBackClick,
            action = action,
            backgroundColor = backgroundColor
        )
    }, content)
}
