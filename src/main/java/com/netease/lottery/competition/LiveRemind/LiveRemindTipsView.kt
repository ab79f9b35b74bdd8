/*
 * Renders a bottom-anchored stack of live-match reminder cards in Jetpack Compose.
 * LiveRemindTipsView lays the list out in a LazyColumn and hands each model to
 * LiveRemindTipsViewItem, which decides whether the card animates in and then picks the football
 * score card or the follow/chat card from model.type. Both cards read from the model's
 * appMatchInfoModel and fall back to empty text or zero when fields are null. The click callback
 * passes from the top-level function down to the follow card's chat button, and the football card
 * has no click handling.
 */
package com.netease.lottery.competition.LiveRemind

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import com.netease.lottery.compose.BaseCompose
import com.netease.lottery.model.LiveRemindTipsModel
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.widget.theme.HCImage
import com.netease.lotterynews.R
import kotlinx.coroutines.delay

@Composable
fun LiveRemindTipsView(list: List<LiveRemindTipsModel>, launchCompetitionMainFragment: (LiveRemindTipsModel) -> Unit = {}) {
    // Only currentState is read here; it is not observed as state, so a lifecycle change alone
    // does not recompose the list. Rows composed while the owner is below RESUMED also get true
    // and appear without sliding.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Items shown within the first 500 ms start visible instead of sliding in
    var isIn500ms by remember { mutableStateOf(true) }
    // With a Unit key this runs once per entry into composition, so the 500 ms window starts when
    // the view first composes and does not restart when the list changes.
    LaunchedEffect(Unit) {
        delay(500)
        isIn500ms = false
    }
    BaseCompose {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // An empty list composes only the empty full-size Box.
            if (list.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.padding(bottom = 100.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each row's remembered visibility lives in its lazy item slot. A row that
                    // first composes after the window, while the owner is resumed, receives false
                    // and plays the enter animation.
                    items(list) { model ->
                        LiveRemindTipsViewItem(
                            model,
                            launchCompetitionMainFragment,
                            isIn500ms || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps one reminder card in an enter animation and picks which card to draw from model.type.
 */
@Composable
internal fun LiveRemindTipsViewItem(model: LiveRemindTipsModel, launchCompetitionMainFragment: (LiveRemindTipsModel) -> Unit, isIn500ms: Boolean) {
    val mPreviewFlag = LocalInspectionMode.current
    //动画，主要是Visibility属性
    var visibility by remember { mutableStateOf(mPreviewFlag || isIn500ms) }
    LaunchedEffect(Unit) {
        visibility = true
    }
    // The lambda returns the full width as the starting offset, so the card slides in from the
    // right edge while fading in over a 1000 ms tween with no delay.
    AnimatedVisibility(
        visible = visibility,
        enter = fadeIn() + slideInHorizontally(
            animationSpec = tween(1000, 0, CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f))
        ) { it }
    ) {
        // This when has no else branch, so a type matching neither id leaves the
        // AnimatedVisibility empty.
        when (model.type) {
            MatchLive.MATCH_LIST_FOOTBALL.id -> {
                LiveRemindFootballTipsViewItem(model)
            }
            MatchLive.MATCH_LIST_MATCH_LIST_FOLLOW_HIT.id,
            MatchLive.MATCH_LIST_BASKETBALL_FOLLOW_HINT.id -> {
                LiveRemindMatchListFollowHitItem(model, launchCompetitionMainFragment)
            }
        }
    }
}

/**
 * Draws the football score card: a status pill on top, then home name, home score, the VS or dash
 * mark, guest score and guest name, laid out outward from the centre mark.
 */
@Composable
fun LiveRemindFootballTipsViewItem(liveRemindTipsModel: LiveRemindTipsModel) {
    val mPreviewFlag = LocalInspectionMode.current
    val model = liveRemindTipsModel.appMatchInfoModel
    // Home side is highlighted for the values 1 and 3, guest side for 2 and 3
    val homeColor = remember(model?.footballLiveScore?.highlight, model?.footballLiveScore?.cardHighlight, model?.footballLiveScore?.cancelHighlight) {
        if (model?.footballLiveScore?.highlight == 1 || model?.footballLiveScore?.highlight == 3
            || model?.footballLiveScore?.cardHighlight == 1 || model?.footballLiveScore?.cardHighlight == 3
            || model?.footballLiveScore?.cancelHighlight == 1 || model?.footballLiveScore?.cancelHighlight == 3
        ) R.color.yellow else R.color.text_white1
    }
    // Example: highlight 3 makes both sides yellow. cardHighlight 2 with the other fields null
    // makes only the guest side yellow and leaves the home side white. Both colours are recomputed
    // only when one of the three keys changes.
    val guestColor = remember(model?.footballLiveScore?.highlight, model?.footballLiveScore?.cardHighlight, model?.footballLiveScore?.cancelHighlight) {
        if (model?.footballLiveScore?.highlight == 2 || model?.footballLiveScore?.highlight == 3
            || model?.footballLiveScore?.cardHighlight == 2 || model?.footballLiveScore?.cardHighlight == 3
            || model?.footballLiveScore?.cancelHighlight == 2 || model?.footballLiveScore?.cancelHighlight == 3
        ) R.color.yellow else R.color.text_white1
    }
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp)
    ) {
        val (bg, status, vs, homeScore, guestScore, homeName, guestName) = createRefs()

        // The factory runs once, so the ImageView keeps the drawable set here. It is stretched
        // with FIT_XY to the constraints of the whole layout. In inspection mode no image is set.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    if (!mPreviewFlag) {
                        setImageResource(R.drawable.bg_toast_tips_view)
                    }
                }
            },
            modifier = Modifier.constrainAs(bg) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        // The pill background depends on cardHighlight: 1 gives the first colour, while null or 0
        // falls back to the second.
        Text(
            text = model?.footballLiveScore?.status ?: "",
            modifier = Modifier
                .constrainAs(status) {
                    top.linkTo(bg.top, 10.dp)
                    start.linkTo(bg.start)
                    end.linkTo(bg.end)
                }
                .clip(RoundedCornerShape(20.dp))
                .background(Color(if ((model?.footballLiveScore?.cardHighlight ?: 0) > 0) 0x889135EC else 0x88D5024A))
                .padding(horizontal = 5.dp, vertical = 0.dp),
            color = colorResource(R.color.text_white1),
            fontSize = 14.sp
        )

        // When matchStatus is 2 or 3 this shows " - " and both scores. Any other value, including
        // null, shows "VS" and leaves both score texts empty.
        Text(
            text = if (model?.matchStatus == 2 || model?.matchStatus == 3) " - " else "VS",
            modifier = Modifier.constrainAs(vs) {
                top.linkTo(status.bottom, 4.dp)
                bottom.linkTo(bg.bottom, 10.dp)
                centerHorizontallyTo(bg)
            },
            color = colorResource(R.color.text_white1),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium))
        )

        Text(
            text = if (model?.matchStatus == 2 || model?.matchStatus == 3) {
                (model?.footballLiveScore?.homeScore ?: "").toString()
            } else {
                ""
            },
            modifier = Modifier.constrainAs(homeScore) {
                // The scores hang 6 dp off each side of the centre mark and the names 8 dp further
                // out, so the card widens symmetrically from the centre as the text grows.
                end.linkTo(vs.start, 6.dp)
                top.linkTo(vs.top)
                bottom.linkTo(vs.bottom)
            },
            color = colorResource(homeColor),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium))
        )

        Text(
            text = if (model?.matchStatus == 2 || model?.matchStatus == 3) {
                (model?.footballLiveScore?.guestScore ?: "").toString()
            } else {
                ""
            },
            modifier = Modifier.constrainAs(guestScore) {
                start.linkTo(vs.end, 6.dp)
                top.linkTo(vs.top)
                bottom.linkTo(vs.bottom)
            },
            color = colorResource(guestColor),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium))
        )

        Text(
            text = model?.homeTeam?.teamName ?: "",
            modifier = Modifier.constrainAs(homeName) {
                top.linkTo(status.bottom, 4.dp)
                bottom.linkTo(vs.bottom)
                end.linkTo(homeScore.start, 8.dp)
            },
            color = colorResource(homeColor),
            fontSize = 13.sp,
            textAlign = TextAlign.End,
            lineHeight = 1.2.em,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Text(
            text = model?.guestTeam?.teamName ?: "",
            modifier = Modifier.constrainAs(guestName) {
                top.linkTo(vs.top)
                bottom.linkTo(vs.bottom)
                start.linkTo(guestScore.end, 8.dp)
            },
            color = colorResource(guestColor),
            fontSize = 13.sp,
            lineHeight = 1.2.em,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Draws the follow/chat card: a fixed message, the match status, both team names and a clickable
 * chat button that forwards the whole model to the callback.
 */
@SuppressLint("SetTextI18n")
@Composable
fun LiveRemindMatchListFollowHitItem(liveRemindTipsModel: LiveRemindTipsModel, launchCompetitionMainFragment: (LiveRemindTipsModel) -> Unit = {}) {
    val model = liveRemindTipsModel.appMatchInfoModel
    // The remember has no key, so the message is chosen once per item from hasFollowed. A null
    // model or a null hasFollowed gives the second message.
    val tips = remember {
        if (model?.hasFollowed == true) {
            "您关注的比赛开始啦！"
        } else {
            "比赛聊天室已开放"
        }
    }
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp)
    ) {
        val (bg, icon, tipsText, info, vs, firstName, secondName, chat) = createRefs()

        // Only the start and top are constrained, so the drawable's own size sets the card's size.
        HCImage(
            painter = painterResource(R.drawable.bg_toast_match_follow_tips),
            contentDescription = null,
            modifier = Modifier.constrainAs(bg) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )

        // The icon sits on the bottom-start corner of the background and is drawn over it because
        // it comes later.
        HCImage(
            painter = painterResource(R.mipmap.bg_toast_match_follow_tips_icon),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(bg.start)
                    bottom.linkTo(bg.bottom)
                }
                .size(65.dp, 65.dp)
        )

        Text(
            text = tips,
            modifier = Modifier
                .constrainAs(tipsText) {
                    // The 60 dp margin plus the 5 dp padding below places the text 65 dp in, which
                    // matches the icon width.
                    start.linkTo(bg.start, 60.dp)
                    top.linkTo(bg.top, 8.dp)
                }
                .widthIn(min = 134.dp)
                .padding(start = 5.dp),
            color = colorResource(R.color.text_white1),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )

        // The text is set in factory and refreshed in the update block on recomposition.
        // It stays on one line, is cut to at most 50 dp and ends with
        // an ellipsis.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    setTextColor(android.graphics.Color.WHITE)
                    textSize = 10f
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    // The same fallback is written in factory and in update so that a new TextView
                    // shows the status before the first update pass.
                    text = model?.footballLiveScore?.status ?: ""
                }
            },
            update = { it.text = model?.footballLiveScore?.status ?: "" },
            modifier = Modifier
                .constrainAs(info) {
                    start.linkTo(tipsText.start)
                    top.linkTo(tipsText.bottom, 4.dp)
                }
                .widthIn(max = 50.dp)
        )

        // When lotteryCategoryId is 1 the home team is listed first. For any other value,
        // including null, the guest team is listed first. The second name below mirrors this
        // choice.
        Text(
            text = if (model?.lotteryCategoryId == 1) {
                model?.homeTeam?.teamName ?: ""
            } else {
                model?.guestTeam?.teamName ?: ""
            },
            modifier = Modifier
                .constrainAs(firstName) {
                    start.linkTo(info.end, 4.dp)
                    top.linkTo(info.top)
                    bottom.linkTo(info.bottom)
                }
                .widthIn(max = 55.dp),
            color = colorResource(R.color.text_white1),
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = "VS",
            modifier = Modifier
                .constrainAs(vs) {
                    start.linkTo(firstName.end)
                    top.linkTo(firstName.top)
                    bottom.linkTo(firstName.bottom)
                }
                .padding(horizontal = 5.dp),
            color = colorResource(R.color.text_white1),
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.oswald_medium))
        )

        Text(
            text = if (model?.lotteryCategoryId == 1) {
                model?.guestTeam?.teamName ?: ""
            } else {
                model?.homeTeam?.teamName ?: ""
            },
            modifier = Modifier.constrainAs(secondName) {
                start.linkTo(vs.end)
                top.linkTo(firstName.top)
                bottom.linkTo(firstName.bottom)
                // With preferredWrapContent the text wraps its content but may shrink to fit
                // between VS and the chat button 4 dp away. Overflow is then ellipsized.
                end.linkTo(chat.start, 4.dp)
                width = Dimension.preferredWrapContent
            },
            color = colorResource(R.color.text_white1),
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The whole column, including the count line, is the click target. It passes the original
        // LiveRemindTipsModel, not the inner match model.
        Column(
            modifier = Modifier
                .constrainAs(chat) {
                    end.linkTo(bg.end, 10.dp)
                    top.linkTo(bg.top)
                    bottom.linkTo(bg.bottom)
                }
                .clickable {
                    launchCompetitionMainFragment(liveRemindTipsModel)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vertical gradient runs from orange at the top to red1 at the bottom, clipped to
            // a 20 dp rounded pill.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        Brush.verticalGradient(
                            0.0f to colorResource(R.color.orange),
                            1.0f to colorResource(R.color.red1)
                        )
                    )
                    .padding(horizontal = 5.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "参与热聊",
                    color = colorResource(R.color.text_white1),
                    fontSize = 10.sp
                )
                HCImage(
                    painter = painterResource(R.drawable.arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .size(6.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.text_white1))
                )
            }
            // The count line appears only from 5000 up. A null count is treated as 0 and hides it.
            // For example, 4999 shows nothing, while 5000 shows the number followed by the fixed
            // suffix.
            if ((model?.chatNum ?: 0) >= 5000) {
                Text(
                    text = "${model?.chatNum ?: 0}人热聊",
                    modifier = Modifier,
                    color = colorResource(R.color.text_white1),
                    fontSize = 8.sp
                )
            }
        }
    }
}
