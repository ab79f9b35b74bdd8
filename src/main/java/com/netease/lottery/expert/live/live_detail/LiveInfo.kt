/*
 * Shows the live room's status text in a centred column: a countdown to start, elapsed time, a
 * finished notice with minutes, or a cancelled notice. The choice depends on roomStatus, the
 * purchased flag and how the start time compares with server time. The time string is kept in
 * composable state and refreshed by an effect whenever the server time in the page state changes.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import com.netease.lottery.util.DateFormatUtil
import com.netease.lotterynews.R

/**
 * Reads the composition currently held by the Lottie result, which may be null.
 */
private fun compositionOf(result: LottieCompositionResult): LottieComposition? = result.value

/**
 * Same read as compositionOf: returns the result's current composition or null.
 */
private fun compositionResultOf(result: LottieCompositionResult): LottieComposition? = result.value

/**
 * Reads only from pageState and holds no state besides the countdown string.
 */
@Composable
fun LiveInfo(pageState: LiveVM.PageState) {

    val mLiveInfoData = pageState.mLiveInfoData

    // Survives recomposition so the time text is updated by the effect below, not recomputed on
    // every frame.
    var countdownTime by remember { mutableStateOf("") }

    // Re-runs only when mServiceTime changes, so each server-time tick refreshes the text.
    LaunchedEffect(pageState.mServiceTime) {
        // For a room that has not started (status 1), formats the gap between server time and
        // start time; a null start time is treated as 0.
        val newCountdownTime = if (mLiveInfoData?.userLiveRoom?.roomStatus == 1) {
            DateFormatUtil.formatCountdown(
                pageState.mServiceTime, mLiveInfoData.userLiveRoom?.startTime ?: 0L
            )
        } else {
            // Any other status reuses the page state's precomputed duration string.
            pageState.mLiveDuration
        }
        countdownTime = newCountdownTime
    }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null room, a null status, or any value other than 1, 2 or 3 falls to the cancelled
        // branch. A match on 1, 2 or 3 implies mLiveInfoData is non-null, so the !! calls inside
        // those branches cannot throw.
        when (mLiveInfoData?.userLiveRoom?.roomStatus) {
            // 直播中
            2 -> {
                // 计算已开播时长
                if (mLiveInfoData!!.purchased != 1) {
                    // 计算然后展示
                    Text(
                        text = "已开播：${countdownTime} (最低时长30分钟)",
                        color = colorResource(id = R.color.text_white1),
                        fontSize = 14.sp
                    )
                }
            }
            // 未开始
            1 -> {
                // Buyers and non-buyers see the same countdown, but only non-buyers also get the
                // minimum-duration line.
                if (mLiveInfoData!!.purchased == 1) {
                    // Example: start 1000 and server 900 shows the countdown; server 1100 shows
                    // the waiting message. A missing start time counts as 0, so it shows the
                    // waiting message.
                    if ((mLiveInfoData.userLiveRoom?.startTime
                            ?: 0L) >= pageState.mServiceTime
                    ) { // 开播时间没有到
                        Text(
                            text = "距离开播：${countdownTime}",
                            color = colorResource(id = R.color.text_white1),
                            fontSize = 14.sp
                        )
                    } else { // 开播已到
                        Text(
                            text = "专家即将到达，请稍等",
                            color = colorResource(id = R.color.text_white1),
                            fontSize = 14.sp
                        )
                    }
                } else {
                    if ((mLiveInfoData.userLiveRoom?.startTime
                            ?: 0L) >= pageState.mServiceTime
                    ) { // 开播时间没有到
                        Text(
                            text = "距离开播：${countdownTime}",
                            color = colorResource(id = R.color.text_white1),
                            fontSize = 14.sp
                        )
                        // Shown beneath the countdown so non-buyers see the promised length before
                        // purchase.
                        Text(
                            text = "直播时长：不低于${mLiveInfoData.userLiveRoom?.liveDuration.toString()}分钟",
                            modifier = Modifier.padding(top = 3.dp),
                            color = colorResource(id = R.color.text_white1),
                            fontSize = 14.sp
                        )
                    } else { // 开播已到
                        Text(
                            text = "专家即将到达，请稍等",
                            color = colorResource(id = R.color.text_white1),
                            fontSize = 14.sp
                        )
                    }
                }
            }
            // 已结束
            3 -> {
                Text(
                    text = "本场直播已结束",
                    color = colorResource(id = R.color.text_white1),
                    fontSize = 14.sp
                )
                // Missing end or start times become 0. Integer division truncates, so 5,430,000 ms
                // gives 90 minutes, not 90.5.
                val realEndTime = mLiveInfoData!!.userLiveRoom?.realEndTime ?: 0L
                // 得到毫秒时间差
                val diff = realEndTime - (mLiveInfoData.userLiveRoom?.realStartTime ?: 0L)
                // 得到是多少分钟
                val minutes = diff / 60 / 1000
                Text(
                    text = "直播：${minutes}分钟",
                    modifier = Modifier.padding(top = 3.dp),
                    color = colorResource(id = R.color.text_white1),
                    fontSize = 14.sp
                )
            }
            // 已取消
            else -> {
                Text(
                    text = "直播已取消",
                    color = colorResource(id = R.color.text_white1),
                    fontSize = 14.sp
                )
            }
        }

    }

}
