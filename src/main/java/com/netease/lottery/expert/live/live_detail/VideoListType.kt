/*
 * Keeps the full List<VideoModel> type available at runtime for Gson parsing.
 */
package com.netease.lottery.expert.live.live_detail

import com.google.gson.reflect.TypeToken
import com.netease.lottery.model.VideoModel

class VideoListType : TypeToken<List<VideoModel>>()
