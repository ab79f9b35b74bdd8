/*
 * Adds one nullable description to the fields inherited from BaseListModel.
 */
package com.netease.lottery.model

data class MoreMatchModelK(
    var description: String? = null,
) : BaseListModel()
