/*
 * Loads an image URL through Coil's SubcomposeAsyncImage and shows local drawables in the loading
 * and error slots. Both composables build the same pair of slot lambdas, which fall back to
 * R.drawable.no_data and share one colorFilter. By default that filter tints only when ThemeHelper
 * reports night mode. CoilImage limits its size to between 1dp and 180dp and also tints the loaded
 * image. CoilLongImage decodes at the image's original size and tints only the slots. The caller's
 * state callbacks are passed through unchanged.
 */
package com.netease.lottery.compose.coil

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.request.ImageRequest
import coil.size.Size
import com.netease.lottery.widget.theme.HCImage
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

/**
 * 加载网络图片，尺寸限制在1dp~180dp之间，加载中和加载失败时显示占位图
 */
@Composable
fun CoilImage(
    modifier: Modifier = Modifier,
    url: String = "",
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes loading: Int? = placeholder,
    contentDescription: String = "",
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    // 夜间模式下为图片着色
    colorFilter: ColorFilter? = if (ThemeHelper.isNightMode(LocalContext.current)) ColorFilter.tint(
        colorResource(id = R.color.image_tint_10), BlendMode.SrcAtop
    ) else null
) {
    // Error slot, shown from placeholder alone. With placeholder = null and loading = X, a failed
    // load shows no_data while loading still shows X.
    val error: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
        HCImage(
            painter = painterResource(placeholder ?: R.drawable.no_data),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
    }
    // Loading slot. loading defaults to placeholder at the call site, so passing only placeholder
    // shows one drawable in both states. Passing loading = null explicitly shows no_data while
    // loading, even when placeholder is set.
    val loadingContent: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        {
            HCImage(
                painter = painterResource(loading ?: R.drawable.no_data),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }
    // The url string is the model, so Coil builds its default request from it. sizeIn is chained
    // after the caller's modifier, so its 1dp–180dp limits apply inside whatever that modifier
    // allows. Here colorFilter also reaches the loaded image, so the night tint covers real
    // content as well as the slots.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.sizeIn(
            minWidth = 1.dp, minHeight = 1.dp, maxWidth = 180.dp, maxHeight = 180.dp
        ),
        loading = loadingContent,
        error = error,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * 按原始尺寸加载网络长图，加载中和加载失败时显示占位图
 */
@Composable
fun CoilLongImage(
    modifier: Modifier = Modifier,
    url: String = "",
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes loading: Int? = placeholder,
    contentDescription: String = "",
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    // 夜间模式下为占位图着色
    colorFilter: ColorFilter? = if (ThemeHelper.isNightMode(LocalContext.current)) ColorFilter.tint(
        colorResource(id = R.color.image_tint_10), BlendMode.SrcAtop
    ) else null
) {
    // Same error logic as CoilImage, but the slot fills only the width, since this variant puts no
    // size limits on the composable.
    val error: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
        HCImage(
            painter = painterResource(placeholder ?: R.drawable.no_data),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
    }
    // Loading slot with the same placeholder fallback rules as CoilImage's, also filling only the
    // width.
    val loadingContent: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        {
            HCImage(
                painter = painterResource(loading ?: R.drawable.no_data),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }
    // Size.ORIGINAL decodes the bitmap at the image's own pixel size instead of the layout size,
    // and allowHardware(false) requests a software bitmap. The modifier is passed unchanged, with
    // no 180dp cap. No colorFilter is given, so the loaded image stays untinted in night mode.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .allowHardware(false)
            .size(Size.ORIGINAL)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        loading = loadingContent,
        error = error,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
    )
}
