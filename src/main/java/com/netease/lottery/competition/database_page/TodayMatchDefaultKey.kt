/*
 * A key function that returns null for any item it is given.
 */
package com.netease.lottery.competition.database_page

object TodayMatchDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
