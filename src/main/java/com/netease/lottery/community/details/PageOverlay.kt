/*
 * Shows the post images in a full-screen preview that starts at index, after null entries are
 * dropped; the close callback removes this overlay from the shared overlay list.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.Composable
import com.netease.lottery.compose.BasePageOverlay
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.model.TopicImageModel

/**
 * 帖子图片预览浮层，从第 [index] 张开始
 */
class PageOverlay(private val images: List<TopicImageModel?>, private val index: Int) : BasePageOverlay() {
    @Composable
    override fun OverlayBody() {
        val list = LocalStateList.current
        ImagePreviewScreen(images = images.filterNotNull(), currentIndex = index) {
            list.remove(this)
        }
    }
}
