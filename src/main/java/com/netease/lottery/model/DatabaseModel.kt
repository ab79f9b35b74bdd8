/*
 * Pairs a category id with category and today's competition lists, all nullable.
 */
package com.netease.lottery.model

data class DatabaseModel(
    var categoryId: Long? = null,
    var categoryList: List<Category>? = null,
    var todayCompetitionList: List<Competition>? = null,
) : BaseModel()
