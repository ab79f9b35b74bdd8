/*
 * Holds a pack's start and expiration values, counts, price text, boolean flags and a list of
 * SubscribeProduct entries; every field is mutable, nullable and defaults to null.
 */
package com.netease.lottery.model

data class AiPackInfo(
    var aiExpertId: Int? = null,
    var aiStatus: Boolean? = null,
    var avatar: String? = null,
    var expirationDate: Long? = null,
    var freeTrail: Boolean? = null,
    var lessCount: Int? = null,
    var price: String? = null,
    var startDate: Long? = null,
    var status: Int? = null,
    var subscribeProductList: List<SubscribeProduct>? = null,
    var totalCount: Int? = null,
    var unLockStatus: Boolean? = null
) : BaseListModel()
