/*
 * Lets a fragment receive an item's adapter position and its merge list.
 */
package com.netease.lottery.normal

import com.netease.lottery.model.BaseListModel

interface MergeListCallback {
    fun onMergeListChanged(position: Int, list: List<BaseListModel?>?)
}
