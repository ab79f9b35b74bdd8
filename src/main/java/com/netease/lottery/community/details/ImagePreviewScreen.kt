/*
 * Shows a full-screen, swipeable viewer for a list of topic images with pinch zoom, pan and
 * double-tap zoom, plus a back button, a page counter and a download button. ImagePreviewScreen
 * hosts a HorizontalPager whose pages are ImagePageItem. Each item loads its own image and keeps
 * its own scale and offset. It reports its bitmap upward only while it is the settled page, and
 * the screen keeps that bitmap in currentBitmap for the download button to pass to a share
 * launcher. clampPanOffset is used by both the pinch/pan handler and the double-tap handler to
 * keep the translated image within the bounds the current scale allows.
 */
package com.netease.lottery.community.details

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.compose.coil.CoilLongImage
import com.netease.lottery.compose.LocalStatusBarHeight
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.TopicImageModel
import com.netease.lottery.util.getActivity
import com.netease.lottery.share.impl.qq.QQData
import com.netease.lottery.share.impl.weibo.WeiboData
import com.netease.lottery.widget.theme.HCImage
import com.netease.lotterynews.R
import app.share.content.ShareContent
import app.share.content.ShareTextContent
import app.share2.ShareData
import app.share2.ShareListener
import app.share2.ShareLauncherFactory
import kotlin.math.abs

/**
 * Lays out the pager under three overlay controls in a ConstraintLayout; currentIndex picks the
 * page shown first and finish is called by the back button.
 */
@Composable
fun ImagePreviewScreen(
    modifier: Modifier = Modifier,
    images: List<TopicImageModel>,
    currentIndex: Int,
    finish: () -> Unit
) {
    val context = LocalContext.current
    // The status bar height is added to the back button's top margin so the button sits below the
    // bar.
    val titleBarHeight: Dp = LocalStatusBarHeight.current
    // 当前图片的bitmap
    var currentBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // The page count is read from images.size through the lambda, so currentIndex is expected to
    // lie within 0 until images.size.
    val pageState = rememberPagerState(
        initialPage = currentIndex
    ) { images.size }
    ConstraintLayout(
        modifier = modifier
    ) {
        val (backRef, counterRef, downloadRef) = createRefs()
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            state = pageState,
            contentPadding = PaddingValues(horizontal = 0.dp)
        ) {
            // getOrNull turns an out-of-range page into a null model instead of throwing. Only
            // settledPage counts as selected, so a page being dragged past does not overwrite
            // currentBitmap.
            ImagePageItem(images.getOrNull(it), pageState.settledPage == it) { opBitmap ->
                currentBitmap = opBitmap
            }
        }
        //返回按钮
        Box(
            modifier = Modifier
                .constrainAs(backRef) {
                    // The top margin is 10dp plus the status bar height; a 24dp bar gives 34dp.
                    top.linkTo(parent.top, margin = 10.dp + titleBarHeight)
                    start.linkTo(parent.start, margin = 10.dp)
                    width = Dimension.value(40.dp)
                    height = Dimension.value(40.dp)
                }
                .clickable { finish() }
                .background(
                    Color(0x66333333), RoundedCornerShape(3.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.mipmap.back),
                contentDescription = ""
            )
        }
        // 张数指示器
        Box(
            modifier = Modifier
                .constrainAs(counterRef) {
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                    start.linkTo(parent.start, margin = 10.dp)
                    width = Dimension.wrapContent
                    height = Dimension.value(40.dp)
                }
                .sizeIn(minWidth = 40.dp)
                .background(
                    Color(0x66333333), RoundedCornerShape(3.dp)
                )
                .padding(horizontal = 10.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // currentPage is zero-based, so the first of three images reads 1/3; it can change
            // mid-swipe, before settledPage does.
            Text(
                 "${pageState.currentPage + 1}/${images.size}",
                color = colorResource(com.netease.loginapi.R.color.white),
                fontSize = 12.sp
            )
        }
        // 下载按钮
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_download),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(downloadRef) {
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                    width = Dimension.value(39.dp)
                    height = Dimension.value(40.dp)
                }
                .background(
                    Color(0x66333333), RoundedCornerShape(3.dp)
                )
                .clickable {
                    // currentBitmap stays null until the settled page has loaded its image as a
                    // BitmapDrawable, so the click stops here with a toast.
                    if (currentBitmap == null) {
                        ToastHelper.showToast("")
                        return@clickable
                    }
                    val shareAction = ShareLauncherFactory.create(5)
                    // Sharing needs an Activity; when none is found the click does nothing
                    // further.
                    val activity = context.getActivity() ?: return@clickable
                    shareAction.share(
                        activity,
                        object : ShareData {
                            override fun getType(): Int {
                                return 1
                            }

                            override fun getUrl(): String? {
                                return null
                            }

                            override fun getWxData(): ShareContent? {
                                return null
                            }

                            override fun getPyqData(): ShareTextContent? {
                                return null
                            }

                            override fun getQQData(): QQData? {
                                return null
                            }

                            // getBitmap reads currentBitmap when the launcher calls it, not when
                            // this object is built; every other content getter returns null, so
                            // the bitmap is the only content offered.
                            override fun getBitmap(): Bitmap? {
                                return currentBitmap
                            }

                            override fun getWeiboData(): WeiboData? {
                                return null
                            }

                        },
                        object : ShareListener {
                            // Each share outcome only shows a toast; no state changes here.
                            override fun onSuccess(shareType: Int) {
                                ToastHelper.showToast("")
                            }

                            override fun onFail(shareType: Int) {
                                ToastHelper.showToast("")
                            }

                            override fun onOther(shareType: Int) {
                                ToastHelper.showToast("")
                            }

                        },
                        null
                    )
                }
                .padding(10.dp)
        )
    }
}


/**
 * Shows one page: loads the model's image, keeps zoom scale, pan offset and laid-out size as local
 * state, and passes the loaded bitmap to onBitmap while isSelect is true.
 */
@Composable
fun ImagePageItem(
    model: TopicImageModel?,
    isSelect: Boolean = false,
    onBitmap: (Bitmap?) -> Unit = {}
) {
    var bitmap by remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Keyed on both values so the callback fires when the page settles with a bitmap already
    // loaded and again when the bitmap arrives after the page has settled; an unselected page
    // never reports.
    LaunchedEffect(isSelect, bitmap) {
        if (isSelect) {
            onBitmap.invoke(bitmap)
        }
    }
    // The gesture handler keeps scale between 1 and 5; a double tap sets it to 1 or 2.
    var scale by remember {
        mutableStateOf(1f)
    }
    var offset by remember {
        mutableStateOf(Offset.Zero)
    }
    var imgSize by remember {
        mutableStateOf(Size.Zero)
    }
    // 容器 容器大小由外容器决定
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black
    ) {
        CoilLongImage(
            url = model?.url.orEmpty(),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .graphicsLayer {
                    // imgSize is refreshed from the layer size on each layer update and is read by
                    // clampPanOffset and by the double-tap centre calculation.
                    imgSize = size
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                    // A page that is not settled is reset to scale 1 with no offset, so swiping
                    // back to it shows it unzoomed.
                    if (!isSelect) {
                        scale = 1f
                        offset = Offset.Zero
                    }
                }
                .pointerInput("transform", bitmap) {
                    // Keyed on bitmap so the block restarts once the image loads; before that no
                    // transform gestures are detected.
                    if (bitmap == null) {
                        return@pointerInput
                    }
                    // Zoom is multiplied and then clamped: scale 4 with zoomChange 1.5 gives 6,
                    // which is coerced to 5. The pan is added to the old offset and then clamped
                    // for the new scale.
                    detectCustomTransformGestures { _, panChange, zoomChange, _ ->
                        //scale
                        scale *= zoomChange
                        // min zoom is 1f
                        scale = scale.coerceAtLeast(1f)
                        // max zoom is 5f
                        scale = scale.coerceAtMost(5f)
                        // Set through clampPanOffset's callback and returned as the lambda's
                        // result; it is true only when x overflows, and by more than y does.
                        var requestIgnoreConsume = false
                        // bound
                        offset = clampPanOffset(imgSize, scale, offset + panChange) {
                            requestIgnoreConsume = it
                        }
                        requestIgnoreConsume
                    }
                }
                .pointerInput("", bitmap) {
                    if (bitmap == null) {
                        return@pointerInput
                    }
                    // double tap
                    detectTapGestures(
                        onDoubleTap = { tapWindowOffset ->
                            val center = Offset(imgSize.width / 2f, imgSize.height / 2f)
                            val distanceFromCenter = offset + center - tapWindowOffset
                            scale = if (scale <= 1f) {
                                // A double tap toggles the zoom: any scale above 1, such as 3.5,
                                // goes straight back to 1, and a scale of 1 goes to 2.
                                2f
                            } else {
                                1f
                            }
                            offset = if (scale <= 1f) {
                                Offset.Zero
                            } else {
                                // Moves the tapped point toward the centre and doubles the shift
                                // for scale 2. Example: a 1000 by 2000 image with zero offset,
                                // tapped at (200, 1000). The centre is (500, 1000), the distance
                                // is (300, 0) and doubled it is (600, 0). x is clamped to 500,
                                // since (2-1)*1000/2 = 500.
                                clampPanOffset(imgSize, scale, distanceFromCenter * 2f)
                            }
                        }
                    )
                },
            onSuccess = {
                bitmap = (it.result.drawable as? BitmapDrawable)?.bitmap
            }
        )
        // The placeholder is drawn until onSuccess yields a BitmapDrawable. Any other drawable
        // type leaves bitmap null, so the placeholder stays and gestures stay off.
        if (bitmap == null) {
            HCImage(
                painterResource(R.mipmap.default_placeholder),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// 规定四个角的坐标： 左上（0，0）右上（imgSize.width，0）左下（0，imgSize.height）右下（imgSize.width，imgSize.height）
// Define coordinate system: top left(0, 0)top right(imgSize.width, 0)bottom left(0, imgSize.height) bottom right(imgSize.width, imgSize.height)
// Keeps the pan offset within the range the scaled image can move; isInvalid reports whether x overflows more than y
private fun clampPanOffset(
    imgSize: Size,
    scale: Float,
    offset: Offset,
    isInvalid: (Boolean) -> Unit = {}
): Offset {
    // With Size.Unspecified no bounds can be computed, so the offset is reset.
    if (imgSize == Size.Unspecified) {
        return Offset.Zero
    }
    // 比例是现有大小/图片宽高
    // x轴方向（左右）移动的距离不超过正常情况下的一半
    val minOffsetX = (scale - 1) * imgSize.width / 2
    // y轴方向（上下）移动的距离不超过正常情况下的一半
    val minOffsetY = (scale - 1) * imgSize.height / 2
    // The min values are the largest absolute offsets allowed; at scale 1 both are 0, so any pan
    // is pulled back to zero.
    var ox = offset.x
    var oy = offset.y
    val overflowX = abs(ox) - minOffsetX
    val overflowY = abs(oy) - minOffsetY
    // x方向移动超出范围
    if (overflowX > 0) {
        // abs(ox)/ox is the sign of ox, so ox snaps to plus or minus minOffsetX. Example: width
        // 1000, scale 2 and ox -700 give -500. With scale at least 1, overflow above zero means ox
        // is nonzero.
        ox = abs(ox) * minOffsetX / ox
    }
    // y方向移动超出范围
    if (overflowY > 0) {
        // Same snapping for y: height 2000, scale 2 and oy 1200 give 1000.
        oy = abs(oy) * minOffsetY / oy
    }
    // 优先x轴滑动
    // Priority is given to scrolling on the X axis.
    isInvalid.invoke(overflowX > 0 && overflowX > overflowY)
    // With scale at least 1, the result lies within plus or minus minOffsetX on x and plus or
    // minus minOffsetY on y.
    return Offset(ox, oy)
}
