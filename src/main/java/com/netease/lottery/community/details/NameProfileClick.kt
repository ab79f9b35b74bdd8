/*
 * Click handler that logs a profile-open tracking event for the given module, then opens the
 * profile screen of the comment's author.
 */
package com.netease.lottery.community.details

import android.content.Context
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.my.my_profile.MyProfileFragment

internal class NameProfileClick(
    private val module: String,
    private val model: CommentItemModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // The userId is null when userInfo is missing, and it is passed on unchanged to both
        // calls.
        CommunityTracker.openDetailUserProfile(module, model.userInfo?.userId)
        MyProfileFragment.start(context, model.userInfo?.userId)
    }
}
