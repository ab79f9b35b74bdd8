/*
 * Wraps one mutable, nullable string as a list item model.
 */
package com.netease.lottery.model

data class OptimizationDiv(
    var str: String? = null
) : BaseListModel()
