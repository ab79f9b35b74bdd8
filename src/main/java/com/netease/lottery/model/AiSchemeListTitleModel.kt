/*
 * Carries one nullable title string, typed as a BaseListModel entry.
 */
package com.netease.lottery.model

data class AiSchemeListTitleModel(
        var title: String? = null
) : BaseListModel()
