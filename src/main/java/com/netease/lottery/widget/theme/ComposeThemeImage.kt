/*
 * Wraps Compose's Image so that, in night mode, pictures get the R.color.image_tint_10 tint drawn
 * with SrcAtop. SrcAtop recolors only the painted pixels and leaves transparent areas clear.
 */
package com.netease.lottery.widget.theme

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.netease.lotterynews.R

/**
 * The default filter is chosen on each composition from the current context. Passing null turns
 * the night tint off, and any other filter replaces it.
 */
@Composable
fun HCImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = if (ThemeHelper.isNightMode(LocalContext.current)) ColorFilter.tint(
        colorResource(R.color.image_tint_10),
        BlendMode.SrcAtop
    ) else null
) {
    Image(
        painter,
        contentDescription,
        modifier,
        alignment,
        contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
