/*
 * Turns an element-based contentType function into the index form by looking up items[index].
 */
package com.netease.lottery.competition.database_page

import kotlin.jvm.internal.Lambda

/** items(list, contentType=...) 的索引版 contentType。 */
internal class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
