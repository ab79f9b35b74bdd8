/*
 * Fills the live chat lazy list with a sticky header that holds the top topic card, followed by
 * one ChatAlphaItem per entry in pageState.mMsgList. The header slot is emitted even when there is
 * no topic, so the list's total item count is the message count plus one.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.netease.lottery.expert.live.live_detail.LiveVM

/**
 * 消息列表内容（顶部话题 + 消息项）
 */
private class ChatMsgLazyListContent(
    private val pageState: LiveVM.PageState,
    private val isUserClick: MutableState<Boolean>,
    private val onReport: (Long) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader is experimental foundation API, hence the opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listRef: LazyListScope) {
        // This header item exists even when mTopTopicData is null, in which case it draws nothing.
        listRef.stickyHeader {
            // Topic card is 326dp wide and 10dp in from the start, with 10dp rounded corners and a
            // red-to-dark gradient. The gradient's end x is infinite, so it spans the drawn width.
            // The empty clickable adds click handling without any action.
            pageState.mTopTopicData?.let {
                Topic(
                    Modifier
                        .padding(start = 10.dp)
                        .width(326.dp)
                        .background(
                            brush = Brush.linearGradient(
                                0.0f to Color(0xFFA03D44),
                                1.0f to Color(0xCC2F2F36),
                                start = androidx.compose.ui.geometry.Offset(0f, 0f),
                                end = androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, 20f)
                            ),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .clickable {},
                    it
                )
            }
        }

        // The item count comes from the list size at this point. getOrNull skips an index that no
        // longer exists if the list has shrunk before that item is composed.
        listRef.items(pageState.mMsgList.size) { index ->
            pageState.mMsgList.getOrNull(index)?.let { chatData ->
                ChatAlphaItem(chatData, isUserClick, onReport)
            }
        }
    }
}
