package com.netease.lottery.expert.ball

import com.netease.lottery.model.BaseListModel

/**
 * Description: 专家分类
 */
data class ExpertCategoryModel(
    var index: Int? = 0,
    var str: String? = null,
    var isChoose: Boolean = false,
    var defaultPosition: Int? = 0,
    var defaultPositionOffset: Int? = 0
) : BaseListModel()
