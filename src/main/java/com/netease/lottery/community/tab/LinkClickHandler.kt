/*
 * Routes a click on a related link by its redirect type to a tracker call. Types 4 and 112 open
 * the link as a scheme. Types 3 and 106 open a match by id.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.layout.ColumnScope
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.CommunityLinkModel
import com.netease.lottery.model.CompetitionJumpModel
import json.JsonUtils

/**
 * 关联链接点击处理
 */
class LinkClickHandler(private val scope: ColumnScope) : (CommunityLinkModel) -> Unit {
    override fun invoke(link: CommunityLinkModel) {
        // Any exception from JSON parsing or the tracker calls is caught and dropped, so a bad
        // link never leaves this click handler.
        runCatching {
            when (link.redirectType) {
                4,
                112,
                    -> {
                    CommunityTracker.openRelatedSchemeFromCard(link.msgLink)
                }

                3,
                106,
                    -> {
                    // JSON 形式的链接取其中的比赛 id，解析失败或 id 无效时为空
                    val matchId = link.msgLink?.let {
                        // Text that starts with a brace after trimming is read as JSON. Any other
                        // text is passed on unchanged as the match id.
                        if (it.trim().startsWith("{")) {
                            runCatching {
                                JsonUtils.fromJson(it, CompetitionJumpModel::class.java)
                            }.getOrNull()?.matchId?.takeIf { id -> id > 0 }
                        } else {
                            it
                        }
                    } ?: ""
                    CommunityTracker.openRelatedMatchFromCard(matchId)
                }
                else -> {
                    // 未知类型不处理
                }
            }
        }
    }
}
