/*
 * Holds playback metadata: duration, buffering percent, video size, aspect ratio and an auto-play
 * flag.
 */
package com.netease.lottery.nei_player

import com.netease.lottery.model.BaseModel

/**
 * Every field is mutable, and every field but isAutoPlay is nullable with a zero default.
 */
data class NEIVideoInfo(
    /**
     * 视频播放时长
     */
    var duration: Long? = 0,
    /**
     * 视频缓冲的百分比
     */
    var buffering: Double? = 0.0,
    /**
     * 视频高度
     */
    var videoHeight: Int? = 0,
    /**
     * 视频宽度
     */
    var videoWidth: Int? = 0,
    /**
     * 视频宽高比
     */
    var videoRatio: Float? = 0.0f,

    var isAutoPlay: Boolean = false
) : BaseModel()
