/*
 * Groups starting and ended match lists; startingSize is stored separately, not computed from
 * startingList.
 */
package com.netease.lottery.model

data class SurpriseListModel(
    val endList: List<AppMatchInfoModel>,
    val startingList: List<AppMatchInfoModel>,
    val startingSize: Int
)
