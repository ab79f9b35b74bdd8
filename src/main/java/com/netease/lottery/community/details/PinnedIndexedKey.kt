/*
 * Builds the key for a position by passing the index and items[index] to the given key function;
 * an index outside items throws.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel

class PinnedIndexedKey(
    private val key: (Int, CommentItemModel) -> Any,
    private val items: List<CommentItemModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
