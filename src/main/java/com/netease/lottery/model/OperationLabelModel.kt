/*
 * Pairs an optional title with its content text as an immutable list item model.
 */
package com.netease.lottery.model

data class OperationLabelModel(
    val content: String? = null,
    val title: String? = null,
) : BaseListModel()
