/*
 * Returns the key of the item at an index by applying the given key function.
 */
package com.netease.lottery.competition.database_page

class LeagueListKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
