/*
 * Builds lazy-list keys for inserted comment items from the item's position and comment id.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

object ItemKeySelector {

    operator fun invoke(index: Int, model: CommentItemModel): Any {
        // For example, index 2 and id 7 give "InsertCommentItem_2_7".
        return "InsertCommentItem_${index}_${model.commentId}"
    }
}
