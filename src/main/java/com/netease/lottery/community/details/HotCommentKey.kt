/*
 * Builds hot-comment list keys: index 3 with commentId "a1" gives "Hot_CommentItem_3_a1", so
 * repeated ids at different positions still differ.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

internal object HotCommentKey : Function2<Int, CommentItemModel, String> {
    override fun invoke(index: Int, item: CommentItemModel): String {
        return "Hot_CommentItem_${index}_${item.commentId}"
    }
}
