/*
 * Wraps a key function taking index and country into a lookup by index alone, passing
 * `items[index]`.
 */
package com.netease.lottery.competition.database_page

import com.netease.lottery.model.Country

class CategoryItemKey constructor(
    private val key: (index: Int, item: Country) -> Any,
    private val items: List<Country>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
