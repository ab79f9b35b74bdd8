/*
 * Handles a tap on a thread's avatar. It logs two analytics events and a tracker call that carries
 * the creator's user id, then opens that creator's profile screen.
 */
package com.netease.lottery.community.tab

import android.content.Context
import app.analytics2.GalaxyTracker
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.TopicListModel
import com.netease.lottery.my.my_profile.MyProfileFragment

internal class CommunityThreadItemAvatarClick(private val item: TopicListModel, private val context: Context) : Function0<Unit> {
    override fun invoke() {
        GalaxyTracker.logEvent("community", "头像")
        GalaxyTracker.logEvent("communityV2", "帖子列表头像")
        // The creator is nullable, so the same possibly-null user id is passed to both the tracker
        // and the profile screen.
        CommunityTracker.openUserProfileFromThreadList(item.creator?.userId)
        MyProfileFragment.start(context, item.creator?.userId)
    }
}
