/*
 * Fills the community details LazyColumn from pageState in a fixed order: the post itself, an
 * optional hot-comment section, the all-comments header, any inserted comments with their footer,
 * the position-loaded comments with a paging footer, and finally a placeholder or empty view when
 * positionList is empty. Rows receive pageOverlay so a click can push an overlay, and
 * firstVisibleItemIndex reaches the sticky headers. The three comment lists are read separately,
 * so a comment appears once for each list that holds it.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.CommunityDetailsPageVM.CommunityDetailsState
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.refreshlayout.LoadMore

/**
 * 主页面评论列表构建内容
 *
 * @property pageState 页面的唯一状态
 * @property pageEvent 评论列表事件
 * @property firstVisibleItemIndex 列表第一个可见Item的索引
 * @property pageOverlay 浮层堆栈
 */
@OptIn(ExperimentalFoundationApi::class)
class ListContentBuilder(
    private val pageState: CommunityDetailsState,
    private val pageEvent: CommentListCallback,
    private val firstVisibleItemIndex: State<Int>,
    private val pageOverlay: SnapshotStateList<ComposableContent>
) : (LazyListScope) -> Unit {

    /**
     * Keys must be unique across the whole LazyColumn. The fixed string keys here must never
     * collide with keys from HotCommentKey, CommentItemKey or PositionItemKey.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        //贴的内容
        lazyColumn.item(key = "DetailsItem") {
            DetailsItem(pageState, pageEvent)
        }

        //热门评论
        pageState.hotList.takeIf { it.isNotEmpty() }?.let { hotList ->
            //添加Header
            lazyColumn.stickyHeader(key = "HotItem") {
                // The hot header gets the hot list as well as the scroll index, unlike the
                // all-comments header, which uses the overload without a list.
                StickyHeaderContent(firstVisibleItemIndex, hotList, pageState, pageEvent)(this)
            }
            //评论内容
            lazyColumn.items(
                hotList.size,
                key = { HotCommentKey(it, hotList[it]) }
            ) { index ->
                PinnedIndexedContent(hotList, hotList, pageOverlay, pageState, pageEvent)(this, index)
            }
        }

        //全部评论
        lazyColumn.stickyHeader(key = "AllComment") {
            // This header is emitted even with no comments at all, so the section title stays
            // above the placeholder or empty view.
            StickyHeaderContent(pageState, firstVisibleItemIndex, pageEvent)(this)
        }

        // NewCommentHandler adds new comments at index 0 of commentList once it is non-empty; when
        // it is empty, neither its rows nor the InsertLoadMore footer are emitted.
        pageState.commentList.takeIf { it.isNotEmpty() }?.let { commentList ->
            //评论内容
            lazyColumn.items(
                commentList.size,
                key = { CommentItemKey(it, commentList[it]) }
            ) { index ->
                OverlayIndexedContent(commentList, pageOverlay, pageState, pageEvent)(this, index)
            }

            //插入内容
            if (pageState.insertLoadStatus != LoadMoreStatus.NoData) {
                // The insert footer disappears once insertLoadStatus reaches NoData, so the user
                // is offered nothing more to load for this list.
                lazyColumn.item(key = "InsertLoadMore") {
                    LoadMoreFooter(pageState, pageEvent)
                }
            }
        }

        // positionList is the main paged list; NewCommentHandler appends to it for commentType
        // "1", or puts a comment at its top while commentList is still empty.
        pageState.positionList.takeIf { it.isNotEmpty() }?.let { positionList ->
            //全部评论内容
            lazyColumn.items(
                positionList.size,
                key = { PositionItemKey(it, positionList[it]) }
            ) { index ->
                CommentIndexedContent(positionList, pageState, positionList, pageOverlay, pageEvent)(this, index)
            }

            //全部评论加载
            lazyColumn.item(key = "AllLoadMore") {
                // The load-more callback reports the current positionList size before asking
                // pageEvent for the next page; for example, 20 loaded rows are reported as 20.
                LoadMore(pageState.loadMoreStatus) {
                    //加载更多时打点
                    CommunityTracker.loadMoreDetail("comment_list", pageState.positionList.size)
                    pageEvent.onLoadMore()
                }
            }
        }

        //占位图
        if (pageState.positionList.isEmpty()) {
            // With no position rows, a Loading status shows the placeholder, and any other status,
            // including NoData, shows the empty view.
            if (pageState.loadMoreStatus == LoadMoreStatus.Loading) {
                lazyColumn.item(key = "Placeholder") {
                    CommunityDetailsPageSingletons.placeholderLambda(this)
                }
            } else {
                lazyColumn.item(key = "NoData") {
                    CommunityDetailsPageSingletons.emptyDataLambda(this)
                }
            }
        }
    }
}
