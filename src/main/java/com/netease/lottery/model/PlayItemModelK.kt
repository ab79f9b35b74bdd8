/*
 * Describes one betting option by odds, code, ID and name, each nullable and defaulting to null.
 */
package com.netease.lottery.model

data class PlayItemModelK(
        var odds: Double? = null,
        var playItemCode: String? = null,
        //投注项ID
        var playItemId: Long? = null,
        var playItemName: String? = null
) : BaseModel()
