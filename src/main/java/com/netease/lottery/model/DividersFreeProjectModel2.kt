package com.netease.lottery.model

/**
 * 分割线
 */
data class DividersFreeProjectModel2(
    var mDividersTitle: String? = null,
    var mDividersText: String? = null,
    var mDividersText2: String? = null,
    var mIsClick: Boolean? = null,
) : BaseListModel()
