/*
 * Holds a user's points and level values as nullable strings defaulting to null, with list
 * behaviour inherited from BaseListModel.
 */
package com.netease.lottery.model

class ScoreRecordModel : BaseListModel() {
    var pointThis: String? = null // 本次获得
    var point: String? = null // 当前积分
    var levelId: String? = null // 等级
    var levelName: String? = null
    var levelName2: String? = null
    var upTip: String? = null // 升级提示语
    var upPoint: String? = null // 升级所需分数差
}
