/*
 * Builds the comment input overlay used to reply to a post or to a comment. create checks login
 * first and returns null after starting login, so callers must handle a null result. The overlay
 * draws a dimmed full-screen box with an input row at the bottom and sends the text through the
 * API. On a success code it removes itself from the overlay list and hands the new comment to
 * onNewComment; otherwise it shows a toast and calls pageEvent.onError.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.model.SendCommentModel
import com.netease.lottery.network.getApiService
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import com.netease.lotterynews.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 评论输入浮层：回复帖子（无 rootId）或回复某条评论。未登录时去登录并返回 null。
 */
object OverlayFactory {

    /**
     * rootId and replyId default to null, which is the post-reply case, and every target is passed
     * unchanged into the request.
     */
    fun create(
        context: Context,
        topicId: String?,
        rootId: String? = null,
        replyId: String? = null,
        replyName: String? = null,
        commentTips: String? = null,
        pageEvent: CommentListCallback,
        onNewComment: (CommentItemModel?) -> Unit
    ): ComposableContent? {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context.getActivity())
            return null
        }
        return CommentInputOverlay(topicId, rootId, replyId, replyName, commentTips, pageEvent, onNewComment)
    }

    /**
     * The targets are fixed at construction, so one instance always posts to the same topic and
     * reply. The typed text and the sending flag live in composition instead.
     */
    private class CommentInputOverlay(
        private val topicId: String?,
        private val rootId: String?,
        private val replyId: String?,
        private val replyName: String?,
        private val commentTips: String?,
        private val pageEvent: CommentListCallback,
        private val onNewComment: (CommentItemModel?) -> Unit
    ) : BasePageOverlay() {

        @Composable
        override fun PageOverlay() {
            val overlay = LocalStateList.current
            val scope = rememberCoroutineScope()
            // Both values are remembered, so the typed text and the in-flight flag reset whenever
            // this overlay leaves composition.
            var content by remember { mutableStateOf("") }
            var sending by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.bg_page_overlay))
                    .clickable { overlay.remove(this@CommentInputOverlay) },
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.card_bg2))
                        .clickable { }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextField(
                        value = content,
                        onValueChange = { content = it },
                        modifier = Modifier.weight(1f),
                        placeholder = {
                            Text(text = replyName?.let { "回复 $it" } ?: commentTips ?: "我来说几句", fontSize = 14.sp)
                        }
                    )
                    Text(
                        text = "发送",
                        fontSize = 15.sp,
                        color = colorResource(R.color.text_red1),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clickable {
                                // A second tap while a request is in flight is ignored.
                                if (sending) return@clickable
                                if (content.isBlank()) {
                                    ToastHelper.showToast("请输入评论内容")
                                    return@clickable
                                }
                                sending = true
                                scope.launch {
                                    val result = runCatching {
                                        getApiService().sendComment(SendCommentModel(topicId, rootId, replyId, content))
                                    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                                    // The flag resets before either branch, so the send button
                                    // works again after a failure.
                                    sending = false
                                    if (result?.code == ErrorCodes.successCode) {
                                        // The overlay is removed before the callback runs.
                                        // result.data may still be null on success, and
                                        // onNewComment accepts null.
                                        overlay.remove(this@CommentInputOverlay)
                                        onNewComment(result.data)
                                    } else {
                                        ToastHelper.showToast(result?.message ?: "网络错误")
                                        pageEvent.onError()
                                    }
                                }
                            }
                    )
                }
            }
        }
    }
}
