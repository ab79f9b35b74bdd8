/*
 * Sends a follow or unfollow request for a community user and, on a success code, broadcasts the
 * new state through a shared flow; any other result, including a thrown error, shows a toast. An
 * empty id does nothing, and a logged-out user is sent to login without any request.
 */
package com.netease.lottery.community.details

import android.content.Context
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.network.getApiService
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 社区用户关注/取关。成功后的新状态经 [eventFlow] 发给所有页面。
 */
object FollowCommunityUserManager {
    val instance get() = this

    /**
     * There is no replay, so only collectors active at emit time get the event, and the 8 buffer
     * slots keep emit from waiting on slow collectors.
     */
    private val mEventFlow = MutableSharedFlow<FollowCommunityUserEvent>(extraBufferCapacity = 8)
    val eventFlow: SharedFlow<FollowCommunityUserEvent> get() = mEventFlow

    /** [hasFollowed] 为点击前的状态：true 取关，false 关注；未登录时去登录 */
    fun follow(context: Context?, scope: CoroutineScope, userId: String?, hasFollowed: Boolean) {
        if (userId.isNullOrEmpty()) return
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context.getActivity())
            return
        }
        scope.launch {
            val result = runCatching {
                if (hasFollowed) getApiService().unfollow(userId) else getApiService().follow(userId)
            }.getOrNull()
            if (result?.code == ErrorCodes.successCode) {
                mEventFlow.emit(FollowCommunityUserEvent(userId, !hasFollowed))
            } else {
                ToastHelper.showToast(result?.message ?: "网络错误")
            }
        }
    }
}
