/*
 * Holds a short and a full match description, both mutable, nullable and defaulting to null.
 */
package com.netease.lottery.model

data class OptimizationHotspot(
    var matchShortDescribe: String? = null,
    var matchDescribe: String? = null
) : BaseListModel()
