/*
 * Mutable BaseModel record whose four nullable fields have no defaults, so all must be passed.
 */
package com.netease.lottery.model

data class CourseArticleListModel(
    var cnt: Int?,
    var identifier: String?,
    var name: String?,
    var redPoint: Boolean?
) : BaseModel()
