package com.netease.lottery.model

data class Category(
    var categoryId: Long? = null,
    var countryList: List<Country>? = null,
    var nameZh: String? = null,
    var sportType: Int? = null,
    var weight: Int? = null
) : BaseModel() {
    // Flattened list: each country followed by its competitions; the country records its index range.
    val competitionList by lazy {
        val result = mutableListOf<Any?>()
        // Built once on first read, so later countryList changes are not reflected.
        countryList?.forEach { country ->
            val startIndex = result.size
            result.add(country)
            result.addAll(country?.competitionList.orEmpty())
            val endIndex = result.size - 1
            // E.g. country A with two competitions gets 0..2; then B with one gets 3..4.
            country?.range = IntRange(startIndex, endIndex)
        }
        result
    }
}
