/*
 * Media details on a BaseListModel; every field has a default, so a no-argument constructor works.
 */
package com.netease.lottery.model

data class SchemeMediaModel(
    var playUrl: String? = null,
    var encryptKey: String? = null,
    var snapshotUrl: String? = null,
    var duration: Long? = null,
    var mediaType: Int? = null,
    var dar: Float? = null,
    var vid: String? = null,
    var price: Int = 0,
    var purchased: Int = 0,
    var groupState: Int? = null,
) : BaseListModel()
