/*
 * Carries one nullable filter value that starts at 0, not null.
 */
package com.netease.lottery.model

data class MatchSchemeFilterModel(
    var filter: Int? = 0
) : BaseListModel()
