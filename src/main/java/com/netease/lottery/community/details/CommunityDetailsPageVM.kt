/*
 * Holds and loads the state of a community topic detail page: the topic header, its author, hot
 * comments and two comment lists. The constructor triggers refresh, which replaces everything from
 * one topic index request. After that, loadMore appends pages to positionList and loadInsertList
 * appends to commentList, each using the id of a comment already held as its cursor. All results
 * land in the Compose snapshot state of the single state object, which the UI reads directly. Two
 * global event flows keep like counts and the author's follow flag in sync while the ViewModel is
 * alive.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.community.tab.CommunityTabVM
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.model.CommunityUserInfo
import com.netease.lottery.model.TopicInfo
import com.netease.lottery.network.requestFlow
import com.netease.lottery.util.collectInScope
import kotlinx.coroutines.flow.onStart

class CommunityDetailsPageVM(
    topicId: String,
    rootId: String?,
    replyId: String?
) : ViewModel() {


    /**
     * An inner class, so each instance carries a reference to the enclosing ViewModel; rootId and
     * replyId are only read here, to pick the position the page opens at.
     */
    inner class CommunityDetailsState(
        val topicId: String,
        var rootId: String?,
        var replyId: String?
    ) {
        var pageStatus by mutableStateOf(PageStatus.Init)
        var errorCode by mutableStateOf(ErrorCodes.failCode)
        var errorMessage by mutableStateOf("")

        var refreshing by mutableStateOf(false)
        var loadMoreStatus by mutableStateOf(LoadMoreStatus.CanLoad)
        /**
         * Starts as NoData and only becomes CanLoad after a refresh whose response has a non-empty
         * position list, so insert loading is not offered otherwise.
         */
        var insertLoadStatus by mutableStateOf(LoadMoreStatus.NoData)

        var topicInfo by mutableStateOf<TopicInfo?>(null)
        var userInfo by mutableStateOf<CommunityUserInfo?>(null)
        var commentTips by mutableStateOf<String?>(null)
        var pubTips by mutableStateOf<String?>(null)

        val hotList = mutableStateListOf<CommentItemModel>()
        val commentList = mutableStateListOf<CommentItemModel>()
        val positionList = mutableStateListOf<CommentItemModel>()

        var commentType by mutableStateOf("2")
        var hasMore by mutableStateOf(false)

        /**
         * Kept in the state object so the scroll position lives as long as the ViewModel rather
         * than a single composition.
         */
        val listState = LazyListState(0, 0)
    }

    val state = CommunityDetailsState(topicId, rootId, replyId)

    init {
        // Runs before the event collectors are registered, so the first request starts as soon as
        // the ViewModel is built.
        refresh()

        // 监听点赞改变事件
        CommentLikeManager.likesEvents.collectInScope(viewModelScope) {
            // The same like event is applied to all three lists, since a given comment can be held
            // in any of them.
            CommentLikeManager.updateCommentLikes(state.hotList, it)
            CommentLikeManager.updateCommentLikes(state.commentList, it)
            CommentLikeManager.updateCommentLikes(state.positionList, it)
        }

        // 监听用户关注/取关事件
        FollowCommunityUserManager.eventFlow.collectInScope(viewModelScope) {
            // Events for any other user are dropped; only the current topic author's follow flag
            // is mirrored.
            if (it.userId != state.userInfo?.userId) {
                return@collectInScope
            }

            state.userInfo = state.userInfo?.copy(hasFollowed = it.hasFollowed)

            // 内容状态为1且类型为5时刷新头部
            val topicInfo = state.topicInfo
            val contentStatus = topicInfo?.contentStatus
            val typeId = topicInfo?.typeId
            if (contentStatus == 1 && typeId == 5) {
                refreshHeader()
            }
        }
    }

    // 刷新热门内容及最新评论
    fun refresh() {
        // Resets paging to the default comment order and the plain comment endpoint before
        // reloading.
        state.hasMore = false
        state.commentType = "2"

        val stateFlow = requestFlow {
            // replyId takes precedence over rootId as the position to open at; for replyId r9 and
            // rootId a1 the request asks for r9.
            getTopicIndex(
                topicId = state.topicId,
                positionId = (state.replyId ?: state.rootId).orEmpty(),
            )
        }.onStart {
            state.refreshing = true
        }

        stateFlow.collectInScope(viewModelScope) {
            state.refreshing = false
            // This code always leads to the error page with its own fallback message, even when a
            // topic is already displayed.
            if (it.code == 32001002) {
                state.pageStatus = PageStatus.Error
                state.errorCode = it.code
                state.errorMessage = it.message ?: "内容已被删除"
            } else if (it.code != ErrorCodes.successCode) {
                // Other failures only replace the page with an error when nothing has loaded yet;
                // with a topic on screen they just show a toast.
                if (state.topicInfo == null) {
                    state.pageStatus = PageStatus.Error
                    state.errorCode = it.code
                    state.errorMessage = it.message ?: "网络错误"
                } else {
                    ToastHelper.showToast(it.message)
                }
            } else {
                state.pageStatus = PageStatus.Normal
                state.errorMessage = ""
                state.loadMoreStatus = LoadMoreStatus.CanLoad

                state.topicInfo = it.data?.topicInfo
                state.userInfo = it.data?.userInfo
                // A non-empty cached tab value overrides the tips returned by the server.
                state.commentTips = CommunityTabVM.cachedTab?.takeIf { tips -> tips.isNotEmpty() } ?: it.data?.commentTips
                state.pubTips = it.data?.pubTips
                state.hotList.clear()
                state.hotList.addAll(it.data?.hotList.orEmpty().filterNotNull())
                state.commentList.clear()
                state.positionList.clear()

                // With a position list in the response, the ordinary comments go to commentList
                // and the positioned ones to positionList, enabling insert loading. Without one,
                // the ordinary comments go straight to positionList, the list that loadMore
                // extends.
                if (it.data?.positionList?.isNotEmpty() == true) {
                    state.insertLoadStatus = LoadMoreStatus.CanLoad
                    state.commentList.addAll(it.data?.commentInfoList.orEmpty().filterNotNull())
                    state.positionList.addAll(it.data?.positionList.orEmpty().filterNotNull())
                } else {
                    state.positionList.addAll(it.data?.commentInfoList.orEmpty().filterNotNull())
                }
            }
        }
    }

    // 刷新头部
    fun refreshHeader() {
        val stateFlow = requestFlow {
            getTopicInfo(topicId = state.topicId)
        }

        stateFlow.collectInScope(viewModelScope) {
            if (it.code != ErrorCodes.successCode) {
                return@collectInScope
            } else {
                state.topicInfo = it.data?.topicInfo
                state.userInfo = it.data?.userInfo
            }
        }
    }

    // 加载更多
    fun loadMore(refresh: Boolean) {
        // Refresh mode empties both lists first, so the positionList cursor below is computed from
        // an empty list.
        if (refresh) {
            state.commentList.clear()
            state.positionList.clear()
            state.loadMoreStatus = LoadMoreStatus.CanLoad
        }

        val stateFlow = requestFlow {
            // hasMore picks the owner comment endpoint. Both requests use the last positionList id
            // as cursor and the current commentType.
            if (state.hasMore) {
                getOwnerCommentList(
                    topicId = state.topicId,
                    limitId = state.positionList.lastOrNull()?.commentId.orEmpty(),
                    orderType = state.commentType
                )
            } else {
                getCommentList(
                    topicId = state.topicId,
                    limitId = state.positionList.lastOrNull()?.commentId.orEmpty(),
                    orderType = state.commentType
                )
            }
        }.onStart {
            state.loadMoreStatus = LoadMoreStatus.Loading
        }

        stateFlow.collectInScope(viewModelScope) {
            if (it.code != ErrorCodes.successCode) {
                ToastHelper.showToast(it.message)
                state.loadMoreStatus = LoadMoreStatus.Error
            } else {
                // An empty page marks the end of the list. A failed page sets Error and leaves the
                // list unchanged.
                state.loadMoreStatus = if (it.data.orEmpty().isNotEmpty()) {
                    LoadMoreStatus.CanLoad
                } else {
                    LoadMoreStatus.NoData
                }
                state.positionList.addAll(it.data.orEmpty())
            }
        }
    }

    // 加载插入
    fun loadInsertList() {
        val stateFlow = requestFlow {
            // Continues after the last commentList item, passing the first positionList item's id
            // as the anchor.
            getCommentMoreList(
                topicId = state.topicId,
                limitId = state.commentList.lastOrNull()?.commentId.orEmpty(),
                morePositionId = state.positionList.firstOrNull()?.commentId.orEmpty()
            )
        }.onStart {
            state.insertLoadStatus = LoadMoreStatus.Loading
        }
        stateFlow.collectInScope(viewModelScope) {
            if (it.code != ErrorCodes.successCode) {
                ToastHelper.showToast(it.message)
                state.insertLoadStatus = LoadMoreStatus.Error
            } else {
                // Whether more can be inserted comes from the server's showMore flag, not from
                // whether the returned page is empty.
                state.insertLoadStatus = if (it.data?.showMore == true) {
                    LoadMoreStatus.CanLoad
                } else {
                    LoadMoreStatus.NoData
                }
                it.data?.commentInfoList?.let { commentList ->
                    state.commentList.addAll(commentList)
                }
            }
        }
    }
}
