/*
 * Draws the community tab header into a caller-supplied ConstraintLayoutScope: an avatar, a
 * message icon with an optional dot, a second icon shown only while news is hidden, the community
 * and news labels, and a divider. Each invoke resets the scope, recreates the references and
 * constrains every child in turn. The labels and click actions share one WebControllerState, so
 * showing or hiding news restyles the labels and toggles the second icon. Afterwards the helpers
 * hash is compared with its value from before the reset, and onHelpersChanged runs only if they
 * differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netease.lottery.community.tab

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lotterynews.R

/**
 * Holds what the header reads: the scope to build into, page data for the avatar and dot, the news
 * controller state, and a context handed to click actions; isNewsEnabled only decides whether the
 * news label exists.
 */
class CommunityTabConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pageState: CommunityTabVM.PageState,
    private val newsTabState: WebControllerState,
    private val context: Context,
    private val isNewsEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // helpers的hashcode，用于判断约束是否变化
        val helpersHashCode = scope.helpersHashCode
        // 每次都更新一遍
        scope.reset()

        with(scope) {
            // All six references are created on every pass, even when the dot or the second icon
            // is left out, so the destructuring order stays fixed.
            val (vAvatar, vContent, vMsgCount, vMsg, vMsgDot, vBottom) = scope.createRefs()

            CoilImage(
                url = pageState.user?.avatar ?: "",
                modifier = Modifier
                    .constrainAs(vAvatar, AvatarConstraints)
                    .clip(CircleShape)
                    .border(0.5.dp, colorResource(R.color.grey2), CircleShape)
                    .clickable(onClick = ProfileAvatarClickAction(pageState, context)),
                placeholder = R.drawable.default_avatar_community
            )

            Image(
                painterResource(R.drawable.ic_community_msg),
                contentDescription = "",
                modifier = Modifier.constrainAs(vMsg, BadgeConstraints)
                    .clickable(
                        onClick = MessageClickAction(
                            context,
                            pageState,
                            newsTabState
                        )
                    ),
                colorFilter = ColorFilter.tint(colorResource(R.color.icon1))
            )

            // The dot is composed only while pageState.msgDot is true; its constraints depend on
            // vMsg and are remembered per vMsg, so recompositions reuse the same lambda.
            if (pageState.msgDot) {
                Box(
                    modifier = Modifier.constrainAs(vMsgDot, remember(vMsg) { MessageDotConstraints(vMsg) })
                        .clip(CircleShape).background(colorResource(R.color.red1))
                )
            }

            // The second icon appears only while the community side is active, that is, while the
            // news controller is hidden.
            if (!newsTabState.isVisible) {
                Image(
                    painterResource(R.drawable.ic_community_norm),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(vMsgCount, remember(vMsg) { MessageCountConstraints(vMsg) })
                        .clickable(onClick = NormClickAction(context)),
                    colorFilter = ColorFilter.tint(colorResource(R.color.icon1))
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(28.dp),
                modifier = Modifier.constrainAs(vContent, FillParentConstraints)
            ) {
                // The two labels mirror each other: the active one gets text1 and bold, the other
                // text4 and normal weight; with news visible, this label is text4 and normal.
                Text(
                    text = "社区",
                    modifier = Modifier
                        .clickable(onClick = CommunityTabSelectAction(newsTabState)),
                    color = colorResource(if (newsTabState.isVisible) R.color.text4 else R.color.text1),
                    fontSize = 17.sp,
                    fontWeight = if (newsTabState.isVisible) FontWeight.Normal else FontWeight.Bold
                )

                // With news disabled only the community label shows, yet its style still follows
                // newsTabState.isVisible.
                if (isNewsEnabled) {
                    Text(
                        text = "资讯",
                        modifier = Modifier
                            .clickable(onClick = NewsTabSelectAction(newsTabState)),
                        color = colorResource(if (newsTabState.isVisible) R.color.text1 else R.color.text4),
                        fontSize = 17.sp,
                        fontWeight = if (newsTabState.isVisible) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }

            Divider(
                modifier = Modifier.constrainAs(vBottom, BottomBarConstraints),
                color = colorResource(R.color.transverse_line),
                thickness = 0.5.dp,
                startIndent = 0.dp
            )
        }

        // 如果helpersHashCode发生变化，则调用onHelpersChanged
        if (scope.helpersHashCode != helpersHashCode) {
            // This fires only when the hash from the start differs from the one left after every
            // constrainAs call, and it runs during composition.
            onHelpersChanged()
        }
    }

}
