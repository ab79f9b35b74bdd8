package com.netease.lottery.model

/**
 * All fields default to null, so a video may lack its url or cover.
 */
data class VideoModel(
    //视频开始时间
    val beginTime: Long? = null,
    //时长，有效数据
    val duration: Long? = null,
    //视频结束时间
    val endTime: Long? = null,
    //视频名
    val name: String? = null,
    //视频资源地址
    val url: String? = null,
    //视频id
    val vid: String? = null,

    //封面地址
    val coverUrl: String? = null,
) : BaseModel()
