/*
 * Describes an image by its url, description and nullable width and height.
 */
package com.netease.lottery.model

data class TopicImageModel(
    var desc: String?,
    var height: Int?,
    var url: String?,
    var width: Int?
) : BaseModel()
