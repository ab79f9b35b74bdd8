/*
 * Returns "CommentItem" as the content type for every position, since the when has only an else
 * branch; an index outside items throws.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

class OverlayIndexedType(
    private val items: List<CommentItemModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return when (items[index]) {
            else -> "CommentItem"
        }
    }
}
