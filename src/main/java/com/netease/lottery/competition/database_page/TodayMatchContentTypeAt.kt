/*
 * Returns the content type of the item at an index by applying the given function.
 */
package com.netease.lottery.competition.database_page

class TodayMatchContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
