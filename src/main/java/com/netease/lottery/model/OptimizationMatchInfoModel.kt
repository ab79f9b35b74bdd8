/*
 * A list item for one match; all fields default to null, and isVShop sits outside the constructor,
 * so equals, hashCode and copy ignore it.
 */
package com.netease.lottery.model

data class OptimizationMatchInfoModel(
        var matchInfo: AppMatchInfoModel? = null,
        var deepList: ArrayList<OptimizationMatchDeepAnalyzeModel>? = null,
        var importantList: ArrayList<OptimizationMatchImportantAnalyzeModel>? = null,
        var vShopMatchResultVo: VShopMatchResultVo? = null,
        var matchDescribe: String? = null,
        var matchShortDescribe: String? = null
) : BaseListModel() {
    /** 当前是否展示微店分析一栏 */
    var isVShop: Boolean? = null
}
