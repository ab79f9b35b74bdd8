package com.netease.lottery.model

/**
 * 达人明星页-列表model
 */
data class CelebrityListModel(
    var celebrityListElement: List<CelebrityListItemListModel>? = null,
    var dateFormat: String? = null,
    var title: String? = null
) : BaseModel()
