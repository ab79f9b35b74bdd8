/*
 * Holds one advertisement's text, image, link and placement fields, and exposes its id for list
 * use.
 */
package com.netease.lottery.model

data class AdvertisingModel(
    var advertisingId: Int? = null,
    var content: String? = null,
    var imgUrl: String? = null,
    var guaranteeVo: GuaranteeVo? = null,
    var imgPartitionData: String? = null,
    var linkContent: String? = null,
    var linkContent2: String? = null,
    var linkType: Int? = null,
    var position: Int? = null,
    var displayCount: Int = 0,
    var galaxyTag: String? = null
) : BaseListModel() {

    /**
     * A null advertisingId gives the text "null" here rather than failing.
     */
    override fun getId(): String {
        return advertisingId.toString()
    }
}
