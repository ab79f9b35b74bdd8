/*
 * Renders the community post detail screen: a title bar with back and share/report actions, then
 * either the comment list or a loading, error or empty state. CommunityDetailsPage picks the
 * branch from the fields of CommunityDetailsState, and CommunityDetailsList builds the
 * pull-to-refresh list, the bottom reply bar and the comment-count badge. Every user action is
 * routed to the CommentListCallback passed down as pageEvent. A pending rootId is consumed once:
 * an effect may open a reply overlay, calls onLikeComment with it, then clears it so later
 * recompositions skip that work.
 */
package com.netease.lottery.community.details

import app.analytics2.GalaxyTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.TitleBar
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.compose.refreshlayout.PullRefreshLayout
import com.netease.lotterynews.R

@Composable
fun CommunityDetailsPage(pageState: CommunityDetailsPageVM.CommunityDetailsState, pageEvent: CommentListCallback) {
    val context = LocalContext.current
    // The context and view are read here because the title bar actions are built from them outside
    // the Compose tree.
    val localView = LocalView.current
    BasePage(titleBar = {
        TitleBar(
            title = "",
            onBackClick = FinishPageAction(context)::invoke,
            action = { ShareAndReportIcons(pageState, context, localView)() }
        )
    }, content = {
        Box(
            contentAlignment = Alignment.Center, modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.bg0))
        ) {
            // A refresh that keeps topicInfo and a status other than NoData or Error leaves the
            // list on screen, so pull-to-refresh does not blank the content.
            if (pageState.topicInfo != null
                && pageState.pageStatus != PageStatus.NoData
                && pageState.pageStatus != PageStatus.Error
            ) {
                CommunityDetailsList(pageState = pageState, pageEvent = pageEvent)
            } else {
                // Refreshing is checked before Error, so a retry in progress shows the spinner
                // rather than the old error. If topicInfo is null and no case matches, the box
                // stays empty.
                when {
                    pageState.refreshing -> LoadingProgressView()
                    pageState.pageStatus == PageStatus.Error -> {
                        ErrorPage(
                            desc = pageState.errorMessage,
                            onClick = if (pageState.errorCode == ErrorCodes.failCode) {
                                RetryRefreshAction(pageEvent)::invoke
                            } else {
                                null
                            }
                        )
                    }
                    pageState.pageStatus == PageStatus.NoData -> {
                        Text(
                            text = "暂无帖子",
                            fontSize = 12.sp,
                            color = colorResource(R.color.text4)
                        )
                    }
                }
            }
        }
    })
}

@Composable
private fun CommunityDetailsList(
    pageState: CommunityDetailsPageVM.CommunityDetailsState,
    pageEvent: CommentListCallback
) {
    val context = LocalContext.current
    val pageOverlay = LocalStateList.current
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every pixel of scroll offset.
    val firstVisibleIndex = remember { derivedStateOf { pageState.listState.firstVisibleItemIndex } }
    pageState.rootId?.let {
        // Keyed on rootId, so the effect runs once per distinct id and restarts only if a new
        // rootId arrives.
        LaunchedEffect(it) {
            // The reply overlay is pushed onto the shared overlay list only when a replyId is also
            // present. The onLikeComment call below still runs without one.
            if (pageState.replyId != null) {
                pageOverlay.add(
                    CommentOverlay(
                        pageState.topicId,
                        it,
                        pageState.replyId,
                        pageState.commentTips,
                        pageEvent
                    )
                )
            }
            pageEvent.onLikeComment(it)
            // Clearing rootId makes the next composition skip the let block, which removes this
            // LaunchedEffect and stops it from firing again for the same id.
            pageState.rootId = null
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all the height left over after the divider and the fixed 60dp
        // reply bar.
        PullRefreshLayout(
            isRefreshing = pageState.refreshing,
            onRefresh = {
                CommunityTracker.pullRefreshDetail()
                pageEvent.onRefresh()
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(colorResource(R.color.bg0)),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = pageState.listState
            ) {
                // ListContentBuilder returns a function that is applied to the LazyListScope
                // receiver, which adds the list items in place.
                ListContentBuilder(pageState, pageEvent, firstVisibleIndex, pageOverlay)(this)
            }
        }
        Divider(
            color = colorResource(id = R.color.transverse_line),
            thickness = 0.5.dp
        )
        Row(
            modifier = Modifier
                .background(colorResource(R.color.card_bg2))
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 0.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .padding(start = 16.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(colorResource(R.color.bg0))
                    .clickable {
                        // Both tracking calls fire before the overlay is created, so a tap is
                        // logged even when no overlay opens.
                        GalaxyTracker.logEvent("community", "评论")
                        CommunityTracker.clickReply("comment_list", false, null)
                        // create can return null, and then nothing is added to the overlay list
                        // and the tap has no visible effect. NewCommentHandler receives this
                        // composable's coroutine scope, so its work is cancelled when the list
                        // leaves composition.
                        OverlayFactory
                            .create(
                                context = context,
                                topicId = pageState.topicId,
                                commentTips = pageState.commentTips,
                                pageEvent = pageEvent,
                                onNewComment = NewCommentHandler(pageState, coroutineScope, pageEvent)
                            )?.let { overlayState ->
                                pageOverlay.add(overlayState)
                            }
                    }
            ) {
                Text(
                    text = "我来说几句",
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.text4)
                )
            }
            ConstraintLayout(
                modifier = Modifier.fillMaxHeight()
            ) {
                // The badge text is constrained relative to the icon through
                // MessageConstraints(noticeId), which keeps it placed against the icon.
                val (noticeNumId, noticeId) = createRefs()
                Image(
                    painter = painterResource(id = R.drawable.community_msg_num),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(noticeId, DefaultConstraints)
                        .clickable(onClick = ScrollToTopAction(coroutineScope, pageState))
                )
                // Comment count badge: capped at "999+", hidden when there are no comments
                val messageNum = pageState.topicInfo?.commentNum?.toInt()?.let { count ->
                    when {
                        // For example, a commentNum of 1500 gives "999+", 42 gives "42", and 0, a
                        // negative count or a null commentNum gives null.
                        count > 999 -> "999+"
                        count in 1..999 -> count.toString()
                        else -> null
                    }
                }
                // When messageNum is null the Text is never composed, so no empty badge takes up
                // space next to the icon.
                if (messageNum != null) {
                    // The 7dp minimum width keeps a single-digit count from rendering narrower
                    // than the badge needs.
                    Text(
                        text = messageNum,
                        modifier = Modifier
                            .constrainAs(noticeNumId, MessageConstraints(noticeId))
                            .sizeIn(minWidth = 7.dp)
                            .background(colorResource(R.color.card_bg2)),
                        fontSize = 10.sp,
                        color = colorResource(R.color.text4),
                        fontFamily = FontFamily(Font(R.font.oswald_medium)),
                        textAlign = TextAlign.Center,
                    )
                }

            }
        }
    }
}
