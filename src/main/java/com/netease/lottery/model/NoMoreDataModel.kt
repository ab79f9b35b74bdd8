/*
 * List item model carrying one read-only nullable desc string, null by default.
 */
package com.netease.lottery.model

data class NoMoreDataModel(
        val desc: String? = null,
) : BaseListModel()
