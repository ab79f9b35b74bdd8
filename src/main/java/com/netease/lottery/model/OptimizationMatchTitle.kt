/*
 * A title list item whose isTop flag defaults to false, not null.
 */
package com.netease.lottery.model

data class OptimizationMatchTitle(
        var isTop: Boolean? = false
) : BaseListModel()
