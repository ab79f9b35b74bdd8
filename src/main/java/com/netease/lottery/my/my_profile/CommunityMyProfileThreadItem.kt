/*
 * Renders one topic from a TopicListModel as a clickable Compose card: a two-line title with an
 * optional thumbnail beside it, optional link labels below, then a row with the post time, a lock
 * icon and the comment count, and an optional divider. Missing topic fields fall back to empty
 * text, zero or -1, so a sparse model still lays out. The three flags let a caller round only the
 * top or bottom corners and draw dividers, so stacked cards can read as one block. A
 * ConstraintLayout with bottom barriers places each section under whichever element above it is
 * taller. Tapping the card first logs a tracker event, then opens the topic details.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.CommunityDetailsFragment
import com.netease.lottery.community.tab.LabelItem1
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.TopicListModel
import com.netease.lotterynews.R

@Composable
fun CommunityMyProfileThreadItem(
    item: TopicListModel,
    isTopRoundedCorner: Boolean = false,
    isBottomRoundedCorner: Boolean = false,
    isShowDivider: Boolean = false
) {
    // Read here during composition because the clickable lambda runs later, outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current
    val imageCornerRadius = 5f
    // Example: a card with only isTopRoundedCorner true gets 10dp top corners and square bottom
    // corners, so it can sit flush against the card below it.
    val topCornerRadius = if (isTopRoundedCorner) 10f else 0f
    val bottomCornerRadius = if (isBottomRoundedCorner) 10f else 0f

    // This shape is applied with clip before background and clickable, so both the fill and the
    // press ripple follow the rounded corners.
    val card1Shape = RoundedCornerShape(
        topStart = topCornerRadius.dp,
        topEnd = topCornerRadius.dp,
        bottomStart = bottomCornerRadius.dp,
        bottomEnd = bottomCornerRadius.dp,
    )

    // region 卡片
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
            .clip(card1Shape)
            .background(colorResource(id = R.color.card_bg2))
            .clickable {
                // The tracker call comes before navigation, and both receive the same topicId,
                // which may be null.
                CommunityTracker.openProfileThread(item.topic?.topicId)
                CommunityDetailsFragment.launch(
                    context,
                    item.topic?.topicId,
                )
            }
    ) {
        // All six refs are created on every composition, even when the tag, labels or divider are
        // not emitted.
        val (title, image, tag, labelLayout, numGroup, separator) = createRefs()

        // region 主标题
        val titleText = item.topic?.title ?: ""
        Text(
            text = titleText,
            color = colorResource(id = R.color.text1),
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.constrainAs(title) {
                // Title and thumbnail share the same 15dp top offset, so their tops line up.
                top.linkTo(parent.top, 15.dp)
                start.linkTo(parent.start, 15.dp)
                // The third argument is the gone margin; when the thumbnail is Gone, the title
                // stretches toward the card's end instead of leaving a 93dp gap.
                end.linkTo(image.start, 10.dp, 10.dp)
                // fillToConstraints sizes the title to the span between its start and end links,
                // so the two-line ellipsis is cut within that span.
                width = Dimension.fillToConstraints
            }.padding(bottom = 10.dp)
        )
        // endregion 主标题

        // region 缩略图
        val thumbnailNotNullOrEmpty = item.topic?.img?.url.isNullOrEmpty().not()

        // With no URL an empty string is passed, but the constraint below hides the image in that
        // case.
        CoilImage(
            url = item.topic?.img?.url.orEmpty(),
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top, 15.dp)
                    end.linkTo(parent.end, 8.dp)

                    // Fixed 93x70dp keeps every thumbnail the same size whatever the source image.
                    width = Dimension.value(93.dp)
                    height = Dimension.value(70.dp)

                    // Gone, not merely invisible, removes the image from layout, so the barriers
                    // and the title's gone margin ignore it.
                    visibility = if (thumbnailNotNullOrEmpty) {
                        Visibility.Visible
                    } else {
                        Visibility.Gone
                    }
                }
                .clip(RoundedCornerShape(imageCornerRadius.dp))
                .border(
                    0.5.dp,
                    colorResource(id = R.color.grey2),
                    RoundedCornerShape(imageCornerRadius.dp)
                ),
            placeholder = R.drawable.bg_home_banner_default_new,
        )

        // The count badge needs both a visible thumbnail and more than one image; e.g. imgCount 3
        // shows "3", while 1 or null shows no badge.
        if (thumbnailNotNullOrEmpty && (item.topic?.imgCount ?: 0) > 1) {
            val cornerRadius = 3f

            Row(
                modifier = Modifier
                    .constrainAs(tag) {
                        // Anchored 2dp inside the thumbnail's top and 3dp inside its end, so the
                        // badge overlays the image's top-right corner.
                        top.linkTo(image.top, 2.dp)
                        end.linkTo(image.end, 3.dp)
                    }
                    .background(
                        color = Color(0x66333333),
                        shape = RoundedCornerShape(cornerRadius.dp)
                    )
                    .padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the image count next to a small image icon.
                Text(
                    text = (item.topic?.imgCount ?: "").toString(),
                    color = colorResource(id = R.color.text5),
                    fontSize = 9.sp,
                )

                Image(
                    painter = painterResource(id = R.drawable.community_image_num),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 1.dp)
                        .size(8.dp, 7.dp)
                )
            }
        }
        // endregion 缩略图

        //region 标签
        val labelBarrier = createBottomBarrier(title, image)

        // The label column is emitted only when the link list is non-null; an empty list still
        // emits an empty column.
        if (item.link != null) {
            Column(
                modifier = Modifier.constrainAs(labelLayout) {
                    // The barrier sits below the lower of the title (including its 10dp bottom
                    // padding) and the thumbnail, so labels never overlap either.
                    top.linkTo(labelBarrier, 8.dp)
                    start.linkTo(title.start)
                    end.linkTo(parent.end, 10.dp)

                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each link is drawn by LabelItem1, whose callback receives the tapped link.
                item.link?.forEach { i ->
                    LabelItem1(i) {
                        // Only redirectType 4 and 106 send a tracker event here; other types log
                        // nothing in this lambda.
                        when (it.redirectType) {
                            4 -> {
                                CommunityTracker.openRelatedSchemeFromProfile(it.msgLink)
                            }

                            106 -> {
                                CommunityTracker.openRelatedMatchFromProfile(it.msgLink)
                            }
                        }
                    }
                }
            }
        }
        //endregion

        // region 时间和评论数
        val dateBarrier = createBottomBarrier(title, image, labelLayout)
        // The time and comment row is the lowest content element and fixes the card's height.
        Row(
            modifier = Modifier
                .constrainAs(numGroup) {
                    // This barrier also includes labelLayout, so the row drops below the labels
                    // when they exist and sits under the title or image otherwise.
                    top.linkTo(dateBarrier, 5.dp)
                    // Linking to the parent bottom with 10dp gives the card its bottom padding.
                    bottom.linkTo(parent.bottom, 10.dp)
                    start.linkTo(title.start)
                    end.linkTo(parent.end, 8.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 发布时间
            val displayTime = item.topic?.time.orEmpty()
            Text(
                text = displayTime,
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp,
            )

            // The weighted spacer pushes the lock icon, message icon and count to the row's end.
            Box(modifier = Modifier.weight(1f))

            // 锁图标
            val contentStatus = item.topic?.contentStatus ?: -1
            // A missing contentStatus becomes -1, so the lock appears only when the status is
            // exactly 1.
            if (contentStatus == 1) {
                Image(
                    painter = painterResource(id = R.drawable.community_lock),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(12.dp, 14.dp)
                )
            }

            // The 6dp end padding separates the message icon from the count beside it.
            Image(
                painter = painterResource(id = R.drawable.community_msg_num),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 2.dp, end = 6.dp)
                    .size(13.dp, 13.dp)
            )

            // 评论数
            val commentNum = item.topic?.commentNum ?: 0
            // A null commentNum is shown as "0".
            Text(
                text = commentNum.toString(),
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp,
            )
        }
        // endregion 时间和评论数

        // region 分割线
        if (isShowDivider) {
            // Pinned to the card's bottom edge with a 13dp inset on each side; it is drawn over
            // the row's bottom padding rather than adding height.
            Divider(
                color = colorResource(id = R.color.transverse_line),
                thickness = 0.5.dp,
                startIndent = 0.dp,
                modifier = Modifier.constrainAs(separator) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 13.dp)
                    end.linkTo(parent.end, 13.dp)

                    width = Dimension.fillToConstraints
                }
            )
        }
        // endregion 分割线
    }
    // endregion 卡片
}
