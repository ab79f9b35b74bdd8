/*
 * A topic callback that ignores the given topic and changes nothing.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.model.TopicListModel

/**
 * 忽略话题回调
 */
object IgnoreTopic : (TopicListModel) -> Unit {
    override fun invoke(topic: TopicListModel) {

    }
}
