/*
 * Home information item with type and version counters; its id is a constant shared by every
 * instance.
 */
package com.netease.lottery.model

data class HomeInformationModel(
    var code: Long? = null,
    var typeId: Int = 0,
    var filterVersion: Long = 0,
    var urlReloadVersion: Long = 0

) : BaseListModel() {
    override fun getId(): String? =
        "home_information"
}
