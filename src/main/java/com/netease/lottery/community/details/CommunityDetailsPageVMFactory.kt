/*
 * Builds the community details page view model from the topic id and the optional root and reply
 * ids.
 */
package com.netease.lottery.community.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommunityDetailsPageVMFactory(
    private val topicId: String,
    private val rootId: String?,
    private val replyId: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast to T unchecked.
        return CommunityDetailsPageVM(
            topicId,
            rootId,
            replyId
        ) as T
    }

}
