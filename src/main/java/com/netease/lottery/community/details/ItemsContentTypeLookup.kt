/*
 * Adapts an item-based content type function into an index lookup over a fixed item list.
 */
package com.netease.lottery.community.details

typealias ContentTypeProvider<T> = (T?) -> Any?

class ItemsContentTypeLookup(
    private val contentType: ContentTypeProvider<Any?>,
    private val items: List<Any?>
) : LazyKeyItemProvider {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
