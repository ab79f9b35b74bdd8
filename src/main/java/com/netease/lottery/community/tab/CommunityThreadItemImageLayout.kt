/*
 * Lays out a fixed 93×70 dp thumbnail, 15 dp below the parent's top and 8 dp from its end. It is
 * hidden when the thread has no image URL.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.netease.lottery.model.TopicListModel

internal class CommunityThreadItemImageLayout(private val item: TopicListModel) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, 15.dp)
            end.linkTo(parent.end, 8.dp)
            width = Dimension.value(93.dp)
            height = Dimension.value(70.dp)
            // A null at any step (topic, img or url) yields null, and isNullOrEmpty counts that as
            // empty. Gone also makes the elements linked to the image use their gone margins.
            visibility = if (item.topic?.img?.url.isNullOrEmpty()) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
        }
    }
}
