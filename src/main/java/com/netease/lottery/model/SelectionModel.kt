/*
 * Pairs a nullable count with a nullable list of thread items, and both default to null.
 */
package com.netease.lottery.model

data class SelectionModel(
    var notOverCount: Int? = null,
    var threadVos: List<SelectProjectModel>? = null
)
