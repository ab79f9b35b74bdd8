/*
 * Builds the Compose card for one scheme item from a SelectProjectModel. SelectProjectCompose
 * stacks the card's sections inside a rounded column and passes the same model to each one: an
 * expert header (SchemeItemExpInfo beside ResultLayout), a title with inline badges, and a match
 * row. SelectProjectGalaxyCompose wraps that card and turns its two click callbacks into
 * navigation to a live room, an expert profile or a scheme detail. What is drawn and where a tap
 * leads are both chosen by branching on numeric model fields such as lotteryCategoryId, eType,
 * mediaType and liveRoomStatus. ShotLayout, Label and EarningView are small leaf views used by the
 * header.
 */
package com.netease.lottery.normal

import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.databinding.SchemeItemEarningViewBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

/**
 * JSON text shaped like a SelectProjectModel, and trimIndent strips the shared leading whitespace.
 * Traced through SchemeItemTitle, this data (showTitleIcon true, eType 2, mediaType 1, liveRoomVo
 * present, lotteryCategoryId 5, firstOrderRefund 0, refund 1, businessTypeId 1, xStringOne set)
 * yields the group, ai, media and live placeholders, then three bracketed tags, then the title.
 */
internal val sampleJson = """
   {
	"businessTypeId": 1,
	"createTime": 1721343926000,
	"createTimeStr": "2024-07-19 07:05:26",
	"eType": 2,
	"earliestMatch": {
		"categoryId": 1,
		"categoryName": "北单",
		"guestName": "巴竞技",
		"guestScore": 0,
		"homeName": "波特诺",
		"homeScore": 0,
		"leagueId": 2153,
		"leagueName": "南美杯",
		"matchInfoId": 1000000001554421,
		"matchStatus": 2,
		"matchTime": "08/10"
	},
	"earliestMatchInfoId": 1000000001554421,
	"expert": {
		"accountType": 1,
		"avatar": "https://img.example/user/avatar.png",
		"bAllRate": "近10场中7场",
		"hitRate": 0.7,
		"liveStatus": 0,
		"maxEarningStr": "近10场盈利率",
		"maxMatchesEarningRate": 0.5629999,
		"maxWin": 10,
		"nickname": "测试专家",
		"packService": 2,
		"showHitRate": true,
		"slogan": "知名体育人",
		"leagueMatchName": "擅长世界杯",
		"trend": 0,
		"userId": 202888
	},
	"favCount": 1,
	"lotteryCategoryId": 5,
	"lotteryCategoryName": "北单",
	"mediaType": 1,
	"mergeList": [{
		"businessTypeId": 1,
		"createTime": 1723775079000,
		"createTimeStr": "2024-08-16 10:24:39",
		"eType": 0,
		"earliestMatch": {
			"categoryId": 1,
			"categoryName": "竞足",
			"guestName": "朗斯",
			"guestScore": 0,
			"homeName": "昂热",
			"homeScore": 0,
			"leagueId": 1901,
			"leagueName": "法甲",
			"matchInfoId": 1000000001572238,
			"matchStatus": 1,
			"matchTime": "08/18"
		},
		"earliestMatchInfoId": 1000000001572238,
		"expert": {
			"accountType": 1,
			"avatar": "https://img.example/user/avatar.png",
			"bAllRate": "近10场中7场",
			"hitRate": 0.7,
			"liveStatus": 0,
			"maxEarningStr": "近10场盈利率",
			"maxMatchesEarningRate": 0.5629999,
			"maxWin": 0,
			"nickname": "测试专家",
			"packService": 1,
			"showHitRate": true,
			"slogan": "测试",
			"trend": 0,
			"userId": 202888
		},
		"favCount": 0,
		"lotteryCategoryId": 1,
		"lotteryCategoryName": "竞足",
		"mediaType": 1,
		"periodsSFCDegree": 0,
		"plock": 1,
		"price": 28.0,
		"publishTime": "34分钟前发布",
		"purchased": 0,
		"refund": 0,
		"reviewStatus": 0,
		"showType": 3,
		"stake": 0,
		"threadId": 1492406347476,
		"threadTypeId": 1,
		"title": "777 法甲 昂热VS朗斯",
		"userId": 202888,
		"vid": "",
		"weight": 60,
		"xStringOne": "单场"
	}],
       "liveRoomVo" : {
           "liveStatusDesc":"直播中"
       },
       "appGrouponVo" : {
           "showTitleIcon":true
       },
	"periodsSFCDegree": 0,
	"plock": 1,
	"price": 28.0,
	"publishTime": "07-19 07:05",
	"purchased": 0,
	"firstOrderRefund": 0,
	"refund": 1,
	"reviewStatus": 0,
	"showType": 3,
	"stake": 0,
	"threadId": 1492406346809,
	"threadTypeId": 6,
	"title": "gotest发布-北单足球-南美杯-波特诺 VS 巴竞技gotest发布-北单足球-南美杯-波特诺 VS 巴竞技gotest发布-北单足球-南美杯-波特诺 VS 巴竞技",
	"userId": 202888,
	"vid": "",
	"weight": 60,
	"xStringOne": "单场"
}
""".trimIndent()

/**
 * 方案列表
 */
@Composable
fun SelectProjectCompose(
    modifier: Modifier = Modifier, model: SelectProjectModel,
    onExpertClick: () -> Unit, onCardClick: () -> Unit,
) {
    // Modifier order matters here. Clip comes before background, so the fill gets the 10dp rounded
    // corners. Clickable comes after padding, so only the area inside the 10dp padding reacts to
    // taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.card_bg2))
            .padding(10.dp)
            .clickable(onClick = onCardClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ResultLayout is measured at its own size, and weight(1f) gives SchemeItemExpInfo the
        // width that is left, so a wide result block narrows the expert info.
        Row(verticalAlignment = Alignment.Top) {
            //专家信息
            SchemeItemExpInfo(
                modifier = Modifier.weight(1f), model = model,
                onExpertClick = onExpertClick
            )
            //命中率或者盈利率
            ResultLayout(model)
        }
        //标题
        SchemeItemTitle(model)
        //赛事信息
        CompetitionLayout(model)
        //底部布局
        BottomLayout(model)
        //更多布局
        MoreLayout(model)
    }
}

/**
 * 方案列表，点击专家进入直播间或专家主页，点击卡片进入方案详情
 */
@Composable
fun SelectProjectGalaxyCompose(
    modifier: Modifier = Modifier,
    model: SelectProjectModel,
    galaxyExpertClick: () -> Unit = {},
    galaxyCardClick: () -> Unit = {},
) {
    // The context is captured during composition because the click lambdas run later, outside
    // composable scope, where LocalContext cannot be read.
    val context = LocalContext.current
    // Each callback calls the caller's galaxy hook first and then navigates, so the hook runs even
    // when no navigation happens. A card tap opens the scheme detail and passes whether liveRoomVo
    // exists as the last argument.
    SelectProjectCompose(
        modifier = modifier,
        model = model,
        onExpertClick = {
            galaxyExpertClick()
            if (model.expert?.liveThreadId != null && model.expert?.liveRoomStatus == 2) {
                // The live room opens only when liveThreadId is non-null and liveRoomStatus is
                // exactly 2. Every other case falls through to the profile branch.
                LiveFragment.start(context, model.expert?.liveThreadId)
            } else {
                // With a null expert the profile branch does nothing, so the tap only fires
                // galaxyExpertClick.
                model.expert?.let {
                    ExpInfoProfileFragment.start(
                        context, null, it.userId,
                        accountType = model.expert?.accountType
                    )
                }
            }
        },
        onCardClick = {
            galaxyCardClick()
            NewSchemeDetailFragment.open(
                context, null, model.threadId, model.lotteryCategoryId,
                model.eType, model.liveRoomVo != null
            )
        }
    )
}

/**
 * 专家信息
 * @param modifier Modifier
 * @param model SelectProjectModel
 * @param onExpertClick 点击专家事件
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SchemeItemExpInfo(
    modifier: Modifier,
    model: SelectProjectModel,
    onExpertClick: () -> Unit = {}
) {
    // Read once so the remember block below can check night mode without reading a composition
    // local inside its lambda.
    val context = LocalContext.current
    //专家头像框直播动画
    val lottieLiveBg by rememberLottieComposition(
        LottieCompositionSpec.Asset(
            if (ThemeHelper.isNightMode(LocalContext.current))
                "lottie/live_avatar_dark.json" else "lottie/live_avatar.json"
        )
    )
    //布局
    ConstraintLayout(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        //头像，直播框
        val (layoutAvatar, avatarImage, layoutLive, nicknameText, serviceText, layoutInfo,
            descText, leagueText) =
            createRefs()
        //专家头像框直播动画
        LottieAnimation(
            modifier = Modifier.constrainAs(layoutAvatar) {
                // The avatar is centered on this frame animation (centerTo below), so the frame's
                // size and position decide where the avatar sits.
                model.expert?.let {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            },
            composition = lottieLiveBg,
            iterations = LottieConstants.IterateForever,
        )
        //专家头像
        CoilImage(
            modifier = Modifier
                .constrainAs(avatarImage) { centerTo(layoutAvatar) }
                .clip(CircleShape)
                .border(0.3.dp, colorResource(R.color.transverse_line), CircleShape)
                .clickable(onClick = onExpertClick),
            url = model.expert?.avatar ?: "",
            placeholder = R.mipmap.default_avatar_150
        )
        //专家直播，趋势图标
        val url = remember(
            model.expert?.liveRoomStatus, model.expert?.trend, model.expert?.liveStatus
        ) {
            // remember is keyed on the expert fields it reads, so the chosen asset path follows
            // the model when it changes. A liveRoomStatus of 2 wins
            // over trend; trend 0 shows the live icon only when liveStatus is 1.
            when {
                // liveRoomStatus 2 is checked first, so it shows the live icon even when trend is
                // non-zero.
                model.expert?.liveRoomStatus == 2 -> {
                    if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json"
                }

                // An empty path is the only way to hide the badge, because the constrainAs block
                // below collapses it to 0dp when url is empty. Any other trend value goes to the
                // else branch, so trend 3 maps to lottie/lottie_trend_3.json.
                model.expert?.trend == 0 -> if (model.expert?.liveStatus == 1) {
                    if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json"
                } else ""

                else -> "lottie/lottie_trend_${model.expert?.trend}.json"
            }
        }
        // A new spec is built from the remembered path, so the badge animation changes whenever
        // url changes.
        val trendComposition by rememberLottieComposition(
            LottieCompositionSpec.Asset(url)
        )
        LottieAnimation(
            composition = trendComposition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier
                .constrainAs(layoutLive) {
                    // Pinned to the avatar's bottom-end corner so the badge overlaps it. The
                    // circle clip and card_bg2 background give it a ring that matches the card.
                    bottom.linkTo(avatarImage.bottom)
                    end.linkTo(avatarImage.end)
                    // 没有图标时不占位
                    if (url.isEmpty()) {
                        width = Dimension.value(0.dp)
                        height = Dimension.value(0.dp)
                    }
                }
                .clip(CircleShape)
                .background(colorResource(R.color.card_bg2))
        )
        //上 昵称，包服务
        Text(
            text = model.expert?.nickname ?: "",
            modifier = Modifier
                .constrainAs(nicknameText) {
                    // The nickname sits 5dp right of the avatar and is top-aligned with it. The
                    // slogan and league lines are chained beneath it, so moving this ref moves
                    // them too.
                    start.linkTo(avatarImage.end, 5.dp)
                    top.linkTo(avatarImage.top)
                }
                .clickable(onClick = onExpertClick),
            fontSize = 14.sp,
            color = colorResource(R.color.text1),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Image(
            painter = painterResource(R.drawable.ic_pack_service),
            contentDescription = "",
            modifier = Modifier.constrainAs(serviceText) {
                // The pack-service image follows the nickname and the FlowRow starts after the
                // image, forming a left-to-right chain: nickname, image, labels.
                start.linkTo(nicknameText.end, 5.dp)
                centerVerticallyTo(nicknameText)
            },
        )
        //标签
        FlowRow(
            modifier = Modifier
                .constrainAs(layoutInfo) {
                    // fillToConstraints stretches the FlowRow across the space between the image
                    // and the parent end, and clipToBounds hides labels that overflow that width.
                    start.linkTo(serviceText.end, 5.dp)
                    end.linkTo(parent.end)
                    centerVerticallyTo(nicknameText)
                    width = Dimension.fillToConstraints
                }
                .clipToBounds(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            // Compose 1.7's FlowRow takes no item alignment; items keep the row's top alignment.
        ) {
            // Only bAllRate is rendered as a label, and only when it is non-null; otherwise the
            // row stays empty.
            model.expert?.bAllRate?.let {
                Label(text = it, textColor = R.color.text_orange, bgColor = R.color.tag_bg_orange)
            }
        }
        //描述/slogan
        Text(
            text = model.expert?.slogan ?: "",
            fontSize = 10.sp,
            color = colorResource(R.color.text4),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(descText) {
                start.linkTo(nicknameText.start)
                top.linkTo(nicknameText.bottom, 2.dp)
            },
        )
        //联赛
        model.expert?.leagueMatchName?.let {
            // The league line needs both a non-null leagueMatchName and a lotteryCategoryId other
            // than 3 or 4.
            if (model.lotteryCategoryId != 3 && model.lotteryCategoryId != 4) {
                Text(
                    text = model.expert?.leagueMatchName ?: "",
                    modifier = Modifier.constrainAs(leagueText) {
                        start.linkTo(descText.start)
                        top.linkTo(descText.bottom, 5.dp)
                    },
                    fontSize = 10.sp,
                    color = colorResource(R.color.text4),
                )
            }
        }
    }
}

/**
 * Composes one annotated string in a fixed order: inline badge placeholders, then colored tags,
 * then the title, clipped at two lines.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun SchemeItemTitle(model: SelectProjectModel) {
    //标题
    val density = LocalDensity.current
    // The measurer is remembered so the live status text can be measured without laying out a
    // Text.
    val measurer = rememberTextMeasurer()
    //直播标识占位宽度：文字宽度加 30.dp
    val leftFontSize = remember(model.liveRoomVo?.liveStatusDesc) {
        // Without a status text the placeholder only needs room for the icon, so a fixed 22sp is
        // used.
        if (model.liveRoomVo?.liveStatusDesc.isNullOrEmpty()) {
            22.sp
        } else {
            // The measured pixel width is converted to dp and 30dp is added, which covers the
            // badge Text's 25dp of paddings (10dp outside, 10dp and 5dp inside) plus 5dp more. The
            // sum is then converted to sp because Placeholder widths are TextUnits. Example: 48px
            // at density 2 is 24dp, plus 30dp gives 54dp, which is 54sp at fontScale 1.
            with(density) {
                (measurer.measure(
                    text = model.liveRoomVo?.liveStatusDesc ?: "",
                    style = TextStyle(fontSize = 12.sp)
                ).size.width.toDp() + 30.dp).toSp()
            }
        }
    }
    val content = buildAnnotatedString {
        // 添加 inline 内容的占位符
        if (model.appGrouponVo?.showTitleIcon == true) {
            // Each id appended here must match a key in the inlineContent map below for its badge
            // to be drawn.
            appendInlineContent("group")
        }
        if (model.eType == 2) {
            appendInlineContent("ai")
        }
        //媒体标识
        when (model.mediaType) {
            // mediaType 1 and 2 add the same media badge; other values add none.
            1 -> {
                appendInlineContent("media")
            }

            2 -> {
                appendInlineContent("media")
            }
        }
        //直播标识
        model.liveRoomVo?.let { appendInlineContent("live") }
        // All tags share one color span. The title is appended after the span closes, so it keeps
        // the Text's default color.
        withStyle(style = SpanStyle(color = Color(0xFF575E8B))) {
            when (model.lotteryCategoryId) {
                // Categories 1, 2, 5, 6 and 7 get bracketed tags, 3 and 4 get the betting-money
                // prefix, and any other category gets no prefix.
                1, 2, 5, 6, 7 -> {
                    when {
                        // firstOrderRefund is checked before refund, so at most one refund tag
                        // appears. With firstOrderRefund 0 and refund 1, the second tag is used.
                        model.firstOrderRefund == 1 -> {
                            // 首单不中退
                            append("[首单不中退] ")
                        }

                        model.refund == 1 -> {
                            // 不中退
                            append("[不中退] ")
                        }

                        else -> {}
                    }
                    // 临场
                    if (model.businessTypeId == 1) {
                        // Only businessTypeId 1 adds this tag; it can appear alongside a refund
                        // tag.
                        append("[临场] ")
                    }
                    // Any non-null xStringOne is wrapped in brackets with a trailing space, so a
                    // value of X gives "[X] ".
                    model.xStringOne?.let {
                        append("[$it] ")
                    }
                }

                3, 4 -> {
                    // For categories 3 and 4 the prefix is bettingMoney as it stands, without
                    // brackets or a trailing space, and only when it is non-empty.
                    if (!model.winningColours?.bettingMoney.isNullOrEmpty()) {
                        append(model.winningColours?.bettingMoney)
                    }
                }
            }
        }
        append(model.title)
    }
    // The map is rebuilt on each recomposition. Placeholder sizes are in sp, so the badges scale
    // with the user's font size like the surrounding text.
    val inlineContent = mapOf(
        "group" to InlineTextContent(
            // 设置此占位符足够大以可放置图标
            Placeholder(
                width = 23.sp, height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            //团购标识
            Image(
                painterResource(R.drawable.group_buy_icon),
                modifier = Modifier,
                contentDescription = ""
            )
        },
        "ai" to InlineTextContent(
            Placeholder(
                width = 23.sp, height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            //ai标识
            Image(
                painterResource(R.drawable.scheme_ai_label),
                modifier = Modifier, contentDescription = ""
            )
        },
        "media" to InlineTextContent(
            Placeholder(
                width = 25.sp, height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            //媒体标识
            Image(
                painterResource(id = R.drawable.post_media_label), "",
                modifier = Modifier
            )
        },
        "live" to InlineTextContent(
            Placeholder(
                width = leftFontSize, height = 18.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The Box stacks the icon over the status text. The text and its background start 10dp
            // in, so the icon drawn at the Box's start overlaps the pill's left edge.
            Box {
                //直播标识
                if (!model.liveRoomVo?.liveStatusDesc.isNullOrEmpty()) {
                    Text(
                        text = model.liveRoomVo?.liveStatusDesc ?: "",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colorResource(R.color.tag_bg_orange))
                            .padding(start = 10.dp, end = 5.dp),
                        color = colorResource(R.color.text_orange),
                        fontSize = 12.sp
                    )
                }
                Image(
                    painterResource(id = R.drawable.ic_live),
                    modifier = Modifier,
                    contentDescription = ""
                )
            }
        },
    )
    // With maxLines 2 and Ellipsis, long titles like the repeated title in sampleJson are cut
    // after the second line. The badges and tags count toward that length.
    Text(
        text = content,
        modifier = Modifier.padding(top = 7.dp, start = 5.dp, end = 5.dp),
        inlineContent = inlineContent,
        fontSize = 17.sp, color = colorResource(R.color.text1),
        maxLines = 2, overflow = TextOverflow.Ellipsis
    )
}

//命中率,赢得金额
@Composable
fun ResultLayout(model: SelectProjectModel) {
    val winning = model.winningColours
    // A missing expert returns before any branch, so categories 3 and 4 show nothing either, even
    // though they only read winningColours.
    val expert = model.expert ?: return
    when (model.lotteryCategoryId) {
        1, 2, 5, 6 -> {
            // The earning rate wins when maxEarningStr is non-empty and the rate is positive;
            // otherwise the hit rate is shown only if showHitRate is set. Example: hitRate 0.7
            // gives 70 with %, and because toInt truncates, 0.459 gives 45.
            if (!TextUtils.isEmpty(expert.maxEarningStr) && expert.maxMatchesEarningRate > 0) {
                //盈利率
                EarningView(expert)
            } else {
                if (expert.showHitRate) {
                    //命中率
                    ShotLayout(
                        "命中率",
                        "%",
                        (expert.hitRate * 100).toInt().toString()
                    )
                }
            }
        }

        3, 4 -> {
            winning?.let {
                // Branches are tried in order, so a returnMoney of 100000 or more beats any
                // multiplier. If returnMoney is below 100000 and returnMultiply is 0 or less,
                // nothing is drawn.
                when {
                    (winning.returnMoney >= 100000) -> {
                        //总奖金
                        ShotLayout(
                            "总奖金",
                            "万",
                            (winning.returnMoney / 10000).toString()
                        )
                    }

                    // Above 10000 the multiplier is divided by 10000 and shown with the larger
                    // unit. Between 0 and 10000 it is shown unscaled.
                    winning.returnMultiply > 10000 -> {
                        ShotLayout(
                            "平均回报",
                            "万倍",
                            (winning.returnMultiply / 10000).toString()
                        )

                    }

                    winning.returnMultiply > 0 -> {
                        ShotLayout(
                            "平均回报", "倍", winning.returnMultiply.toString()
                        )
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * 赛事数据
 */
@Composable
fun CompetitionLayout(model: SelectProjectModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(top = 7.dp)
            .fillMaxWidth()
            .height(26.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(colorResource(R.color.card_bg3))
            .padding(horizontal = 8.dp)
            .clickable {
                // Categories 1, 2, 5 and 6 open the match screen for earliestMatch's matchInfoId.
                // All others open the same scheme detail as a card tap.
                when (model.lotteryCategoryId) {
                    1, 2, 5, 6 -> {
                        //赛事详情
                        CompetitionMainFragment.start(
                            context, null, model.earliestMatch?.matchInfoId, 0
                        )
                    }

                    else -> {
                        //其他详情
                        NewSchemeDetailFragment.open(
                            context, null, model.threadId, model.lotteryCategoryId,
                            model.eType, model.liveRoomVo != null
                        )
                    }
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = model.earliestMatch?.categoryName ?: "",
            modifier = Modifier
                .border(
                    0.3.dp,
                    colorResource(id = R.color.expert_blue_label_text),
                    RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 3.dp, vertical = 1.dp),
            fontSize = 9.sp,
            color = colorResource(R.color.expert_blue_label_text)
        )
        Text(
            text = model.earliestMatch?.matchTime ?: "",
            modifier = Modifier.padding(start = 3.dp),
            fontSize = 11.sp,
            color = colorResource(R.color.text4)
        )
        Text(
            text = model.earliestMatch?.leagueName ?: "",
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 11.sp,
            color = colorResource(R.color.text4)
        )
        //分割线
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .size(0.5.dp, 9.dp)
                .background(colorResource(R.color.vertical_line))
        )
        // An earliestMatch.categoryId of 1 puts home first; any other value, including a missing
        // match, puts guest first. The score and the last name follow the same order, so the two
        // sides stay aligned.
        Text(
            text = if (model.earliestMatch?.categoryId == 1) {
                model.earliestMatch?.homeName ?: ""
            } else {
                model.earliestMatch?.guestName ?: ""
            },
            modifier = Modifier,
            fontSize = 11.sp,
            color = colorResource(R.color.text4)
        )
        // The score appears only when UserUtil.isMatchStarted accepts matchStatus, with 0 used
        // when earliestMatch is missing; otherwise "VS" is shown. Example: categoryId 1, homeScore
        // 2 and guestScore 1 give "2:1".
        Text(
            text = if (UserUtil.isMatchStarted(
                    model.earliestMatch?.matchStatus ?: 0
                )
            ) {
                if (model.earliestMatch?.categoryId == 1) {
                    "${model.earliestMatch?.homeScore ?: 0}:" +
                            "${model.earliestMatch?.guestScore}"
                } else {
                    "${model.earliestMatch?.guestScore ?: 0}:" +
                            "${model.earliestMatch?.homeScore}"
                }
            } else "VS",
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSize = 11.sp, color = colorResource(R.color.text4)
        )
        Text(
            text = if (model.earliestMatch?.categoryId == 1) {
                model.earliestMatch?.guestName ?: ""
            } else {
                model.earliestMatch?.homeName ?: ""
            },
            fontSize = 11.sp,
            color = colorResource(R.color.text4)
        )
        // The weighted empty Box takes all the free width, pushing the arrow to the row's end.
        Box(modifier = Modifier.weight(1f))
        //右侧箭头
        when (model.lotteryCategoryId) {
            // Categories 3 and 4 use a different icon from the rest; both icons are tinted text4.
            3, 4 -> {
                Image(
                    painterResource(R.mipmap.ic_more),
                    "",
                    colorFilter = ColorFilter.tint(colorResource(R.color.text4)),
                )
            }

            else -> {
                Image(
                    painterResource(R.mipmap.arrow6),
                    "",
                    colorFilter = ColorFilter.tint(colorResource(R.color.text4)),
                )
            }
        }
    }
}

/**
 * Emits no UI, so the card's visible content ends with CompetitionLayout.
 */
@Composable
fun BottomLayout(model: SelectProjectModel) {

}

@Composable
fun MoreLayout(model: SelectProjectModel) {

}

/**
 * 模块内容
 */
@Composable
fun ShotLayout(name: String, symbol: String, value: String) {
    // The symbol is anchored top-end, the value ends 1dp left of it, and the name sits under the
    // value at the right edge, so all three are right-aligned. Example: value "70" with symbol "%"
    // draws a large 70 with a small % at its top right.
    ConstraintLayout {
        val (layoutValue, layoutText, layoutSymbol) = createRefs()
        Text(
            text = symbol, fontSize = 8.sp,
            modifier = Modifier.constrainAs(layoutSymbol) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            color = colorResource(id = R.color.text_red1),
        )
        Text(
            text = value,
            fontSize = 32.sp,
            color = colorResource(id = R.color.text_red1),
            fontFamily = FontFamily(Font(R.font.oswald_medium)),
            modifier = Modifier.constrainAs(layoutValue) {
                top.linkTo(parent.top)
                end.linkTo(layoutSymbol.start, 1.dp)
            },
        )
        Text(
            text = name, modifier = Modifier.constrainAs(layoutText) {
                top.linkTo(layoutValue.bottom)
                end.linkTo(parent.end)
            },
            fontSize = 8.sp,
            color = colorResource(id = R.color.text_red1),
        )
    }
}

/**
 * 标签
 */
@Composable
fun Label(
    text: String,
    @ColorRes textColor: Int,
    @ColorRes bgColor: Int,
    fontSize: TextUnit = 9.sp
) {
    // Clip comes before background so the fill takes the 4dp rounded corners; the padding then
    // insets the text inside it.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(bgColor))
            .padding(horizontal = 3.dp, vertical = 1.dp),
        color = colorResource(textColor),
        fontSize = fontSize,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * 嵌套内容
 */
@Composable
fun EarningView(expert: ExpDetailModel) {
    // The view is inflated from the binding, and the update block runs on each recomposition to
    // rewrite both texts. Example: maxMatchesEarningRate 0.5629999 times 100 is 56.29999, shown as
    // 56 after toInt.
    AndroidViewBinding(SchemeItemEarningViewBinding::inflate) {
        earningName.text = expert.maxEarningStr
        earning.text = (expert.maxMatchesEarningRate * 100).toInt().toString()
    }
}
