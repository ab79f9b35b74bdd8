/*
 * Turns an element-based key function into the index form through items[index].
 */
package com.netease.lottery.competition.database_page

import kotlin.jvm.internal.Lambda

/** items(list, key=...) 的索引版 key。 */
internal class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
