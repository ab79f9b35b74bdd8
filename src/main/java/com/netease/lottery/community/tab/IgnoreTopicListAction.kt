/*
 * A handler for topic items that does nothing.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.model.TopicListModel

val IgnoreTopicListAction: (TopicListModel) -> Unit = {
}
