/*
 * Wraps a non-null list of recommended expert tabs as one list item whose id is always null.
 */
package com.netease.lottery.model

data class HomePagerRecommendExpertTabModel(
        @JvmField var recommendExpertList: List<RecommendExpertTabModel>

) : BaseListModel(){
        override fun getId(): String? =
                null
}
