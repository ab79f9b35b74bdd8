/*
 * List item holding an optional difference label text and value, and both default to null.
 */
package com.netease.lottery.model

data class ShipmentInfo(val diff_tag_text: String? = null, val diff_value: String? = null) : BaseListModel()
