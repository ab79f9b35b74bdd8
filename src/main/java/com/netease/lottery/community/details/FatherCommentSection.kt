/*
 * Renders the top-level comment as a lazy-list item. It reuses CommentItem with reply preview and
 * its built-in divider switched off, then closes the item with its own hairline divider.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.netease.lottery.model.CommentItemModel
import com.netease.lotterynews.R

/**
 * 顶级评论
 */
class FatherCommentSection(private val model: CommentItemModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) = item.run {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isShowDivider is false, so only the Divider below is drawn and the line does not
            // appear twice. The module value matches the "comment_detail" tag used for tracking
            // elsewhere on this page.
            CommentItem(
                model = model,
                isShowReply = false,
                isShowDivider = false,
                module = "comment_detail",
            )
            // Dp.Hairline draws a line one physical pixel thick at any screen density.
            Divider(
                thickness = Dp.Hairline,
                color = colorResource(R.color.transverse_line)
            )
        }
    }
}
