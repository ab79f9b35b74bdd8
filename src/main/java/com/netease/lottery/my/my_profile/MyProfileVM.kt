/*
 * Holds the Compose-observable state for one user's forum profile screen and fills it from three
 * network calls. loadProfile fetches the profile and hands the response to ProfileCallback, which
 * replaces both lists and sets the topic and comment cursors. loadTopics and loadComments then
 * append further pages from those cursors. Each list moves its own LoadMoreStatus through Loading
 * to CanLoad, NoData or Error. A follow event for this same user reloads the profile as a refresh.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.FollowCommunityUserEvent
import com.netease.lottery.community.details.FollowCommunityUserManager
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ForumUserCommentListVo
import com.netease.lottery.model.TopicListModel
import com.netease.lottery.model.UserForumProfile
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.collectInScope
import kotlinx.coroutines.flow.FlowCollector

class MyProfileVM(val userId: String) : ViewModel() {

    private val pageSize = 20

    /**
     * Each property is backed by Compose snapshot state, so writes from the network callbacks
     * recompose readers; pageStatus covers the whole screen while each list has its own load
     * status.
     */
    inner class UiState {
        var pageStatus: PageStatus by mutableStateOf(PageStatus.Init)
        var topicLoadStatus: LoadMoreStatus by mutableStateOf(LoadMoreStatus.CanLoad)
        var commentLoadStatus: LoadMoreStatus by mutableStateOf(LoadMoreStatus.CanLoad)
        val profileState: MutableState<UserForumProfile?> = mutableStateOf(null)
        val topicList = mutableStateListOf<TopicListModel>()
        val commentList = mutableStateListOf<ForumUserCommentListVo>()
    }

    val state: UiState = UiState()
    /**
     * Cursor for the next topic page, taken from the last loaded topic; empty until a profile or
     * topic page with items arrives.
     */
    var topicCursor: String = ""
    var commentCursor: String = ""

    init {
        FollowCommunityUserManager.instance.eventFlow.collectInScope(
            viewModelScope,
            object : FlowCollector<FollowCommunityUserEvent> {
                override suspend fun emit(value: FollowCommunityUserEvent) {
                    // Events for other users are ignored; for this user the change is tracked and
                    // the profile reloaded with isRefresh, so follow data updates without a
                    // loading screen.
                    if (value.userId != this@MyProfileVM.userId) {
                        return
                    }
                    CommunityTracker.toggleFollow(value.hasFollowed, value.userId)
                    loadProfile(userId, true)
                }
            }
        )
    }

    fun loadProfile(userId: String, isRefresh: Boolean = false) {
        // A refresh keeps the current page status visible
        if (!isRefresh) {
            state.pageStatus = PageStatus.Loading
        }
        // ProfileCallback gets the flag so it also leaves pageStatus alone on refresh; it still
        // resets both lists, dropping pages appended by loadTopics or loadComments.
        RetrofitClient.getApiService().getUserForumProfile(userId).enqueue(ProfileCallback(isRefresh, this))
    }

    fun loadTopics(userId: String) {
        state.topicLoadStatus = LoadMoreStatus.Loading
        RetrofitClient.getApiService().getUserTopicList(userId, topicCursor)
            .enqueue(object : BaseCallback<ApiBaseKotlin<List<TopicListModel>>>() {
            override fun onFailureDetail(errorCode: Int, msg: String?) {
                state.topicLoadStatus = LoadMoreStatus.Error
            }

            override fun onSuccess(result: ApiBaseKotlin<List<TopicListModel>>?) {
                // A null or empty page sets NoData and leaves the cursor unchanged.
                if (!result?.data.isNullOrEmpty()) {
                    state.topicLoadStatus = LoadMoreStatus.CanLoad
                    state.topicList.addAll(result?.data ?: emptyList())
                    topicCursor = result?.data?.lastOrNull()?.typeCombineId.orEmpty()
                } else {
                    state.topicLoadStatus = LoadMoreStatus.NoData
                }
            }
        })
    }

    fun loadComments() {
        state.commentLoadStatus = LoadMoreStatus.Loading
        // Asks for pageSize (20) comments after commentCursor.
        RetrofitClient.getApiService().getUserCommentList(commentCursor, pageSize)
            .enqueue(object : BaseCallback<ApiBaseKotlin<List<ForumUserCommentListVo>>>() {
                override fun onFailureDetail(errorCode: Int, msg: String?) {
                    state.commentLoadStatus = LoadMoreStatus.Error
                }

                override fun onSuccess(result: ApiBaseKotlin<List<ForumUserCommentListVo>>?) {
                    if (!result?.data.isNullOrEmpty()) {
                        state.commentLoadStatus = LoadMoreStatus.CanLoad
                        state.commentList.addAll(result?.data ?: emptyList())
                        // Comments are paged by the nested commentInfo.commentId of the last item;
                        // if any link in that chain is null the cursor becomes empty.
                        commentCursor = result?.data?.lastOrNull()?.commentInfo?.commentId.orEmpty()
                    } else {
                        state.commentLoadStatus = LoadMoreStatus.NoData
                    }
                }
            })
    }
}
