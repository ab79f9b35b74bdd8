/*
 * Holds one play's nullable fields: its handicap, code, ids, name and two option lists of
 * PlayItemVo, one of them for double options.
 */
package com.netease.lottery.model

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class AnalyzePlayData(
    var concede: String? = null,        // 让球
    var doubleItemVoList: List<PlayItemVo>? = null,     // 双选项集合
    var itemVoList: List<PlayItemVo>? = null,           // 选项集合
    var playCode: String? = null,       // 玩法标识
    var playId: Long? = null,           // 玩法Id
    var playMetaId: Int? = null,        // 玩法的play_meta_id
    var playName: String? = null        // 玩法名称
): BaseModel()
