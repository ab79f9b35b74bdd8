/*
 * Builds lazy-list keys for reply items from the item's position and comment id.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

object ReplyKeySelector {

    operator fun invoke(index: Int, model: CommentItemModel): Any {
        // For example, index 0 and id 5 give "CommentItem_0_5", a key distinct from the
        // inserted-item keys.
        return "CommentItem_${index}_${model.commentId}"
    }
}
