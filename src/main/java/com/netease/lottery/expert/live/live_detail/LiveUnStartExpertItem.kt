/*
 * Composables for a live-room detail screen: an error panel, and an expert header with avatar,
 * nickname and follow button. ErrorView stacks PageError, which reads the offline message from
 * LiveVM.PageState, above an exit button. ExpertItem draws from a possibly null ExpDetailModel and
 * only forwards taps to the onFollow and onGoToExp callbacks it is given. Both Lottie animations
 * pick their asset file from the current night-mode setting.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

@Composable
fun ErrorView(pageState: LiveVM.PageState, onExit: () -> Unit) {
    // The fixed 300dp height with SpaceBetween keeps the message at the top and the exit button at
    // the bottom.
    Column(
        Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageError(pageState = pageState)
        BtnExit(onExit)
    }
}

@Composable
fun ExpertItem(
    model: ExpDetailModel?,
    isLive: Boolean = false,
    onFollow: () -> Unit,
    onGoToExp: () -> Unit
) {
    // In night mode this loads the _dark variant of the avatar-ring animation, otherwise the light
    // one.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            if (ThemeHelper.isNightMode(LocalContext.current)) "lottie/live_avatar_dark.json" else "lottie/live_avatar.json"
        )
    )
    // The small live-badge animation uses the same night-mode choice.
    val composition2 by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            if (ThemeHelper.isNightMode(LocalContext.current)) "lottie/live_icon_dark.json" else "lottie/live_icon.json"
        )
    )
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole 68dp clipped box is clickable, so tapping the ring or the badge also calls
        // onGoToExp.
        ConstraintLayout(
            modifier = Modifier
                .size(68.dp)
                .clip(RoundedCornerShape(30.dp))
                .clickable { onGoToExp() }
        ) {
            // liveBg and avatar get empty constraint blocks, so they sit at the layout's
            // top-start; only liveIcon is anchored explicitly.
            val (liveBg, avatar, liveIcon) = createRefs()
            // The ring depends on the isLive argument, while the badge below depends on
            // model.liveStatus == 1, so either can show without the other.
            if (isLive) {
                LottieAnimation(composition, modifier = Modifier.constrainAs(liveBg) { }, iterations = LottieConstants.IterateForever)
            }
            // A null model gives an empty url, and the default avatar placeholder is used.
            CoilImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(30.dp))
                    .constrainAs(avatar) {
                    }
                    .background(Color.Gray),
                url = model?.avatar ?: "",
                placeholder = R.mipmap.default_avatar_174
            )

            if (model?.liveStatus == 1) {
                LottieAnimation(
                    composition2,
                    modifier = Modifier
                        .size(18.dp)
                        .constrainAs(liveIcon) {
                            // Pins the 18dp badge to the avatar's bottom-end corner, inset 2dp on
                            // both sides.
                            bottom.linkTo(avatar.bottom, margin = 2.dp)
                            end.linkTo(avatar.end, margin = 2.dp)
                        }
                        .background(Color.Red),
                    iterations = LottieConstants.IterateForever,
                )
            }
        }

        // A null model or nickname shows an empty label.
        Text(
            text = model?.nickname ?: "",
            color = colorResource(id = R.color.text_white1),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 10.dp)
        )

        // A null model or null hasFollowed counts as not followed.
        BtnFollow(model?.hasFollowed == true, onFollow)
    }
}

/**
 * Shown when the room is in none of the known states.
 */
@Composable
private fun PageError(pageState: LiveVM.PageState) {
    // A null or empty offline message falls back to the fixed text; a whitespace-only message is
    // still shown as it is.
    Text(
        pageState.mLiveInfoData?.userLiveRoom?.offLineMessage?.takeIf { it.isNotEmpty() } ?: "直播间暂不可用",
        modifier = Modifier.padding(top = 20.dp),
        color = Color(0xFF999999),
        fontSize = 12.sp
    )
}
