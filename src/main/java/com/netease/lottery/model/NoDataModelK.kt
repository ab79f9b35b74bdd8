/*
 * List item model carrying one nullable description string, null by default.
 */
package com.netease.lottery.model

data class NoDataModelK(
        var description: String? = null
) : BaseListModel()
