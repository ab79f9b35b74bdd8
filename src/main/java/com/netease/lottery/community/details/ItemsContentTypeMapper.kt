/*
 * Turns a per-item contentType function into an index-based one by looking up items[index] first.
 */
package com.netease.lottery.community.details

class ItemsContentTypeMapper(private val contentType: Function1<Any, Any?>, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
