/*
 * Describes a red-pocket price option; isDefault stays false unless set.
 */
package com.netease.lottery.model

data class RedPocketModel(
    var price: Int? = null,
    var isDefault: Boolean = false
) : BaseListModel() {
}
