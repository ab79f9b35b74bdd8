/*
 * Flattens the detail response into one HandicapModel list: the handicap rows, with a header
 * subclass put in front when match info exists and a fixed-text footer subclass always added at
 * the end.
 */
package com.netease.lottery.model

/**
 * <br>ClassName:   ApiMacauDetail
 * <br>Description: 达人比赛详情
 */
data class ApiMacauDetail(var data: MacauStarDetailModel? = null) : ApiListBase<HandicapModel>() {
    /**
     * Refresh is ignored; when data or handicapList is null, the result holds only the footer.
     */
    override fun getListData(refresh: Boolean): List<HandicapModel> {
        val list = mutableListOf<HandicapModel>()
        list.addAll(data?.macauMatchInfo?.handicapList ?: emptyList())

        // header goes first, only when match info is present
        val header = MacauStarHeaderModel()
        if (data != null && data?.macauMatchInfo?.matchInfo != null) {
            header.macauStarHeadModel = data?.macauMatchInfo?.matchInfo
            // Index 0 puts the header before the rows, so rows [a, b] become [header, a, b,
            // footer].
            list.add(0, header)
        }

        val footer = MacauStarFooterModel()
        footer.content = "观点建议仅供参考，投注需谨慎"
        list.add(footer)
        return list
    }

    class MacauStarHeaderModel : HandicapModel() {
        var macauStarHeadModel: MacauStarListModel? = null
    }

    class MacauStarFooterModel : HandicapModel() {
        var content: String? = null
    }
}
