/*
 * Builds list item keys from the position and the comment id; for example, index 3 and id "9" give
 * "All_CommentItem_3_9".
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

object PositionItemKey : Function2<Int, CommentItemModel, Any> {
    override fun invoke(index: Int, item: CommentItemModel): Any {
        return "All_CommentItem_${index}_${item.commentId}"
    }
}
