/*
 * Has the same single mutable string as OptimizationDiv, kept as a separate list model type.
 */
package com.netease.lottery.model

data class OptimizationDivLong(
    var str: String? = null
) : BaseListModel()
