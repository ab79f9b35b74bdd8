/*
 * Applies a profile response to MyProfileVM's state. On a first load it sets the page status to
 * Normal or Error; on a refresh it leaves the status alone. Success replaces the profile and both
 * lists with the lists embedded in the profile, and resets the paging cursors from their last
 * items.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.UserForumProfile
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.compose.PageStatus

class ProfileCallback(private val isRefresh: Boolean, private val vm: MyProfileVM) :
    BaseCallback<ApiBaseKotlin<UserForumProfile>>() {
    override fun onFailureDetail(errorCode: Int, msg: String?) {
        if (!isRefresh) {
            vm.state.pageStatus = PageStatus.Error
        }
    }

    override fun onSuccess(result: ApiBaseKotlin<UserForumProfile>?) {
        if (!isRefresh) {
            vm.state.pageStatus = PageStatus.Normal
        }
        vm.state.profileState.value = result?.data
        vm.state.topicList.clear()
        vm.state.topicList.addAll(result?.data?.topicList ?: emptyList())
        // A cursor is only overwritten when the embedded list has items; with an empty list the
        // previous cursor stays.
        if (!result?.data?.topicList.isNullOrEmpty()) {
            vm.topicCursor = result?.data?.topicList?.lastOrNull()?.typeCombineId.orEmpty()
        }

        vm.state.commentList.clear()
        vm.state.commentList.addAll(result?.data?.commentList ?: emptyList())
        if (!result?.data?.commentList.isNullOrEmpty()) {
            vm.commentCursor = result?.data?.commentList?.lastOrNull()?.commentInfo?.commentId.orEmpty()
        }
    }
}
