/*
 * Renders one community thread as a card in a Compose feed, together with the link chips, topic
 * chips and user badges used on it. CommunityThreadItem places the avatar, name row, title,
 * thumbnail, link chips and footer in a ConstraintLayout. The caller chooses which corners are
 * rounded, so neighbouring items can join into one card group. A tap on the card logs tracking
 * events and opens the detail screen by topic id. Blocking runs through BlockUser: a login check,
 * then a popup whose action reports success back through onItemChange, and a creator marked
 * isBlocked gets a full-card overlay.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.CommunityDetailsFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.compose.BasePopup
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.CommunityLinkModel
import com.netease.lottery.model.CommunityTabTitle
import com.netease.lottery.model.CommunityUserInfo
import com.netease.lottery.model.MatchPlayersTitle
import com.netease.lottery.model.TopicListModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import com.netease.lottery.widget.theme.HCImage
import app.analytics2.GalaxyTracker
import com.netease.lotterynews.R
import com.netease.loginapi.R as LoginR

/**
 * Small close icon that opens a popup anchored to it; the popup holds the block action for user
 * and passes a success to onBlockSuccess.
 */
@Composable
fun BlockUser(
    modifier: Modifier = Modifier,
    user: CommunityUserInfo,
    onBlockSuccess: (CommunityUserInfo) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The raw state object is kept as well as the delegated var, because BlockClick receives the
    // object itself and so can change whether the popup shows.
    val showPopupState = remember { mutableStateOf(false) }
    var showPopup by showPopupState

    Box(
        modifier = modifier
            .padding(start = 8.dp)
            .clickable {
                // A signed-out user gets the login screen and the popup is never opened, so the
                // block action only runs for a logged-in user.
                if (!UserUtil.isLogin()) {
                    LoginActivity.LAUNCHER.start(context)
                    return@clickable
                }
                showPopup = true
            }
    ) {
        Image(
            modifier = Modifier
                .padding(3.dp)
                .size(6.dp),
            painter = painterResource(id = R.mipmap.ic_close),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text4))
        )
        // The popup stays in composition only while showPopup is true; a dismiss request sets it
        // false, which removes it.
        if (showPopup) {
            // dp.value is the bare number, so the offset is 35 by -30 pixels whatever the screen
            // density.
            BasePopup(
                alignment = Alignment.BottomEnd,
                offset = IntOffset(x = 35.dp.value.toInt(), y = -30.dp.value.toInt()),
                onDismissRequest = { showPopup = false }
            ) {
                // Resets the flag whenever the popup content leaves composition by any route, so
                // the next tap on the icon can open it again.
                DisposableEffect(Unit) {
                    onDispose { showPopup = false }
                }

                // A 67dp column aligned to the end: a black pill with the action text, and below
                // it a down-arrow tinted the same black, together forming a callout bubble.
                Column(
                    modifier = Modifier
                        .width(67.dp)
                        .clip(shape = RoundedCornerShape(6.dp)),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = CircleShape)
                            .background(colorResource(id = LoginR.color.black))
                            .padding(start = 5.dp, top = 1.dp, end = 5.dp, bottom = 3.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only this text is clickable inside the popup; its handler is built by
                        // BlockClick from the coroutine scope, the popup state, the success
                        // callback and the user.
                        Text(
                            text = "",
                            color = colorResource(id = LoginR.color.white),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.clickable(onClick = BlockClick(coroutineScope,
                              showPopupState, onBlockSuccess, user))
                        )
                    }
                    // The end padding of 15dp places the arrow tip near the right edge of the
                    // bubble, below the pill.
                    Image(painter = painterResource(id = R.drawable.ic_aroow_down1),
                        contentDescription = "",
                        Modifier.padding(end = 15.dp),
                        colorFilter = ColorFilter.tint(
                            colorResource(id = LoginR.color.black)
                        )
                    )

                }
            }
        }
    }

}

//标签边框
private val labelBorderColors = mapOf(
    ""     to Color(0xFFFE4144),
    ""   to Color(0xFF2BA86D),
    ""  to Color(0xFFFF6E25),
    ""  to Color(0xFF575E8B),
    ""   to Color(0xFF498DFE)
    )

//标签背景
private val labelBackgroundColors = mapOf(
    ""     to Color(0x1AFE4144),
    ""   to Color(0x1A2BA86D),
    ""  to Color(0x1AFF6E25),
    ""  to Color(0x1A575E8B),
    ""   to Color(0x1A498DFE) )

/**
 * Card for one topic; the two corner flags round the top or bottom 10dp corners, isShowDivider
 * draws a bottom line when the creator is not blocked, and onItemChange receives the topic after a
 * successful block.
 */
@Composable
fun CommunityThreadItem(
    item: TopicListModel,
    isTopRoundedCorner: Boolean = false,
    isBottomRoundedCorner: Boolean = false,
    isShowDivider: Boolean = false,
    onItemChange: ((topic: TopicListModel) -> Unit) = {}
) {
    val context = LocalContext.current

    //区分前一个item和后一个item是圆角还是普通的,  增加头尾圆角
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
            .clip(
                RoundedCornerShape(
                    topStart = if (isTopRoundedCorner) 10.dp else 0.dp,
                    topEnd = if (isTopRoundedCorner) 10.dp else 0.dp,
                    bottomStart = if (isBottomRoundedCorner) 10.dp else 0.dp,
                    bottomEnd = if (isBottomRoundedCorner) 10.dp else 0.dp
                )
            )
            .background(colorResource(id = R.color.card_bg2))
            .clickable {
                // Every tap on the card sends both tracking events and the tracker call before
                // opening the detail screen; the topic id may be null and is passed on unchanged.
                GalaxyTracker.logEvent("community", "")
                GalaxyTracker.logEvent("communityV2", "")
                CommunityTracker.openThreadDetailFromCard(item.topic?.topicId)
                CommunityDetailsFragment.launch(
                    context = context,
                    topicId = item.topic?.topicId
                )
            }
    ) {
        // A reference that no composable attaches to stays unused, for example levelDesc when the
        // creator has no level text, or label_layout when item.link is null.
        val (
            image,
            levelDesc,
            avatarClick,
            rowName,
            title, image1, img_num, label_layout, bottom, divider, blockContainer
        ) = createRefs()

        // 加载头像
        val portraitUrl = item.creator?.avatar ?: ""
        // An empty box centred on the avatar and starting 6dp inside its end edge; its tap opens
        // the same detail screen without logging any events.
        Box(
            modifier = Modifier
                .constrainAs(avatarClick) {
                centerVerticallyTo(image)
                start.linkTo(image.end, margin = (-6).dp)
            }
                .clickable {
                    CommunityDetailsFragment.launch(
                        context = context,
                        topicId = item.topic?.topicId
                    )
                })

        // 36dp avatar clipped to a circle, since an 18dp radius is half its size; the border is
        // orange when the creator has level text and grey2 when it is null or empty.
        CoilImage(modifier = Modifier
            .constrainAs(image) {
                start.linkTo(parent.start, margin = 10.dp)
                top.linkTo(parent.top, margin = 10.dp)
            }
            .size(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .border(
                0.5.dp,
                colorResource(
                    id = if (item.creator?.leveDesc.isNullOrEmpty()) {
                        R.color.grey2
                    } else {
                        R.color.orange
                    }
                ),
                RoundedCornerShape(18.dp)
            ),
            url = portraitUrl,
            placeholder = R.drawable.default_avatar_community
        )

        //用户名+等级
        item.creator?.leveDesc?.let {
            // The level pill uses the same anchors as the avatar overlay box, so it sits over the
            // avatar's end edge, 6dp inside it.
            Text(
                modifier = Modifier.constrainAs(levelDesc) {
                    centerVerticallyTo(image)
                    start.linkTo(image.end, margin = (-6).dp)
                }
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.orange))
                    .padding(horizontal = 5.dp),
                text = it,
                color = colorResource(id = R.color.text5),
                fontSize = 9.sp
            )
        }
        // The name row starts 8dp after the avatar, lines up with its top and ends at the
        // thumbnail's start.
        Row(
            modifier = Modifier.constrainAs(rowName) {

                start.linkTo(image.end, margin = 8.dp)
                top.linkTo(image.top)
                end.linkTo(image1.start)

            }, verticalAlignment = Alignment.CenterVertically
        ) {
            // The nickname takes the leftover width through weight, so a long name is cut with an
            // ellipsis before the badges that follow are pushed out.
            Text(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .weight(1f),
                text = item.creator?.nickname ?: "",
                color = colorResource(id = R.color.text2),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            //标准帖
            if (item.topic?.labelType == 1) {
                // Only labelType 1 shows this 42x15dp badge image; any other value, or a null
                // topic, shows nothing.
                Image(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(42.dp, 15.dp),
                    painter = painterResource(id = R.drawable.ic_community_activity),
                    contentDescription = ""
                )
            }
            item.creator?.let {
                UserLabel(user = it)
            }
        }
        // 加载帖子标题
        Text(
            modifier = Modifier
                .constrainAs(title) {

                    // fillToConstraints makes the title exactly as wide as the span from the name
                    // row's start to the thumbnail's start, so its two lines wrap before the
                    // image.
                    top.linkTo(rowName.bottom, margin = 6.dp)
                    start.linkTo(rowName.start)
                    end.linkTo(image1.start)
                    width = Dimension.fillToConstraints
                }.padding(bottom = 10.dp),
            text = item.topic?.title ?: "",
            color = colorResource(id = R.color.text1),
            fontSize = 15.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // 加载帖子图片
        val url = item.topic?.img?.url
        // The thumbnail has no size modifier, so its size comes from CoilImage and the loaded
        // image or placeholder.
        CoilImage(
            url = url.orEmpty(),
            placeholder = R.drawable.bg_home_banner_default_new,
            modifier = Modifier
                .constrainAs(image1) {
                    end.linkTo(parent.end, margin = 10.dp)
                    top.linkTo(parent.top, margin = 10.dp)
                    // When the image url is null or empty the thumbnail is Gone and takes no
                    // space, so the name row and title, which end at its start, can reach across
                    // to the card's end.
                    visibility = if (item.topic?.img?.url.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
                }
                .clip(shape = RoundedCornerShape(5.dp))
                .border(
                    0.5.dp,
                    colorResource(id = R.color.grey2),
                    RoundedCornerShape(5.dp)
                )
        )

        //加载页数
        val count = item.topic?.imgCount ?: 0
        // The image count is shown only when there is an image and imgCount is above 1, e.g.
        // imgCount 3 shows 3; a null count is treated as 0 and hides it.
        if (!url.isNullOrEmpty() && count > 1 ) {
            Row(
                modifier = Modifier.constrainAs(img_num) {
                   // Pinned 6dp inside the thumbnail's bottom-start corner, over the image, on a
                   // translucent dark background.
                   this.bottom.linkTo(image1.bottom, margin = 6.dp)
                    start.linkTo(image1.start, margin = 6.dp)
                }
                    .background(color = Color(0x66333333), shape = RoundedCornerShape(3.dp))
                    .padding(horizontal = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = (item.topic?.imgCount ?: "").toString(),
                    color = colorResource(id = R.color.text5),
                    fontSize = 9.sp
                )
                Image(
                    modifier = Modifier
                        .padding(start = 2.dp, top = 2.dp)
                        .size(8.dp, 7.dp),
                    painter = painterResource(id = R.drawable.community_image_num),
                    contentDescription = ""
                )
            }
        }

        // The chips start 8dp below whichever is lower, title or thumbnail; e.g. a title ending at
        // 60dp beside a thumbnail ending at 90dp puts them at 98dp.
        val labelBarrier = createBottomBarrier(title, image1)
        item.link?.let{
            // One LabelItem1 chip per link entry, stacked downward and stretched to the width
            // between the title start and the card end.
            Column(
                modifier = Modifier.constrainAs(label_layout) {
                    start.linkTo(title.start)
                    top.linkTo(labelBarrier, margin = 8.dp)

                    // The onClick passed here is empty, so a chip's tap does only the logging and
                    // navigation inside LabelItem1.
                    width = Dimension.fillToConstraints

                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //帖子标签
                it.forEach { itemData ->
                    LabelItem1(
                        model = itemData,
                        onClick = {}
                    )
                }
            }
        }
        // The footer sits below the lowest of title, thumbnail and link chips, so it never
        // overlaps a tall image or a long chip list.
        val bottomBarrier = createBottomBarrier(title, image1, label_layout)
        Row(
            modifier = Modifier.constrainAs(bottom) {
                top.linkTo(bottomBarrier, margin = 10.dp)
                start.linkTo(title.start)
                end.linkTo(title.end)
            }, verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier,
                text = item.topic?.time ?: "",
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp
            )
            // With topStatus 1 two strings are added after the time, the second in text_red1; any
            // other value adds nothing.
            if(item.topic?.topStatus == 1){
                Text(
                    modifier = Modifier,
                    text = buildAnnotatedString {
                        append("")
                        withStyle(style = SpanStyle(colorResource(id = R.color.text_red1))) {
                            append("")
                        }
                    },
                    color = colorResource(id = R.color.text4),
                    fontSize = 12.sp
                )
            }
            // This weighted empty box takes all free width, pushing the lock, comment count and
            // block icon to the row's end.
            Box(
                modifier = Modifier.weight(1f)
            )
            // The lock icon shows only for contentStatus 1.
            if (item.topic?.contentStatus == 1) {
                Image(modifier = Modifier
                    .padding(end = 11.dp)
                    .size(12.dp, 14.dp), painter = painterResource(id = R.drawable.community_lock), contentDescription ="" )
            }

            Image(modifier = Modifier
                .padding(top = 2.dp, end = 6.dp)
                .size(13.dp),
                painter = painterResource(id = R.drawable.community_msg_num),
                contentDescription = "")

            // A missing comment count shows as 0.
            Text(
                text = (item.topic?.commentNum ?: 0).toString(),
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp
            )

            // The block control appears only when the creator is present and not followed by the
            // viewer; a block success goes to TopicUserChangeHandler built from onItemChange and
            // this item.
            item.creator?.let {
                if (!it.hasFollowed) {
                    BlockUser(
                        user = it,
                        onBlockSuccess = TopicUserChangeHandler(onItemChange, item)
                    )
                }
            }
        }
        //加载屏蔽样式
        if (item.creator?.isBlocked == true) {
            // For a blocked creator this column covers the whole card, linked to all four parent
            // edges with both sizes filled to constraints, and hides the content below it.
            Column(
                modifier = Modifier.constrainAs(blockContainer) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                    .clip(RoundedCornerShape(10.dp))
                    .background(color = colorResource(id = R.color.card_bg1))
                    .clickable {

                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally


            ) {
                Image(
                    modifier = Modifier
                        .padding(bottom = 5.dp)
                        .size(24.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.community_item_block),
                    contentDescription = ""
                )
                Text(
                    text = "",
                    color = colorResource(id = R.color.text1),
                    fontSize = 15.sp
                )
                Text(
                    text = "将不会推送该作者内容",
                    color = colorResource(id = R.color.text2),
                    fontSize = 12.sp
                )
            }
        } else {
            // The divider only shows on unblocked cards; it spans the card bottom with 10dp inset
            // on each side.
            if (isShowDivider) {
                Divider(
                    modifier = Modifier.constrainAs(divider) {
                        this.bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                        width = Dimension.fillToConstraints
                    },
                    thickness = 0.5.dp,
                    color = colorResource(
                        id = R.color.transverse_line
                    )
                )
            }
        }

    }
}

/**
 * A chip for one linked item; onClick runs first, then any logging, then navigation through
 * OpenNativeActivityUtil with the model's redirectType and msgLink.
 */
@Composable
fun LabelItem1(model : CommunityLinkModel,onClick:(CommunityLinkModel)->Unit = {}) {
    val context = LocalContext.current

    // The clickable comes after the inner vertical padding, so only the area inside that 3dp
    // padding reacts to taps, not the padded strip or the 3dp bottom gap.
    Row(
        modifier = Modifier.padding(bottom = 3.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(colorResource(id = R.color.card_bg4))
            .padding(vertical = 3.dp)
            .clickable {
                onClick(model)
                // Only redirectType 4 and 106 send tracking events, each with its own second event
                // text; other types navigate without logging.
                if(model.redirectType == 4){
                   GalaxyTracker.logEvent("community", "")
                   GalaxyTracker.logEvent("communityV2","帖子关联方案")
                }else if(model.redirectType == 106){
                   GalaxyTracker.logEvent("community", "")
                   GalaxyTracker.logEvent("communityV2","帖子关联比赛")
                }
                OpenNativeActivityUtil.openNativeActivity(
                    context.getActivity(),
                    model.redirectType,
                    model.msgLink
                )
            },verticalAlignment = Alignment.CenterVertically) {
        CoilImage(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(14.dp),
            url = model.msgImage.orEmpty())
        // The title takes the width left between the icon and the arrow and stays on one line,
        // ending in an ellipsis when too long.
        Text(
            modifier = Modifier
                .weight(1f),
            text = model.msgTitle?:"",
            color = colorResource(id = R.color.text2),
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Image(
            modifier = Modifier
                .padding(start = 5.dp, end = 8.dp)
                .size(5.dp, 7.dp),
            painter = painterResource(id = R.drawable.arrow), contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.grey1))
        )
    }
}

/*
*  标签跳转
*/
@Composable
fun LabelItem2(tab : CommunityTabTitle) {
    // Tag chip whose background, border and text colours come from the file's colour maps keyed by
    // tab.id, each falling back to a theme colour when the id has no entry.
    val context = LocalContext.current

    Text(
        text = tab.name?:"",
        modifier = Modifier
            .padding(bottom = 5.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(
                labelBackgroundColors.getOrDefault(tab.id, colorResource(id = R.color.card_bg4))
            )
            .border(
                0.5.dp,
                labelBorderColors.getOrDefault(
                    tab.id,
                    colorResource(id = R.color.lottery_shop_border)
                ),
                RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 5.dp, vertical = 3.dp)
            .clickable {
                        GalaxyTracker.logEvent("communityV2", "")
                        CommunityTracker.clickChannelEntry(tab.id)
                        // Always opens the native screen with the fixed redirect type 116 and the
                        // tab id as its link.
                        OpenNativeActivityUtil.openNativeActivity(context.getActivity(),
                            116,tab.id)
            },
        color = labelBorderColors.getOrDefault(tab.id, colorResource(id = R.color.text2)),
        fontSize = 11.sp
    )
}

/*
* 查看相关赛事
*/
@Composable
fun LabelItem3(model : AppMatchInfoModel) {
    // Chip for a related match; a tap logs two events, notifies the tracker with the match id,
    // then opens the match screen with a null second argument and the fixed value 13.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .padding(bottom = 5.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(colorResource(id = R.color.card_bg4))
            .padding(vertical = 3.dp)
            .clickable {
                GalaxyTracker.logEvent("community","贴子详情赛事")
                GalaxyTracker.logEvent("communityV2", "")
                CommunityTracker.openRelatedMatch(model.matchInfoId)
                CompetitionMainFragment.start(
                    context,
                    null,
                    model.matchInfoId,
                    13,
                )
            },verticalAlignment = Alignment.CenterVertically) {
        // lotteryCategoryId 1 picks the football icon; any other value, including null, picks the
        // basketball icon.
        Image(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(14.dp),
            painter = painterResource(id = if(model.lotteryCategoryId ==1) R.drawable.community_football else R.drawable.community_basketball),
            contentDescription = "")

        // Category 1 lists the home team first and any other category lists the guest team first;
        // a null team name turns into the text null when joined.
        val teamName1 = if(model.lotteryCategoryId ==1)  model.homeTeam?.teamName else model.guestTeam?.teamName
        val teamName2 = if(model.lotteryCategoryId ==1)  model.guestTeam?.teamName else model.homeTeam?.teamName
        val teamName = teamName1 + "" + teamName2
        Text(
            modifier = Modifier
                .weight(1f),
            text = teamName,
            color = colorResource(id = R.color.text2),
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(
            modifier = Modifier
                .padding(start = 5.dp, end = 8.dp)
                .size(5.dp, 7.dp),
            painter = painterResource(id = R.drawable.arrow), contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text2))
        )
    }
}

/**
 * Like LabelItem2, except the colour lookups always use the literal key null instead of an id from
 * the model, and the tap routes with the model's own redirectType and msgLink.
 */
@Composable
fun LabelItem4(tab:MatchPlayersTitle) {
    val context = LocalContext.current

    Text(
        text = tab.msgTitle ?: "",
        modifier = Modifier
            .padding(bottom = 5.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(
                labelBackgroundColors.getOrDefault(
                    "null",
                    colorResource(id = R.color.card_bg4)
                )
            )
            .border(
                0.5.dp,
                labelBorderColors.getOrDefault(
                    "null",
                    colorResource(id = R.color.lottery_shop_border)
                ),
                RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 5.dp, vertical = 3.dp)
            .clickable {
                GalaxyTracker.logEvent("communityV2", "")
                CommunityTracker.clickLinkEntry(tab.msgLink)
                OpenNativeActivityUtil.openNativeActivity(
                    context.getActivity(), tab.redirectType,
                    tab.msgLink
                )
            },
        color = labelBorderColors.getOrDefault("null", colorResource(id = R.color.text2)),
        fontSize = 11.sp
    )
}

/**
 * Row of optional badges in a fixed order: VIP icon, chat level icon, vote level icon, then the
 * rank badge; each one shows only when its field is non-null.
 */
@Composable
fun UserLabel(user: CommunityUserInfo,modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
            //加载用户勋章开始
            user.vipIcon?.let {
                // Each icon is a 15dp square with 3dp space on both sides, and Fit scaling keeps
                // the whole image inside that square.
                CoilImage(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(15.dp),
                    url = it.orEmpty(),
                    contentScale = ContentScale.Fit
                )
            }
            user.chatLevel?.let {
                CoilImage(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(15.dp),
                    url = it.orEmpty(),
                    contentScale = ContentScale.Fit
                )
            }
            user.voteLevel?.let {
                CoilImage(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(15.dp),
                    url = it.orEmpty(),
                    contentScale = ContentScale.Fit
                )
            }
            // The rank is drawn over a 56x17dp background image, in a 14dp wide centred column
            // offset 3.25dp from the start and 2dp from the top.
            user.rank?.let {
                //加载用户排名
                Box(modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .size(56.dp, 17.dp), contentAlignment = Alignment.TopStart) {
                    HCImage(
                        painter = painterResource(id = R.drawable.trust_level_bg),
                        contentDescription = "",
                        modifier = Modifier.size(56.dp, 17.dp)
                    )
                    // Uses the oswald_medium font at 7sp with an orange shadow offset 0.3 pixels
                    // downward.
                    Text(
                        modifier = Modifier
                            .padding(start = 3.25f.dp, top = 2.dp)
                            .width(14.dp),
                        text = it,
                        color = colorResource(id = R.color.text5),
                        fontSize = 7.sp,
                        fontFamily = FontFamily(Font(R.font.oswald_medium)),
                        textAlign = TextAlign.Center,
                        style = TextStyle(shadow = Shadow(color = Color(0xFFEE900A),Offset(0f,0.3f)))
                    )
                }
            }
    }
}
