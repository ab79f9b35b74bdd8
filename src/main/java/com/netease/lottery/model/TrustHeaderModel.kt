/*
 * List model adding one tips string, null unless set.
 */
package com.netease.lottery.model

data class TrustHeaderModel(
    var tips: String? = null,

) : BaseListModel()
