/*
 * Holds one live reminder tip, tagged with a fresh random UUID unless one is passed in.
 */
package com.netease.lottery.model

import java.util.UUID

data class LiveRemindTipsModel(
    var appMatchInfoModel: AppMatchInfoModel? = null,
    var type: Int? = null,
    var bg: String? = null,
    val uuid: String = UUID.randomUUID().toString()
) : BaseModel()
