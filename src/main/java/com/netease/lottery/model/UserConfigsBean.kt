/*
 * Holds level icon, id, name and vipRight, which defaults to false.
 */
package com.netease.lottery.model

class UserConfigsBean(
    var levelIcon: String? = null,
    var levelId: Int = 0,
    var levelName: String? = null,
    var vipRight: Boolean = false,
) : BaseListModel()
