/*
 * Holds one vote level's icon, numeric id and name as a list item.
 */
package com.netease.lottery.model

data class VoteLevelConfigBean(
    val levelIcon: String? = null,
    val levelId: Int = 0,
    val levelName: String? = null
) : BaseListModel()
