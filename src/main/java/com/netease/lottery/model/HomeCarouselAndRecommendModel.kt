/*
 * Holds the home carousel pictures and recommended matches, plus a banner position that defaults
 * to 1 and an update flag.
 */
package com.netease.lottery.model

data class HomeCarouselAndRecommendModel (
    var headList: List<HeadPictureModel>? = null,
    var recommendIndexList: MutableList<AppMatchInfoModel> = arrayListOf(),

    var bannerCurrentItem: Int = 1,
    var updateFlag: Boolean = false
) : BaseListModel() {

}
