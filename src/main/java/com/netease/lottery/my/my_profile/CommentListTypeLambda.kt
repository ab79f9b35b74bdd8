/*
 * Gives every comment row the same content type, so all rows count as one kind for composition
 * reuse.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.ForumUserCommentListVo

/**
 * 发表评论 列表类型
 */
class CommentListTypeLambda(
    private val items: List<ForumUserCommentListVo?>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        // items[index] is still read, so the index must be within the list's bounds.
        return items[index].let {
            "CommentItemView"
        }
    }
}
