/*
 * Wraps one resource config entity and parses its extra JSON into an EmojiGroupModel with Gson. If
 * parsing throws, the error is logged and groupModel stays null, so callers must handle a group
 * with no model.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import com.google.gson.Gson
import com.netease.hcres.offline.OfflineManager
import com.netease.hcres.offline.database.entity.ResConfigEntity

class ExpressionConfigItem(entity: ResConfigEntity) {
    private val name: String = entity.name
    private val url: String? = entity.url
    private val md5: String? = entity.md5
    var groupModel: EmojiGroupModel? = null
        private set

    init {
        try {
            groupModel = Gson().fromJson(entity.extra, EmojiGroupModel::class.java)
        } catch (e: Exception) {
            OfflineManager.logError("H5离线扩展参数解析错误 entity = $entity", throwable = e)
        }
    }
}
