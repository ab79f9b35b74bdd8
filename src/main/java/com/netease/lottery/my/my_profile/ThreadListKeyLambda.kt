/*
 * Turns the (index, item) key function into the index-only key callback of the thread list by
 * fetching items[index].
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.TopicListModel

/**
 * 超话列表key
 */
class ThreadListKeyLambda(
    private val key: Function2<Int, TopicListModel?, String>,
    private val items: List<TopicListModel?>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return key.invoke(index, items[index])
    }
}
