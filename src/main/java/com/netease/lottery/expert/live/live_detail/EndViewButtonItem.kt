/*
 * Lazy-list item that shows the check-scheme button for the given scheme data, which may be null.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.netease.lottery.model.SchemeDetailModel

class EndViewButtonItem(
    private val mData: SchemeDetailModel?,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        BtnCheckScheme(mData)
    }
}
