/*
 * Shows the replies under one comment as a bottom sheet over the page, loading them through
 * requestFlow into the Compose state held in PageState2. Opening the overlay starts a refresh,
 * which fills the parent comment and two reply lists, and then loads the report configuration. The
 * sheet shows a loader, an error page, an empty message or the reply list, depending on that
 * state. Paging, gap-filling and newly posted replies all append to the same lists, so the
 * LazyColumn and the scroll logic read one shared model. Like events from CommentLikeManager patch
 * both lists while the overlay is shown.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.model.ReportConfigItem
import com.netease.lottery.network.requestFlow
import com.netease.lotterynews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * When positionReplyId is set, the first refresh asks the server for the page around that reply,
 * and the list scrolls to it once before the id is cleared.
 */
class CommentOverlay(
    val topicId: String = "",
    val rootId: String = "",
    private var positionReplyId: String? = null, //回复中的评论
    val commentTips: String? = null,
    val pageEvent: CommentListCallback = object : CommentListCallback {},
) :
    BasePageOverlay() {
    // All the screen state lives in this one instance, so the composables and the suspend loaders
    // below read and write the same lists and flags.
    val pageState = PageState2()

    @Composable
    override fun PageOverlay() {
        val overlay = LocalStateList.current
        val scope = rememberCoroutineScope()
        // The two calls run one after the other in the same coroutine, so the report config
        // request only starts after the refresh flow has finished collecting.
        LaunchedEffect(Unit) {
            //刷新数据
            refreshOf()
            loadReportConfig()
        }
        // This is kept in a separate effect because collecting likesEvents suspends for as long as
        // the overlay is shown, and it would otherwise block the loading effect. Both lists are
        // patched because a liked comment may sit in either one.
        LaunchedEffect(key1 = Unit) {
            CommentLikeManager.likesEvents.collect {
                CommentLikeManager.updateCommentLikes(pageState.replyList, it)
                CommentLikeManager.updateCommentLikes(pageState.positionCommentList, it)
            }
        }

        // The full-screen backdrop closes the overlay when tapped by removing this instance from
        // the shared overlay list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_page_overlay))
                .clickable { overlay.remove(this@CommentOverlay) },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The empty clickable consumes taps on the sheet itself, so they do not fall through
            // to the backdrop and close the overlay.
            Box(
                modifier = Modifier
                    .padding(top = 150.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp, 10.dp))
                    .background(colorResource(id = R.color.card_bg2))
                    .clickable { },
                contentAlignment = Alignment.Center
            ) {

                // Branch order matters. Once a parent comment exists, the list stays visible
                // during later refreshes and failed retries, because refreshOf only shows a toast
                // in that case. If none of the branches match, the sheet stays blank.
                when {
                    pageState.fatherComment != null && pageState.pageStatus != PageStatus.NoData -> {
                        SecondCommentList(pageState)
                    }

                    pageState.refreshing -> {
                        LoadingProgressView()
                    }

                    pageState.pageStatus == PageStatus.Error -> {
                        //网络错误
                        ErrorPage {
                            // ErrorPage's callback is not a coroutine, so the retry is launched in
                            // the overlay's composition scope.
                            scope.launch { refreshOf() }
                        }
                    }

                    pageState.pageStatus == PageStatus.NoData -> {
                        //数据为空
                        Text(
                            text = "暂无回复",
                            color = Color(0xFFBBBBBB),
                            fontSize = 12.sp
                        )
                    }

                }
            }
        }

    }

    @Composable
    private fun SecondCommentList(pageState: PageState2) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val pageOverlay = LocalStateList.current
        // positionReplyId is a plain field, not Compose state. Setting it to null does not
        // recompose, but it stops any later composition, and any retry through refreshOf, from
        // targeting that reply again.
        positionReplyId?.let {
            LaunchedEffect(key1 = it) {
                scrollToComment(it)
                positionReplyId = null
            }
        }
        Column(modifier = Modifier
            .fillMaxSize()
        ) {
            val progressState = pageState.listState
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), state = progressState
            ) {
                // The builder returns a function on the LazyListScope, which is invoked here with
                // the column's scope.
                SecondCommentListBuilder(pageState, context, this@CommentOverlay, scope, pageOverlay)(this)
            }
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.bg0))
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(vertical = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp)
                        .padding(start = 16.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(colorResource(id = R.color.card_bg1))
                        .clickable {
                            CommunityTracker.clickReply("comment_detail", true, rootId)
                            // create may return null, and in that case no overlay is pushed. A
                            // posted reply comes back through onNewCommentOf with this
                            // composable's scope.
                            OverlayFactory
                                .create(
                                    context = context,
                                    topicId = topicId,
                                    rootId = rootId,
                                    replyName = pageState.fatherComment?.userInfo?.nickname,
                                    commentTips = commentTips,
                                    pageEvent = pageEvent,
                                    onNewComment = {
                                        onNewCommentOf(scope, it)
                                    },
                                )
                                ?.let(pageOverlay::add)
                        }, contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = "回复 ${pageState.fatherComment?.userInfo?.nickname ?: ""}",
                        modifier = Modifier.padding(start = 10.dp),
                        color = colorResource(id = R.color.text4),
                        fontSize = 14.sp
                    )
                }
                // Null or non-positive counts hide the badge: repliedNum 0 shows nothing, while 5
                // shows "5".
                val number =
                    pageState.fatherComment?.repliedNum?.takeIf { it > 0 }
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.community_msg_num),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 17.dp, end = 21.dp)
                            .size(21.dp)
                    )
                    // The end padding of 21.dp matches the icon's end padding, so the badge sits
                    // over the icon's top-right corner.
                    number?.let {
                        Text(
                            text = it.toString(),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = 0.dp,
                                    end = 21.dp
                                )
                                .background(colorResource(id = R.color.bg0))
                                .padding(
                                    start = 1.dp
                                ),
                            color = colorResource(id = R.color.text4),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.oswald_medium))
                        )
                    }
                }

            }
        }
    }

    // Fills the gap between the replies loaded before the target and the position list. It sends
    // the id of the last loaded reply and the id of the first position comment. On failure it
    // shows a toast and sets Error, leaving the list as it was. On success, showMore alone decides
    // whether more can be loaded, and the results are appended to replyList.
    suspend fun loadInsertListOf() {
        val lastReplyId = pageState.replyList.lastOrNull()?.commentId
        val firstPositionId = pageState.positionCommentList.firstOrNull()?.commentId

        requestFlow { getSecondCommentList(rootId, lastReplyId, morePositionId = firstPositionId) }
            .onStart {
                pageState.insertLoadStatus = LoadMoreStatus.Loading
            }.collect {
                if (it.code != ErrorCodes.successCode) {
                    ToastHelper.showToast(it.message)
                    pageState.insertLoadStatus = LoadMoreStatus.Error
                    return@collect
                }
                val data = it.data
                pageState.insertLoadStatus = if (data?.showMore == true) {
                    LoadMoreStatus.CanLoad
                } else {
                    LoadMoreStatus.NoData
                }
                data?.commentInfoList?.let(pageState.replyList::addAll)
            }
    }

    // Pages forward after the last position comment. The commentId is read inside the request
    // lambda, so it reflects the list at the time the flow runs. Unlike the gap loader, the next
    // status comes from whether the page was non-empty: an empty page sets NoData, and any page
    // with items keeps CanLoad.
    suspend fun loadMoreOf() {
        CommunityTracker.loadMoreDetail(
            "comment_detail",
            pageState.positionCommentList.size
        )
        requestFlow {
            val commentId = pageState.positionCommentList.lastOrNull()?.commentId
            getSecondCommentList(rootId, commentId)
        }
            .onStart {
                pageState.moreLoadStatus = LoadMoreStatus.Loading
            }
            .collect {
                if (it.code != ErrorCodes.successCode) {
                    ToastHelper.showToast(it.message)
                    pageState.moreLoadStatus = LoadMoreStatus.Error
                    return@collect
                }
                val data = it.data
                pageState.moreLoadStatus = if (data?.commentInfoList?.isNotEmpty() == true) {
                    LoadMoreStatus.CanLoad
                } else {
                    LoadMoreStatus.NoData
                }
                data?.commentInfoList?.let(pageState.positionCommentList::addAll)
            }
    }

    // A failed response is ignored. A successful one replaces the configs through clear then
    // addAll, so a repeat call does not duplicate entries.
    private suspend fun loadReportConfig() {
        requestFlow { getReportConfig() }
            .onStart { }
            .collect {
                if (it.code == ErrorCodes.successCode) {
                    pageState.reportConfigs.clear()
                    it.data?.let(pageState.reportConfigs::addAll)
                }
            }
    }

    // A null comment is ignored. The new reply is appended to the end of positionCommentList, and
    // the parent's repliedNum goes up by one, for example from 3 to 4, or from null to 1. If there
    // is no parent comment yet, it stays null.
    fun onNewCommentOf(
        scope: CoroutineScope,
        it: CommentItemModel?
    ) {
        it ?: return
        CommunityTracker.sendComment("comment_detail", true, it.commentId)
        pageState.positionCommentList += it
        pageState.fatherComment =
            pageState.fatherComment?.copy(repliedNum = (pageState.fatherComment?.repliedNum ?: 0) + 1)
        // Scrolling suspends, so it is launched. A null commentId becomes empty, matches nothing,
        // and scrollToComment then falls back to the first position item.
        scope.launch {
            scrollToComment(it.commentId.orEmpty())
        }
    }

    // Passing positionReplyId as positionId makes the server return the page around that reply.
    // refreshing is set true when the flow starts and false at the first emission, whether that
    // emission succeeds or fails.
    suspend fun refreshOf() {
        requestFlow { getSecondCommentList(rootId, positionId = positionReplyId) }
            .onStart {
                pageState.refreshing = true
            }
            .collect {
                pageState.refreshing = false
                if (it.code != ErrorCodes.successCode) {
                    // The full error page is used only when nothing has been shown yet. Otherwise
                    // the old data stays on screen and only a toast appears.
                    if (pageState.fatherComment == null) {
                        pageState.pageStatus = PageStatus.Error
                    } else {
                        ToastHelper.showToast(it.message)
                    }
                    return@collect
                }
                pageState.pageStatus = PageStatus.Normal
                val data = it.data
                pageState.fatherComment = data?.fatherCommentInfo
                pageState.replyList.clear()
                pageState.positionCommentList.clear()
                val positionList = data?.positionList
                // With a position list, commentInfoList holds the replies before the gap, and
                // insertLoadStatus becomes CanLoad so the gap can be filled. Without one, all
                // replies go into positionCommentList, and insertLoadStatus keeps its previous
                // value, which starts as NoData.
                if (positionList != null && positionList.isNotEmpty()) {
                    //中间插入数据
                    pageState.insertLoadStatus = LoadMoreStatus.CanLoad
                    pageState.replyList.addAll(data?.commentInfoList ?: emptyList())
                    pageState.positionCommentList.addAll(positionList)
                } else {
                    pageState.positionCommentList.addAll(data?.commentInfoList ?: emptyList())
                }
            }
    }

    // Maps a reply id to a LazyColumn item index. For example, 4 loaded replies give an offset of
    // 7, so the position comment at index 2 becomes item 9. With an empty replyList the offset is
    // 2, and an unknown id scrolls to the offset itself.
    private suspend fun scrollToComment(commentId: String) {
        // Items placed before the position list in the LazyColumn
        val offset = if (pageState.replyList.size > 0) pageState.replyList.size + 3
        else 2
        val index = pageState.positionCommentList.indexOfFirst {
            it.commentId == commentId
        }.takeIf { it >= 0 }?.plus(offset) ?: offset
        pageState.listState.scrollToItem(index)
    }

    // Every field is snapshot state, so writes from the loading coroutines trigger recomposition
    // of the sheet.
    inner class PageState2 {
        var pageStatus by mutableStateOf(PageStatus.Init)
        var refreshing by mutableStateOf(false)
        /**
         * Gap loading starts disabled until a refresh finds a position list, while paging forward
         * starts enabled.
         */
        var insertLoadStatus by mutableStateOf(LoadMoreStatus.NoData)
        var moreLoadStatus by mutableStateOf(LoadMoreStatus.CanLoad)
        var fatherComment by mutableStateOf<CommentItemModel?>(null)
        val positionCommentList = mutableStateListOf<CommentItemModel>()
        /**
         * Only this class can replace the list reference. Outside code changes the contents in
         * place, which keeps the list the composables observe the same.
         */
        var replyList = mutableStateListOf<CommentItemModel>()
            private set
        /**
         * The list state is created here rather than remembered in a composable, so
         * scrollToComment can scroll the list from the loaders.
         */
        val listState = LazyListState()
        val reportConfigs = mutableStateListOf<ReportConfigItem>()
    }
}
