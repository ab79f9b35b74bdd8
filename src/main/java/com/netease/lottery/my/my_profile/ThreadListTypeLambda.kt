/*
 * Returns one constant content type for every thread row, though reading items[index] still needs
 * an in-range index.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.TopicListModel

/**
 * 超话列表类型
 */
class ThreadListTypeLambda(
    private val items: List<TopicListModel?>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return items[index].let {
            "CommunityMyProfileThreadItem"
        }
    }
}
