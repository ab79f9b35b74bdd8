/*
 * Builds the lazy-list key for a comment row from its position and comment id, e.g. index 2 and id
 * 7 give CommentItemView_2_7, and a null model gives CommentItemView_2_null.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.ForumUserCommentListVo

/**
 * 发表评论 列表key
 */
internal object CommentItemKey : Function2<Int, ForumUserCommentListVo?, String> {
    override fun invoke(index: Int, model: ForumUserCommentListVo?): String {
        return "CommentItemView_${index}_${model?.commentInfo?.commentId}"
    }
}
