/*
 * A user callback that ignores the given user and changes nothing.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.model.CommunityUserInfo

/**
 * 忽略用户回调
 */
object IgnoreUser : (CommunityUserInfo) -> Unit {
    override fun invoke(user: CommunityUserInfo) {

    }
}
