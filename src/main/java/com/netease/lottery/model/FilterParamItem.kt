/*
 * Pairs a nullable list type id with a nullable type name, as a list model entry.
 */
package com.netease.lottery.model

data class FilterParamItem(
    var listTypeId: Int? = null,
    var typeName: String? = null
) : BaseListModel()
