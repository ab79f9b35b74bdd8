/*
 * Builds a thread row key from its position and typeCombineId, e.g. index 0 and id 5 give
 * CommunityMyProfileThreadItem_0_5.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.TopicListModel

/**
 * 超话列表key
 */
internal object ThreadItemKey : Function2<Int, TopicListModel?, String> {
    override fun invoke(index: Int, model: TopicListModel?): String {
        return "CommunityMyProfileThreadItem_${index}_${model?.typeCombineId}"
    }
}
