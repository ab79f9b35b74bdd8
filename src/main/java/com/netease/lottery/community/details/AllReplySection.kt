/*
 * Renders the reply-list header as a lazy-list item, reading the reply count of the current
 * top-level comment from the shared page state each time it composes.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

/**
 * “全部回复x”
 */
class AllReplySection(private val pageState: CommentOverlay.PageState2){
    @Composable
    operator fun invoke(item: LazyItemScope) = item.run {
        // When fatherComment is null, the count falls back to 0, so the header reads "全部回复0"
        // rather than failing.
        val repliedNum = pageState.fatherComment?.repliedNum ?: 0
        Text(
            text = "全部回复${repliedNum}",
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
            color = colorResource(R.color.text1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
