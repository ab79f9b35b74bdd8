/*
 * Turns a user change into an item change: each new user becomes the creator of a copy of the held
 * topic, and that copy is passed on.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.model.CommunityUserInfo
import com.netease.lottery.model.TopicListModel

/**
 * 话题用户变更处理
 */
class TopicUserChangeHandler(
    private val onItemChange: (TopicListModel) -> Unit,
    private val item: TopicListModel
) : (CommunityUserInfo) -> Unit {
    override fun invoke(newUser: CommunityUserInfo) {
        onItemChange(item.copy(creator = newUser))
    }
}
