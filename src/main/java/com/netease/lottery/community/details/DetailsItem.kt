/*
 * Renders the detail card for one community topic from pageState, reading pageState.userInfo for
 * the author header and pageState.topicInfo for everything below it. The card is a header row
 * (avatar, level badge, nickname, labels, time and area, follow icon), then the title, then either
 * a locked-content panel or the body text with its images, followed by expert plan cards, label
 * chips, a reward button and a reward summary. Data only flows down from pageState. Taps go out
 * through pageEvent callbacks, tracker calls, a web page launch, or overlays added to the list
 * from LocalStateList. TopicDetailImage draws a single full-width topic image for the body
 * section.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.app.AppConfig
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.tab.LabelItem2
import com.netease.lottery.community.tab.LabelItem3
import com.netease.lottery.community.tab.LabelItem4
import com.netease.lottery.community.tab.UserLabel
import com.netease.lottery.compose.LocalStateList
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.coil.CoilLongImage
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.CommunityGiftModel
import com.netease.lottery.model.TopicImageModel
import com.netease.lottery.normal.SelectProjectGalaxyCompose
import com.netease.lotterynews.R
import com.netease.loginapi.R as LoginR
import app.analytics2.GalaxyTracker
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [name , activity , label]
 *
 * [time , address , follow]
 * ---------------
 * [title]
 * --------------
 * [content]
 * ------------
 * [image1]
 * ------------
 * [image2]
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DetailsItem(
    pageState: CommunityDetailsPageVM.CommunityDetailsState,
    pageEvent: CommentListCallback
) {
    // Both user and topic are nullable, so every read below goes through ?. or a null check, and
    // missing text falls back to an empty string rather than skipping the element.
    val user = pageState.userInfo
    val topic = pageState.topicInfo
    val context = LocalContext.current
    // localListState is the shared list that receives overlays, such as gift overlays and the
    // image preview pager. context is used both to create those overlays and to open the reward
    // web page.
    val localListState = LocalStateList.current
    // The scope is tied to this composable's lifetime and is only handed to FollowClickAction,
    // together with user and context, to build the follow icon's click handler.
    val coroutineScope = rememberCoroutineScope()

    // The first padding comes before clip and background, so it becomes a 10dp margin outside the
    // rounded card. The second padding comes after the background, so it is inner spacing, with
    // 28dp left below the last element.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.card_bg2))
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //第一行：名称 标题等级 等级 认证 动态
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp),
            content = {
                val (header, levelText, nameLayout, dateArea, follow) = createRefs()
                val levelDesc = user?.leveDesc
                CoilImage(
                    url = user?.avatar.orEmpty(),
                    placeholder = R.drawable.default_avatar_community,
                    modifier = Modifier
                        .constrainAs(header) {
                            // Linking both top and bottom to the parent centres the 40dp avatar
                            // vertically in the 62dp header. The 20dp corner radius turns it into
                            // a circle, and its ring is orange when levelDesc has text and grey
                            // when it is null or empty.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .border(
                            0.5f.dp,
                            colorResource(id = if (levelDesc.isNullOrEmpty()) R.color.grey2 else R.color.orange),
                            RoundedCornerShape(20.dp)
                        )
                        .clickable {
                            // The avatar and the level badge both call onFollowUser with the same
                            // id, which is null when userInfo is missing.
                            pageEvent.onFollowUser(user?.userId)
                        }
                )
                if (levelDesc != null) {
                    // The badge is drawn whenever levelDesc is non-null. The negative 3dp margins
                    // on top and end push it past the avatar's top-right corner, so it overlaps
                    // the ring.
                    Text(
                        text = levelDesc,
                        modifier = Modifier
                            .constrainAs(levelText) {
                                top.linkTo(header.top, margin = (-3).dp)
                                end.linkTo(header.end, margin = (-3).dp)
                            }
                            .clip(RoundedCornerShape(10.dp))
                            .background(colorResource(id = R.color.orange))
                            .padding(horizontal = 5.dp)
                            .clickable {
                                pageEvent.onFollowUser(user?.userId)
                            },
                        color = colorResource(id = R.color.text5),
                        fontSize = 9.sp
                    )
                }
                Row(
                    modifier = Modifier.constrainAs(nameLayout) {
                        // The name row runs from 10dp after the avatar to the start of the follow
                        // icon. fillToConstraints limits its width to that gap, which is what lets
                        // the nickname ellipsize instead of pushing the follow icon off the card.
                        start.linkTo(header.end, margin = 10.dp)
                        end.linkTo(follow.start)
                        top.linkTo(parent.top, margin = 8.dp)
                        height = Dimension.wrapContent
                        width = Dimension.fillToConstraints
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f, false) lets the nickname shrink into the space left by the
                    // activity icon and UserLabel without being forced to fill it. A long name is
                    // cut to one line with an ellipsis, and the labels after it stay visible.
                    Text(
                        text = user?.nickname ?: "",
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .weight(1f, false),
                        color = colorResource(id = R.color.text2),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The activity image appears only when labelType is exactly 1. A null topic or
                    // any other value hides it.
                    if (topic?.labelType == 1) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_community_activity),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .size(width = 42.dp, height = 15.dp)
                        )
                    }
                    // UserLabel needs a non-null user, so the label is skipped entirely when
                    // userInfo is missing.
                    if (user != null) {
                        UserLabel(user = user)
                    }
                }
                Text(
                    text = "${topic?.time ?: ""} · ${topic?.area ?: ""}",
                    modifier = Modifier.constrainAs(dateArea) {
                        // Each missing part prints as an empty string. With a time but no area the
                        // line reads as the time followed by " · ", and with both missing it is
                        // just " · ".
                        top.linkTo(nameLayout.bottom, margin = 4.dp)
                        start.linkTo(nameLayout.start)
                    },
                    color = colorResource(id = R.color.text4),
                    fontSize = 11.sp
                )
                Image(
                    painter = painterResource(id = if (user?.hasFollowed == true) R.drawable.ic_follow_true else R.drawable.ic_follow_false),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(follow) {
                            // The follow icon is centred on the name row's height, not on the
                            // whole header. It shows the followed image only when hasFollowed is
                            // true, so a null value counts as not followed.
                            top.linkTo(nameLayout.top)
                            bottom.linkTo(nameLayout.bottom)
                            end.linkTo(parent.end)
                        }
                        .clickable(onClick = FollowClickAction(user, context, coroutineScope))
                )
            }
        )
        // 标题
        Text(
            text = topic?.title ?: "",
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.text1),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.ping_fang_sc)),
            lineHeight = 32.sp
        )
        // When contentStatus is 1, a fixed 110dp locked panel replaces both the body text and the
        // image list. The expert plans, labels and reward sections below still render either way.
        if (topic?.contentStatus == 1) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, top = 20.dp)
                    .fillMaxWidth()
                    .height(110.dp)
                    .clickable {
                        // Tapping the locked panel does nothing unless typeId is 2. In that case a
                        // GiftOverlay is created with a callback that refreshes the page, and it
                        // is added to the overlay list only if create returns non-null.
                        if (topic.typeId != 2) {
                            return@clickable
                        }
                        GiftOverlay.create(context, topic) { pageEvent.onRefresh() }
                            ?.let {
                                localListState.add(it)
                            }
                    },
                content = {
                    val (levelContent, infoContent, bgImage) = createRefs()
                    val giftModel = remember {
                        // typeData is parsed once as a CommunityGiftModel JSON and the result is
                        // kept across recompositions. A null result selects the lock icon branch
                        // below.
                        JsonUtils.fromJson(
                            topic.typeData,
                            CommunityGiftModel::class.java
                        )
                    }
                    Image(
                        painter = painterResource(id = R.mipmap.community_detail_unlock_bg),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(bgImage) {
                            // The background image is pinned to all four parent edges and uses
                            // ContentScale.FillBounds, so it stretches to the panel size without
                            // keeping its aspect ratio.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                        contentScale = ContentScale.FillBounds
                    )
                    Column(
                        modifier = Modifier
                            .constrainAs(levelContent) {
                                // Linking to both parent edges centres the 58dp circle
                                // horizontally. Vertically, the 24dp top and bottom margins plus
                                // 58dp make 106dp, which fits inside the 110dp panel.
                                start.linkTo(parent.start, margin = 0.dp)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top, margin = 24.dp)
                                bottom.linkTo(parent.bottom, margin = 24.dp)
                                height = Dimension.value(58.dp)
                                width = Dimension.value(58.dp)
                            }
                            .clip(RoundedCornerShape(28.dp))
                            .background(colorResource(id = R.color.red2)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With no gift model only the 27dp lock vector is shown. Otherwise the
                        // gift image sits above its price, and a null redCurrency is displayed as
                        // 0, giving "0红豆".
                        if (giftModel == null) {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.community_lock),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(27.dp)
                            )
                        } else {
                            CoilImage(
                                url = giftModel.imgUrl.orEmpty(),
                                modifier = Modifier.size(30.dp),
                                placeholder = R.mipmap.chat_gift_place
                            )

                            Text(
                                text = "${giftModel.redCurrency ?: 0}红豆",
                                color = colorResource(id = R.color.text_red1),
                                fontSize = 10.sp
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.constrainAs(infoContent) {
                            // The info row starts 5dp after the circle. Linking its top and bottom
                            // to the circle's edges centres it vertically on the circle.
                            start.linkTo(levelContent.end, margin = 5.dp)
                            top.linkTo(levelContent.top)
                            bottom.linkTo(levelContent.bottom)
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // showLockContent falls back to an empty string. The trailing arrow is
                        // tinted to match the text and is shown only for typeId 2, the same case
                        // in which the panel's click opens the gift overlay.
                        Text(
                            text = topic.showLockContent ?: "",
                            color = colorResource(id = R.color.text_red1),
                            fontSize = 12.sp
                        )
                        if (topic.typeId == 2) {
                            Image(
                                painter = painterResource(id = R.drawable.arrow),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 1.dp)
                                    .size(width = 5.dp, height = 7.dp),
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.text_red1)),
                            )
                        }
                    }
                }
            )
        } else {
            // In the unlocked case the full content text is shown in 19sp with 34sp line height,
            // using the same bundled font as the title.
            Text(
                text = topic?.content ?: "",
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.text1),
                fontSize = 19.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 34.sp,
                letterSpacing = 0.4.sp,
                fontFamily = FontFamily(Font(R.font.ping_fang_sc)),
            )

            // A null imgList draws nothing. Each image's click captures its own index i, logs that
            // index with CommunityTracker, and pushes a PageOverlay over the whole list that
            // starts at i.
            val list = topic?.imgList
            if (list != null) {
                for (i in list.indices) {
                    TopicDetailImage(list[i], Modifier
                        .padding(horizontal = 15.dp, vertical = 5.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                            CommunityTracker.openImagePreview(i)
                            localListState.add(
                                PageOverlay(list, i)
                            )
                        }
                    )
                }
            }
        }
        // Each entry in expertPlanList gets a Box with a 0.5dp rounded border, and
        // SelectProjectGalaxyCompose is placed inside only when the entry is non-null.
        val expertPlanList = topic?.expertPlanList
        if (expertPlanList != null) {
            for (expertPlan in expertPlanList) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .border(
                            0.5.dp,
                            colorResource(id = R.color.grey2),
                            RoundedCornerShape(10.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The card click first logs a GalaxyTracker event and then opens the related
                    // scheme through CommunityTracker, using the plan's threadId.
                    if (expertPlan != null) SelectProjectGalaxyCompose(
                        model = expertPlan,
                        galaxyCardClick = {
                            GalaxyTracker.logEvent("community", "贴子详情方案")
                            CommunityTracker.openRelatedScheme(expertPlan.threadId)
                        }
                    )
                }
            }
        }


        // Match labels are stacked vertically. Partition labels and then link labels share a
        // FlowRow that wraps onto new lines, with 5dp between chips. In each list, return@forEach
        // skips a null entry and moves on to the next one.
        Column(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, top = 10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            topic?.matchInfoList?.forEach {
                LabelItem3(it ?: return@forEach)
            }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                topic?.partitionList?.forEach {
                    LabelItem2(tab = it ?: return@forEach)
                }
                topic?.linkList?.forEach {
                    LabelItem4(tab = it ?: return@forEach)
                }
            }

        }

        // The reward button appears only when rewardType is 1. Tapping it goes through the same
        // GiftOverlay path as the locked panel, but without the typeId check.
        if (topic?.rewardType == 1) {
            Row(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .size(width = 120.dp, height = 45.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .background(colorResource(id = R.color.red1))
                    .clickable {
                        GiftOverlay.create(context, topic) { pageEvent.onRefresh() }
                            ?.let {
                                localListState.add(
                                    it
                                )
                            }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 120 by 45dp pill with a 25dp corner radius holds a reward icon followed by
                // white label text, both centred horizontally and vertically.
                Image(
                    painter = painterResource(id = R.drawable.ic_reward),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(width = 16.dp, height = 19.dp)
                )
                Text(
                    text = "打赏", color = colorResource(id = LoginR.color.white), fontSize = 16.sp
                )
            }
        }

        // The summary needs all four conditions to hold: rewardType is 1, rewardCount is above
        // zero, and rewardList is non-null and non-empty. For example, a count of 4 with an empty
        // list hides the summary.
        val reward = topic?.rewordInfo?.rewardCount
        if (topic?.rewardType == 1 && reward != null && reward > 0 && topic?.rewordInfo?.rewardList != null && topic?.rewordInfo?.rewardList?.isNotEmpty() == true) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Clicking the summary logs the topicId and then opens DefaultWebFragment
                        // on AppConfig.hostUrl joined with a relative page path whose query
                        // carries the same topicId.
                        CommunityTracker.openRewardList(pageState.topicId)
                        DefaultWebFragment.start(
                            context,
                            null,
                            AppConfig.hostUrl + "offline/communityprofile.html?type=reward&from=post&id=${pageState.topicId}"
                        )
                    },
                content = {
                    val (bgImage, arrowImage, imageFlowName, imageFlow, imageFlowGift) = createRefs()
                    Box(
                        modifier = Modifier
                            .constrainAs(bgImage) {
                                // The background box is pinned to all four parent edges, so its
                                // size comes from the name row and avatar flow with their 15dp
                                // side and bottom margins. Its fill and border colours have low
                                // alpha values, so the card colour shows through them.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color(0x0CFE4144))
                            .border(1.dp, Color(0x1AFE4144), RoundedCornerShape(5.dp))
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.community_detail_reward_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(arrowImage) {
                                // A negative bottom margin of 6dp links the arrow's bottom below
                                // the box's top edge, so the arrow overlaps the top-left corner of
                                // the box.
                                bottom.linkTo(bgImage.top, margin = (-6).dp)
                                start.linkTo(bgImage.start)
                            }
                    )

                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.community_detail_reward_image1),
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(imageFlowGift) {
                                // The gift image's start is linked to the box's end, and it is
                                // centred vertically on the box.
                                start.linkTo(bgImage.end)
                                bottom.linkTo(bgImage.bottom)
                                top.linkTo(bgImage.top)
                            }
                    )
                    Row(
                        modifier = Modifier.constrainAs(imageFlowName) {
                            // The name row fills the width between the 15dp margins and sits 10dp
                            // from the top. The avatar flow below it keeps the same margins and
                            // has a 15dp bottom margin, which sets the total height of the
                            // summary.
                            start.linkTo(parent.start, margin = 15.dp)
                            end.linkTo(parent.end, margin = 15.dp)
                            top.linkTo(parent.top, margin = 10.dp)
                            bottom.linkTo(imageFlow.top, margin = 0.dp)
                            width = Dimension.fillToConstraints
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the first three nicknames are kept, joined with "、", and dropLast
                        // removes the trailing separator. For example, rewardList [A, B, C, D]
                        // gives "A、B、C", and [A] gives "A". The result is remembered with the
                        // reward list as key, so it is rebuilt when that list changes.
                        val names = remember(topic.rewordInfo?.rewardList) {
                            topic.rewordInfo?.rewardList?.subList(
                                0,
                                minOf(3, topic.rewordInfo?.rewardList!!.size)
                            )
                                ?.fold("") { acc, userInfo -> acc + "${userInfo.nickName}、" }
                                ?.dropLast(1) ?: ""
                        }
                        // The names text uses weight(1f, false), so it gives up space and
                        // ellipsizes first. This keeps the count text and arrow after it fully
                        // visible.
                        Text(
                            text = names,
                            modifier = Modifier.weight(1f, false),
                            color = colorResource(id = R.color.text2),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The "等" prefix is added only when rewardCount is above 3. For example, a
                        // count of 5 shows " 等5人打赏过" and a count of 2 shows " 2人打赏过". The count
                        // comes from rewardCount, not from the list length.
                        Text(
                            text = " ${if ((topic.rewordInfo?.rewardCount ?: 0) > 3) "等" else ""}${topic.rewordInfo?.rewardCount}人打赏过",
                            color = colorResource(id = R.color.text2),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The arrow vector is tinted with text3 so it matches the secondary text
                        // colour.
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.arrow),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 5.dp, top = 1.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.text3))
                        )
                    }
                    FlowRow(
                        modifier = Modifier.constrainAs(imageFlow) {
                            // All avatars in rewardList are drawn, not only the three named ones.
                            // They wrap onto new lines with 8dp spacing.
                            start.linkTo(parent.start, margin = 15.dp)
                            end.linkTo(parent.end, margin = 15.dp)
                            top.linkTo(imageFlowName.bottom, margin = 0.dp)
                            bottom.linkTo(parent.bottom, margin = 15.dp)
                        }, horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Avatars of the users who rewarded the topic
                        topic.rewordInfo?.rewardList?.forEach {
                            // Each avatar is a 24dp image clipped into a circle by the 12dp corner
                            // radius, and it uses the default community avatar as its placeholder.
                            CoilImage(
                                url = it.avatar.orEmpty(),
                                placeholder = R.drawable.default_avatar_community,
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(12.dp))
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * The caller's modifier goes on the outer Column, so the padding, clip and click set in
 * DetailsItem wrap the whole image.
 */
@Composable
fun TopicDetailImage(image: TopicImageModel?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image fills the width with ContentScale.FillWidth and takes its height from its
        // content. A null image or a null url is passed on as an empty string.
        CoilLongImage(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            url = image?.url ?: "",
            contentScale = ContentScale.FillWidth,
            placeholder = R.mipmap.default_placeholder
        )
    }
}
