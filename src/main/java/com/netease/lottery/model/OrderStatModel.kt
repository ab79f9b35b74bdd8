/*
 * Carries the analysis play data, purchase tips and unlock flag for one recommendation.
 */
package com.netease.lottery.model

data class OrderStatModel(
    //分析数据
    var playVoList: MutableList<AnalyzePlayData>? = null,
    //购买提示
    var buyTips: String? = null,
    //当前有多少人在看
    var threadCountStr: String? = null,
    //推荐编号
    var userOrderMatchStatId: Int? = null,
    //是否已解锁分析数据
    var isUnlockAnalyzeData: Boolean? = null,
) : BaseListModel() {
    var unlockAnalyzeData: Boolean?
        get() = isUnlockAnalyzeData
        /**
         * On the JVM, Kotlin already names isUnlockAnalyzeData's setter setUnlockAnalyzeData, so
         * this rename avoids a signature clash.
         */
        @JvmName("assignUnlockAnalyzeData")
        set(value) {
            isUnlockAnalyzeData = value
        }
}
