/*
 * Carries one nullable content string, defaulting to null, as a list item.
 */
package com.netease.lottery.model

data class OptimizationReadMoreModel(
        var content: String? = null
) : BaseListModel()
