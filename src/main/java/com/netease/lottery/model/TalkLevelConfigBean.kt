/*
 * Describes one level entry by its icon, numeric id and display name.
 */
package com.netease.lottery.model

/**
 * The defaults allow building it with no arguments, giving levelId 0 and null strings.
 */
data class TalkLevelConfigBean(
        // 等级图标
        val levelIcon: String? = null,
        // 等级id
        val levelId: Int = 0,
        // 显示的文字,等级文字
        val levelName: String? = null
) : BaseListModel()
