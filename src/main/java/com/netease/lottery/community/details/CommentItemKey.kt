/*
 * Builds a list key from the position plus the comment id; a null id is written into the key as
 * the text null.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

object CommentItemKey : Function2<Int, CommentItemModel, Any> {
    override fun invoke(index: Int, model: CommentItemModel): Any {
        return "Insert_CommentItem_${index}_${model.commentId}"
    }
}
