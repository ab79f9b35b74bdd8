/*
 * Turns a two-argument key function into the index-only key callback a lazy list needs, by looking
 * up items[index] and passing both.
 */
package com.netease.lottery.my.my_profile

import com.netease.lottery.model.ForumUserCommentListVo

/**
 * 发表评论 列表key
 */
class CommentListKeyLambda(
    private val key: Function2<Int, ForumUserCommentListVo?, String>,
    private val items: List<ForumUserCommentListVo?>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return key.invoke(index, items[index])
    }
}
