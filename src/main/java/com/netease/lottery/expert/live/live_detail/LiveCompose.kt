/*
 * Builds the live-room screen in Compose: a native player embedded through AndroidView, a gradient
 * scrim, a header with the expert's avatar, name and follow toggle, a "more" popup, a close
 * button, the chat area and an input overlay. liveCompose holds the screen's local UI flags and
 * passes the close flag down to playerView. playerView reads that flag in a lifecycle callback.
 * playerView picks one player instance, feeds it a live URL or a record list according to
 * mRoomStatus, and shows or hides the player's status area as offline and network state change.
 * User actions go back to the caller through callbacks, and only sendMsg and mIsPlaying are
 * written into pageState here.
 */
package com.netease.lottery.expert.live.live_detail

import android.content.Context
import android.content.Intent
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.compose.BasePopup
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.compose.LocalIsEnabled
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lottery.expert.live.live_detail.view.LivePlayerView
import com.netease.lottery.expert.live.live_detail.view.Chat
import com.netease.lottery.expert.live.live_detail.view.InputView
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.nei_player.NeiVideoManager
import com.netease.lottery.nei_player.findActivity
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.SignUtils
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 标题
 */
@Composable
fun expertHeader(
    modifier: Modifier,
    model: ExpDetailModel?,
    onFollow: () -> Unit
) {
    // The caller supplies the background and constraint placement through modifier. A null model
    // gives an empty avatar URL, an empty name and the not-followed button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A corner radius of 16dp on a 32dp square clips the avatar to a full circle.
        CoilImage(
            modifier = Modifier
                .padding(3.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(16.dp)),
            model?.avatar ?: "",
            placeholder = R.mipmap.default_avatar_174
        )
        Text(
            model?.nickname ?: "",
            modifier = Modifier.padding(start = 4.dp),
            color = Color.White,
            fontSize = 14.sp
        )
        //关注按钮
        followButton(
            model?.hasFollowed ?: false,
            followedTextColor = Color(0x80999999),
            followedBgColor = Color(0x80FE4144),
            onFollow = onFollow
        )
    }
}

/**
 * Root of the live room. Box draws later children on top, so the order is player, then scrim, then
 * the constrained header and chat, then the input overlay over everything.
 */
@Composable
fun liveCompose(
    pageState: LiveVM.PageState,
    onLoadHis: () -> Unit,
    onClose: () -> Unit,
    onFollow: () -> Unit,
    onSend: (String) -> Unit,
    onExpReport: (Int) -> Unit,
    onMsgReport: (Long, Int) -> Unit,
    onPageEnter: () -> Unit,
    onPageLeave: () -> Unit
) {
    val context = LocalContext.current
    // isShowInput and isShowMoreOption are plain delegated vars. isClose stays a MutableState
    // holder because playerView must read the same object later, from a lifecycle callback.
    var isShowInput by remember { mutableStateOf(false) }
    var isShowMoreOption by remember { mutableStateOf(false) }
    val isClose = remember { mutableStateOf(false) }
    val bottomSheetState = LocalModalBottomSheetState.current
    // Keyed on Unit, so onPageEnter runs once when the screen enters composition and onPageLeave
    // once when it leaves. Recompositions do not repeat either call.
    DisposableEffect(Unit) {
        onPageEnter()
        onDispose {
            onPageLeave()
        }
    }
    Box(
        modifier = Modifier
    ) {
        //播放器视图
        playerView(pageState, isClose = isClose)
        //遮罩层
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(
                    brush = Brush.linearGradient(
                        0.0f to Color(0xFF333333),
                        1.0f to Color(0),
                        start = Offset(
                            Float.POSITIVE_INFINITY,
                            0.0f
                        ),
                        end = Offset(
                            Float.POSITIVE_INFINITY,
                            Float.POSITIVE_INFINITY
                        )
                    )
                )
        )
        //头部视图
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .hcStatusBarsPadding()
        ) {
            // topBar pins the header to the top-start. expertMore sits at the end, lined up with
            // the header. bottomSheet holds the chat, spans the full width and is pinned to the
            // bottom.
            val (topBar, expertMore, bottomSheet) = createRefs()
            //标题
            expertHeader(
                model = pageState.mLiveInfoData?.expertData,
                modifier = Modifier
                    .background(Color(0x33000000), RoundedCornerShape(24.dp))
                    .constrainAs(topBar) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                onFollow = onFollow
            )
            //更多
            Row(
                modifier = Modifier
                    .constrainAs(expertMore) {
                        // Linking both top and bottom to the header centres this row vertically
                        // against the header, whatever height the header ends up with.
                        top.linkTo(topBar.top)
                        bottom.linkTo(topBar.bottom)
                        end.linkTo(parent.end)
                    }
                    .padding(vertical = 3.dp)
                    .clip(CircleShape)
                    .background(Color(0x33000000)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box {
                    Image(
                        modifier = Modifier
                            .width(37.dp)
                            .height(30.dp)
                            .clickable { isShowMoreOption = true }
                            .padding(horizontal = 10.dp, vertical = 13.5.dp),
                        painter = painterResource(R.drawable.ic_more),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                    )
                    // The popup exists only while the flag is true. Its onDismiss clears the flag,
                    // so any dismissal removes the popup from composition.
                    if (isShowMoreOption) {
                        // The report entry receives a prepared action built from pageState, the
                        // bottom-sheet state and onExpReport, rather than a raw callback.
                        moreOptionPopup(
                            pageState,
                            onClose,
                            onShowReport = OpenReportSheetAction(pageState, bottomSheetState, onExpReport),
                            onDismiss = { isShowMoreOption = false }
                        )
                    }
                }
                // A 0.3dp by 15dp box serves as the vertical separator between the "more" icon and
                // the close icon.
                Box(
                    modifier = Modifier
                        .size(width = 0.3.dp, height = 15.dp)
                        .background(colorResource(id = R.color.text4))
                )
                //关闭直播间
                Image(
                    modifier = Modifier
                        .width(36.dp)
                        .height(30.dp)
                        .clickable {
                            // The flag is set before onClose runs. On a later ON_START while the
                            // room is live, playerView then sees true, waits 500 ms and sends the
                            // app to the home screen.
                            isClose.value = true
                            onClose()
                        }
                        .padding(9.dp),
                    painter = painterResource(id = R.drawable.ic_live_close),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        colorResource(id = R.color.text4)
                    ),
                )
            }
            //底部区域
            Chat(
                pageState = pageState,
                onLoadHis = { onLoadHis() },
                onReport = OpenMsgReportSheetAction(pageState, bottomSheetState, onMsgReport),
                onScheme = ShowRecommendationAction(bottomSheetState, pageState),
                onInput = {
                    isShowInput = true
                },
                modifier = Modifier
                    .constrainAs(bottomSheet) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(
                        brush = if (pageState.mMsgList.isNotEmpty()) {
                            // The chat area gets this gradient only when mMsgList has messages.
                            // With no messages it gets a fully transparent brush, so the area has
                            // no visible backdrop.
                            Brush.linearGradient(
                                0.0f to Color(6447714),
                                0.004f to Color(224354144),
                                0.55f to Color(4281282358),
                                1.0f to Color(4281282358),
                                start = Offset(
                                    Float.POSITIVE_INFINITY,
                                    0.0f
                                ),
                                end = Offset(
                                    Float.POSITIVE_INFINITY,
                                    Float.POSITIVE_INFINITY
                                )
                            )
                        } else {
                            Brush.linearGradient(
                                0.0f to Color.Transparent,
                                1.0f to Color.Transparent,
                                start = Offset(
                                    Float.POSITIVE_INFINITY,
                                    0.0f
                                ),
                                end = Offset(
                                    Float.POSITIVE_INFINITY,
                                    Float.POSITIVE_INFINITY
                                )
                            )
                        }
                    )
            )
        }
        //键盘输入框
        if (isShowInput) {
            // The input shows pageState.sendMsg as its draft. Dismissing stores the typed text
            // back into sendMsg, so reopening restores it. Sending passes the text to onSend and
            // then clears the draft.
            InputView(
                value = pageState.sendMsg,
                onDismissRequest = { msg: String ->
                    isShowInput = false
                    pageState.sendMsg = msg
                },
                onSend = {
                    onSend(it)
                    isShowInput = false
                    pageState.sendMsg = ""
                },
            )
        }

    }
}

/**
 * 更多操作区
 */
@Composable
fun moreOptionPopup(
    pageState: LiveVM.PageState,
    onClose: () -> Unit,
    onShowReport: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is used only by the float action below.
    val context = LocalContext.current
    BasePopup(
        alignment = Alignment.TopCenter,
        offset = IntOffset(0, 80),
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .width(82.dp)
                .clip(RoundedCornerShape(6.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A small arrow drawable is rotated 180 degrees so it points upward. It is tinted with
            // the same colour as the menu body beneath it.
            Image(
                modifier = Modifier
                    .size(14.dp, 6.dp)
                    .rotate(180f),
                painter = painterResource(id = R.drawable.ic_aroow_down1),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = R.color._CCFFFFFF)
                )
            )
            // The float entry and its divider appear only when mRoomStatus is 2, the status that
            // playerView treats as live. The report entry is always shown.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        colorResource(id = R.color._CCFFFFFF)
                    )
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                //直播间状态下显示
                if (pageState.mRoomStatus == 2) {
                    //浮窗
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(37.dp)
                            .clickable(onClick = ShowEasyFloatAction(pageState, context, onClose, onDismiss)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(16.dp, 14.dp),
                            painter = painterResource(id = R.drawable.ic_live_more_option_float),
                            contentDescription = "",
                        )
                        Text(
                            text = "浮窗",
                            modifier = Modifier,
                            color = colorResource(id = R.color.text2),
                            fontSize = 14.sp
                        )
                    }
                    Divider(
                        modifier = Modifier,
                        color = colorResource(id = R.color.text4),
                        thickness = Dp.Hairline
                    )
                }
                //举报
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(37.dp)
                        .clickable {
                            // The report action is started first, and then the popup is dismissed.
                            onShowReport()
                            onDismiss()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(18.dp, 16.dp),
                        painter = painterResource(id = R.drawable.ic_live_more_option_report),
                        contentDescription = "",
                    )
                    Text(
                        text = "举报",
                        modifier = Modifier,
                        color = colorResource(id = R.color.text2),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Embeds LivePlayerView through AndroidView and drives the chosen player from pageState. It also
 * ties the player and view to the host lifecycle and to the connection state.
 */
@SuppressLint("KtWarning")
/**
 * 播放器视图
 */
@Composable
fun playerView(
    pageState: LiveVM.PageState,
    isClose: MutableState<Boolean>
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The holder stays null until the AndroidView factory runs, so effects that run earlier reach
    // the view through ?. and do nothing. The offline effect is keyed on playerView and reruns
    // once the view exists.
    val playerViewState = remember {
        mutableStateOf<LivePlayerView?>(null)
    }
    var playerView by playerViewState
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    //创建播放器
    val isEnabled = LocalIsEnabled.current
    // The player is remembered without keys, so it is chosen once. When LocalIsEnabled is true a
    // new NeiVideoManager is created. Otherwise the player LiveEasyFloat holds for threadId is
    // used. Changing isEnabled later does not swap the player.
    val mNEIPlayer = remember {
        if (isEnabled) {
            NeiVideoManager()
        } else {
            //悬浮窗逻辑
            LiveEasyFloat.getPlayer(pageState.threadId)
        }
    }
    // Keyed on mLiveUrl, so this effect reruns only when the URL changes, and it reads mRoomStatus
    // at that moment. A status change without a URL change does not rerun it. Statuses other than
    // 1, 2 and 3 do nothing here.
    LaunchedEffect(pageState.mLiveUrl) {
        //分别根据直播状态进行处理
        when (pageState.mRoomStatus) {
            //即将开播、正在直播
            1, 2 -> {
                val aesKey = pageState.mLiveInfoData?.userLiveRoom?.aesKey ?: ""
                // The inner sign call combines a fixed string with aesKey, and its result becomes
                // the first argument of the outer call together with the live URL.
                val realUrl =
                    SignUtils.sign(SignUtils.sign("REPLACE_WITH_KEY", aesKey), pageState.mLiveUrl)
                // The URL is set before autoplay is switched on, and prepare comes last.
                mNEIPlayer.switchVideoUrl(realUrl)
                mNEIPlayer.setAutoPlay(true)
                mNEIPlayer.prepare()
            }
            //已停播
            3 -> {
                // Replay starts only when recordUrl is not null. The player is then given
                // recordList and prepared.
                val recordUrl = pageState.mLiveInfoData?.userLiveRoom?.recordUrl
                if (recordUrl != null) {
                    mNEIPlayer.setVideoList(pageState.mLiveInfoData?.userLiveRoom?.recordList)
                    mNEIPlayer.prepare()
                }
            }
        }
    }
    //观察专家再直播状态，如果断流则展示错误弹窗
    LaunchedEffect(pageState.mExpOfflineStatus, playerView) {
        // Acts only for status 2. Offline status 1 shows the waiting notice. Any other offline
        // value hides the status area, but only when mNEIPlayer.state is -1.
        if (pageState.mRoomStatus == 2) {
            //如果专家掉线，则显示离线状态
            if (pageState.mExpOfflineStatus == 1) {
                playerView?.let { view ->
                    val offLineMessage =
                        pageState.mLiveInfoData?.userLiveRoom?.offLineMessage?.takeIf { it.isNotEmpty() }
                    // For example, a server message "X" becomes "温馨提示：X", while a null or empty
                    // message falls back to the fixed ten-minute notice.
                    val message = offLineMessage?.let { "温馨提示：$it" } ?: "温馨提示：10分钟后专家未回到直播间则取消订单"
                    view.showStatusView(
                        R.drawable.ic_live_error,
                        "耐心等待",
                        message
                    )
                }
            } else {
                if (mNEIPlayer.state == -1) {
                    playerView?.hideStatusView()
                }
            }
        }
    }
    // The flag is copied into a local so it can key the effect. Each connect or disconnect change
    // reruns the effect.
    val isNetConnect = pageState.isNetConnect
    //监听网络状态，如果断网，则显示错误弹窗
    LaunchedEffect(isNetConnect){
        // On reconnect, any error view is hidden first and then the waiting notice is shown if the
        // expert is offline. The order matters because both use the same status area.
        if(pageState.isNetConnect){
           playerView?.hideStatusView()
            playerView?.takeIf { pageState.mRoomStatus == 2 && pageState.mExpOfflineStatus == 1 }?.let { view ->
                val offLineMessage =
                    pageState.mLiveInfoData?.userLiveRoom?.offLineMessage?.takeIf { it.isNotEmpty() }
                val message = offLineMessage?.let { "温馨提示：$it" } ?: "温馨提示：10分钟后专家未回到直播间则取消订单"
                view.showStatusView(
                    R.drawable.ic_live_error,
                    "耐心等待",
                    message
                )
            }
        } else {
            // On disconnect the error view appears with a refresh button, and pressing that button
            // only hides the status area.
            playerView?.showErrorView(
                resId = R.drawable.ic_live_error1,
                title = "请刷新",
                message = "",
                showRefresh = true,
                onRefresh = { playerView?.hideStatusView() }
            )
        }
    }
    //保持屏幕常亮
    if (!LocalIsEnabled.current) {
        // Only in the mode where LocalIsEnabled is false: the screen stays on and the remind sound
        // is muted while this part is composed. onDispose undoes both, in reverse order.
        DisposableEffect(Unit) {
            DeviceUtil.keepScreenOn(findActivity(context))
            LiveRemindManager.setSoundMuted(true)
            onDispose {
                LiveRemindManager.setSoundMuted(false)
                DeviceUtil.clearKeepScreenOn(findActivity(context))
            }
        }
    }
    //注册生命周期
    if (pageState.mRoomStatus == 2) {
        // This block is composed only while the room is live. When the status changes, the block
        // leaves composition and onDispose removes the observer.
        DisposableEffect(pageState.mRoomStatus) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            if (pageState.mRoomStatus == 2) {
                                // The coroutine comes from rememberCoroutineScope. If the
                                // composable leaves composition during the 500 ms delay, the scope
                                // is cancelled and backToDesk never runs.
                                coroutineScope.launch {
                                    if (isClose.value) {
                                        delay(500L)
                                        backToDesk(context)
                                    }
                                }
                            }
                        }

                        Lifecycle.Event.ON_RESUME ->
                            if (pageState.mRoomStatus == 2) {
                                playerView?.onResume()
                            }

                        Lifecycle.Event.ON_PAUSE -> {
                            if (pageState.mRoomStatus == 2) {
                                playerView?.onPause()
                            }
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            // The player is stopped and then released on destroy, unless
                            // isUseCloudCache is set, in which case the player is left untouched.
                            if (!mNEIPlayer.isUseCloudCache) {
                                mNEIPlayer.stop()
                                mNEIPlayer.release()
                            }
                        }

                        else -> {}
                    }
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
        // A second observer is remembered once. It receives the same view holder, player, context
        // and close flag, is added inside a LaunchedEffect, and is passed to ObserverDisposeEffect
        // together with the lifecycle.
        val observer = remember { PlayerLifecycleObserver(coroutineScope, pageState, playerViewState, mNEIPlayer, context, isClose) }
        LaunchedEffect(observer) { lifecycle.addObserver(observer) }
        ObserverDisposeEffect(lifecycle, observer)
    }
    //作为容器嵌入
    AndroidView(
        factory = { context ->
            val playView = LivePlayerView(context)
            playView.setReplay(
                !pageState.mLiveInfoData?.userLiveRoom?.recordUrl.isNullOrEmpty()
            )
            playView.setPlayer(mNEIPlayer)
            playView.onTogglePlay = { isPlay -> pageState.mIsPlaying = isPlay }
            if (pageState.mRoomStatus == 2) {
                // The factory first enables replay when a recordUrl exists. A live room then
                // forces replay off, so it plays as live even if a recording exists. Storing
                // playView into playerView afterwards triggers the effects keyed on it.
                playView.setReplay(false)
            }
            playerView = playView
            playView
        },
        modifier = Modifier
            .fillMaxSize()
    )
}

/**
 * 关注按钮
 */
@Composable
private fun followButton(
    isFollow: Boolean,
    followTextColor: Color = Color(0xFFFFFFFF),
    followedTextColor: Color = Color(0xFF999999),
    followBgColor: Color = Color(0xFFFE4144),
    followedBgColor: Color = Color(0x1AFFFFFF),
    onFollow: () -> Unit
) {
    // Modifier order matters here. The outer padding sits outside the pill, the background fills
    // the pill including the inner padding, and clickable comes after the inner padding, so only
    // the icon-and-text area inside it reacts to taps.
    Row(
        modifier = Modifier
            .padding(start = 7.dp, end = 8.dp)
            .background(
                color = if (isFollow) followedBgColor else followBgColor,
                shape = RoundedCornerShape(14.dp)
            )
            .padding(start = 8.dp, top = 3.5.dp, bottom = 5.dp, end = 8.dp)
            .clickable(onClick = onFollow),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The follow icon is shown only before following. Once followed, only the "已关注" text
        // remains.
        if (!isFollow) {
            Image(
                modifier = Modifier
                    .size(12.dp)
                    .padding(end = 2.dp),
                painter = painterResource(id = R.drawable.ic_exp_person_follow_false_white),
                contentDescription = "",
            )
        }
        Text(
            text = if (isFollow) "已关注" else "关注",
            color = if (isFollow) followedTextColor else followTextColor,
            fontSize = 11.sp
        )
    }
}

/**
 * Sends the app to the background by opening the home screen, leaving the floating player on top.
 */
private fun backToDesk(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a Context that is not
    // an Activity.
    context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
