/*
 * Shows a circular spinning indicator with the app's text4 color and a 3 dp stroke by default.
 * Callers can override the modifier, color and stroke width.
 */
package com.netease.lottery.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netease.lotterynews.R

@Composable
fun LoadingProgressView(modifier: Modifier = Modifier, color: Color = colorResource(R.color.text4), strokeWidth: Dp = 3.dp) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
