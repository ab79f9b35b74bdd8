/*
 * Mutable BaseModel record that groups a Competition list with ids.
 */
package com.netease.lottery.model

data class Country(
    var categoryId: Int? = null,
    var competitionList: List<Competition>? = null,
    var countryId: Int? = null,
    var logo: String? = null,
    var nameZh: String? = null,
    var sportType: Int? = null,
    var weight: Int? = null
) : BaseModel() {
    /**
     * As a body property, range is left out of equals, hashCode, copy and toString; it starts as
     * 0..0.
     */
    var range: IntRange = IntRange(0, 0)
}
