/*
 * Holds the community tab's screen state in one PageState, whose fields are Compose snapshot state
 * read by the UI. On creation it starts copying every user-flow emission into state.user and
 * requests the channel titles, which replace pagerList when the call succeeds. checkMsgDot is
 * called separately to refresh the message dot. The companion keeps one tips string for the whole
 * process, written through setCachedTab and read through cachedTab.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.CommunityTabTitle
import com.netease.lottery.model.Notice
import com.netease.lottery.model.UserModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.getApiService
import kotlinx.coroutines.launch

/**
 * 社区首页：频道列表、当前页、跳转、消息红点
 */
class CommunityTabVM : ViewModel() {
    class PageState {
        var currentPage by mutableStateOf(0)
        val pagerList = mutableStateListOf<CommunityTabTitle>()
        var redirectTab by mutableStateOf<MessageRedirectPageEvent?>(null)
        var msgDot by mutableStateOf(false)
        var noticeList by mutableStateOf<List<Notice>?>(null)
        var pubTips by mutableStateOf<String?>(null)
        var commentTips by mutableStateOf<String?>(null)
        /**
         * Starts from the current user, so the UI has a value before the flow collected in init
         * emits.
         */
        var user by mutableStateOf<UserModel?>(UserManager.getUser())
    }

    val state = PageState()

    init {
        // Collection runs in viewModelScope and stops when the ViewModel is cleared; every
        // emission, null included, overwrites state.user.
        viewModelScope.launch { UserManager.getUserFlow().collect { state.user = it } }
        RetrofitClient.apiService.getCommunityTitle()
            .enqueue(object : BaseCallback<ApiBaseKotlin<List<CommunityTabTitle>>>() {
                override fun onSuccess(body: ApiBaseKotlin<List<CommunityTabTitle>>?) {
                    // Clearing first makes this a full replacement; a null body or null data
                    // leaves the list empty. Only onSuccess is overridden here.
                    state.pagerList.clear()
                    state.pagerList.addAll(body?.data.orEmpty())
                }
            })
    }

    /** 未登录时不显示红点 */
    fun checkMsgDot() {
        if (UserManager.getUser() == null) {
            state.msgDot = false
            return
        }
        viewModelScope.launch {
            // runCatching turns a thrown request into null, so a failure, null data or an empty
            // list all clear the dot; only a non-empty list sets it.
            state.msgDot = runCatching { getApiService().getRedPointList().data }.getOrNull()?.isNotEmpty() == true
        }
    }

    companion object {
        /** 最近一次社区首页返回的评论提示，详情页优先使用 */
        private var mCachedTab: String? = null
        /**
         * Read-only view; writes go only through setCachedTab and are shared by every instance.
         */
        val cachedTab: String? get() = mCachedTab

        fun setCachedTab(tips: String?) {
            mCachedTab = tips
        }
    }
}
