/*
 * Draws the pull-to-refresh header: a tinted Lottie icon above a short status label, both driven
 * by a shared SwipeRefreshState. The current phase in state.state picks the label and the source
 * of the icon's progress. In PullDownToRefresh that source is the pull distance, in
 * ReleaseToRefresh a fixed pose, in Refreshing a looping clip, and in RefreshFinishAnimal a timed
 * run to the end. Each source is evaluated on every recomposition, but only the one for the
 * current phase is written into the progress handed to LottieAnimation.
 */
package com.netease.lottery.compose.refreshlayout

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.netease.lotterynews.R
import kotlin.math.min

@Composable
fun LottieHeader(state: SwipeRefreshState) {
    // The finishing phase reuses the refreshing label, so the text only changes once
    // SwipeRefreshState leaves that phase.
    val title = when (state.state) {
        RefreshHeaderState.PullDownToRefresh -> "下拉刷新"
        RefreshHeaderState.ReleaseToRefresh -> "松手刷新"
        RefreshHeaderState.Refreshing -> "正在刷新"
        RefreshHeaderState.RefreshFinishAnimal -> "正在刷新"
    }
    // The "**" key path matches every layer, so the whole icon is tinted with image_tint_10, and
    // SRC_ATOP keeps the icon's own alpha.
    val colorFilter = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(
                LocalContext.current.getColor(R.color.image_tint_10),
                PorterDuff.Mode.SRC_ATOP
            ),
            "**"
        )
    )

    // Overwritten on every recomposition by the branch below, so its start value of 0 only lasts
    // until the first pass.
    val animationProgress = remember { mutableStateOf(0f) }
    // Loaded from the app assets; the value is null until loading finishes, and both the clip
    // animation and LottieAnimation accept null.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("lottie/comp.json")
    ).value
    // Advances only while isRefreshing is true and loops frames 0 to 19 with no practical end.
    // restartOnPlay restarts from frame 0 each time a refresh begins rather than resuming.
    val animationState = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = state.isRefreshing,
        restartOnPlay = true,
        iterations = Integer.MAX_VALUE,
        clipSpec = LottieClipSpec.Frame(0, 19)
    )

    // 用于处理刷新完成后的动画过渡
    val finishAnimationProgress = animateFloatAsState(
        targetValue = if (state.state == RefreshHeaderState.RefreshFinishAnimal) 1f else 0.8636364f,
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = ""
    )

    // 根据刷新状态决定显示的 Lottie 动画进度
    animationProgress.value = when (state.state) {
        // Scales the pull fraction into the start of the animation: currentOffset 50 with
        // refreshTrigger 100 gives 0.5 × 6.25 / 22 ≈ 0.142, and any pull at or past the trigger
        // stops at about 0.284.
        RefreshHeaderState.PullDownToRefresh -> {
            // 下拉时，进度随着下拉距离变化
            (min(
                state.currentOffset / state.refreshTrigger,
                1f
            ) * (6.25f / 22f))
        }

        // A fixed pose of about 0.714, whatever the distance pulled past the trigger.
        RefreshHeaderState.ReleaseToRefresh -> {
            // 准备释放时，静止在完全拉下的状态
            15f / 21f
        }

        RefreshHeaderState.Refreshing -> {
            // 正在刷新，播放加载动画
            animationState.value
        }

        // In every other phase this value rests at 0.8636364f, so entering this phase runs it
        // linearly from there to 1 over 700 ms. Leaving the phase animates it back the same way.
        RefreshHeaderState.RefreshFinishAnimal -> {
            finishAnimationProgress.value
        }
    }

    // The column takes its height from its content: the icon with its top padding, then the label
    // with its paddings.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // 让 Column 高度适应其内容
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // LottieAnimation 组件
        LottieAnimation(
            composition = composition,
            progress = animationProgress.value,
            modifier = Modifier
                .padding(top = 25.dp)
                .size(42.dp),
            dynamicProperties = colorFilter
        )
        Text(
            text = title,
            modifier =
                Modifier
                    .wrapContentSize()
                    .clipToBounds()
                    .padding(top = 3.dp, bottom = 10.dp),
            color = colorResource(id = R.color.text4),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}
