package com.netease.lottery.model

/**
 * 达人明星页-分类model
 */
data class CelebrityListItemListModel(
    var celebrityListExpert: List<CelebrityExpertModel>? = null,
    var iconUrl: String? = null,
    var listName: String? = null,
    var listType: Int = 0
) : BaseModel()
