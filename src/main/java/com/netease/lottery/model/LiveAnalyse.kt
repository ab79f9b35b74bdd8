/*
 * Live analysis text keyed by matchInfoId; as a plain class, its equality is by identity.
 */
package com.netease.lottery.model

class LiveAnalyse (
    var matchInfoId: Long? = null,
    var liveAnalyse: String? = null
) : BaseListModel()
