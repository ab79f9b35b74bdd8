/*
 * Holds the gift panel's UI state as Compose snapshot state: each property is delegated to
 * mutableStateOf, so any composable that reads a property recomposes when it is assigned.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.netease.lottery.model.ChatGiftModel
import com.netease.lottery.model.LocalSendGift

class GiftMaskPageState {
    var count by mutableStateOf(0)
    var giftModel by mutableStateOf<ChatGiftModel?>(null)
    var progress by mutableStateOf(0f)
    var timeMillis by mutableStateOf(0L)
    var columnCount by mutableStateOf(2)
    var expanded by mutableStateOf(false)
    var redCurrency by mutableStateOf(0f)
    var chatPoint by mutableStateOf(0L)
    // 1 red beans first, 2 points first.
    var payType by mutableStateOf(2)
    var loading by mutableStateOf(false)
    // 0 loading, 1 gifts, 2 empty or failed.
    var pageState by mutableStateOf(0)
    /**
     * A snapshot map, so put and remove on it are observed like the delegated properties; being a
     * val, it is changed in place, never replaced.
     */
    val selectedGifts: SnapshotStateMap<Int, LocalSendGift> = mutableStateMapOf()
}
