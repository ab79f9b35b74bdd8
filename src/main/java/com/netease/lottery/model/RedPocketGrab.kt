/*
 * Describes one grab of a red pocket; every field is nullable and starts as null.
 */
package com.netease.lottery.model

data class RedPocketGrab(
    var userId: Long? = null,
    var isSelf: Boolean? = null,
    var name: String? = null,
    var red: Double? = null
) : BaseListModel()
