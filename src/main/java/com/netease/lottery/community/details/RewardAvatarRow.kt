/*
 * Composable piece that draws one circular avatar image for each reward entry of a topic, in list
 * order. It takes a RowScope, so it is called from inside a Row's content, where the images are
 * laid out side by side.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.TopicInfo
import com.netease.lotterynews.R

/**
 * 话题打赏列表中的用户头像
 */
class RewardAvatarRow(private val topic: TopicInfo) {

    /**
     * Each avatar takes 35dp of height, because the 7dp bottom padding is applied outside the 28dp
     * size; the clip and the 0.5dp grey border both use a circle.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A null rewordInfo or rewardList emits nothing. A null avatar is passed as an empty url,
        // with the default community avatar as placeholder.
        topic.rewordInfo?.rewardList?.forEach { value ->
            CoilImage(
                modifier = Modifier
                    .padding(bottom = 7.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .border(
                        0.5.dp, colorResource(id = R.color.grey2), CircleShape
                    ),
                url = value.avatar.orEmpty(),
                placeholder = R.drawable.default_avatar_community
            )
        }
    }
}
