package com.netease.lottery.competition.database_page

import com.netease.lottery.model.Country

class CategoryItemType constructor(
    private val items: List<Country>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The items carry no content type.
        items[index]
        // Null for every index, but the lookup above still throws when out of range.
        return null
    }
}
