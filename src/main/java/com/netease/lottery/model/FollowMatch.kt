/*
 * Holds followed-match data; its Compose snapshot list makes in-place list edits observable to
 * readers.
 */
package com.netease.lottery.model

import androidx.compose.runtime.snapshots.SnapshotStateList

data class FollowMatch(
    val followMatchList: SnapshotStateList<AppMatchInfoModel>? = null, //滚球风向标
    val recommendMatchCount: Int? = 0, //推荐场次
    val recommendMatchInfo: AppMatchInfoModel? = null //今日推荐场次
) : BaseModel()
