/*
 * Wraps an advertising model as a list item whose identity is that advertisement's own id.
 */
package com.netease.lottery.model

data class ServiceTipsAdvertisingModel(val advertisingModel: AdvertisingModel) : BaseListModel() {
    override fun getId(): String =
        advertisingModel.id
}
