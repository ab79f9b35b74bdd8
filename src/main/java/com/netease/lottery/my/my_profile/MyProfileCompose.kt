/*
 * Renders a profile screen, for the signed-in user or for another user, from a MyProfileVM.UiState
 * and an optional MyProfileFragment.ClickEvents. MyProfileCompose layers a background image under
 * a title bar; after loading it adds a user card and a tabbed list card. User actions leave this
 * code only through clickEvent methods or the separate action helpers. isUserSelf is passed down
 * to every level and switches the edit button, the follow button, the reward wording and the tab
 * count. The tab row and the HorizontalPager share one PagerState, so a tab click scrolls the
 * pager and the pager's current page picks the highlighted tab.
 */
package com.netease.lottery.my.my_profile

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.tab.CommunityThreadItem
import com.netease.lottery.community.tab.UserLabel
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.model.ForumUserCommentListVo
import com.netease.lottery.model.UserForumProfile
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import kotlinx.coroutines.launch

/**
 * 个人主页
 */
@Composable
fun MyProfileCompose(isUserSelf: Boolean = true, pageState: MyProfileVM.UiState, clickEvent: MyProfileFragment.ClickEvents?) {
    BasePage {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bg0))
        ) {
            // Drawn first inside the Box, so the header image sits behind the Column that follows.
            // It fills the width and keeps its own height.
            Image(
                painter = painterResource(id = R.mipmap.my_profile_top_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            // The status-bar padding keeps the title bar below the system bar while the image
            // above still draws behind it.
            Column(
                modifier = Modifier
                    .hcStatusBarsPadding()
                    .fillMaxSize()
                    .padding(start = 10.dp, end = 10.dp, top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The title bar is outside the status switch, so the back button stays usable
                // while data loads.
                TitleBar(isUserSelf, clickEvent)
                when(pageState.pageStatus){
                    // While loading, a centred spinner takes the place of both cards.
                    PageStatus.Loading -> {
                        // 加载中
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = com.netease.loginapi.R.color.transparent)),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingProgressView()
                        }
                    }
                    else ->{
                        // Every status other than Loading reaches this branch. profileState.value
                        // is cast to a nullable UserForumProfile, so a missing profile gives an
                        // empty card rather than skipping it.
                        UserInfoCard(pageState.profileState.value as UserForumProfile?, isUserSelf, clickEvent)
                        // CommunityListCard checks pageStatus again itself to choose between list,
                        // empty text and error page.
                        CommunityListCard(pageState, clickEvent, isUserSelf)
                    }
                }

            }
        }
    }

}

/**
 * Row with a back button on the left and, only on the user's own profile, an edit entry on the
 * right, spaced apart by SpaceBetween.
 */
@Composable
fun TitleBar(isUserSelf: Boolean, clickEvent: MyProfileFragment.ClickEvents?){
    Row (
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Image(
            painter = painterResource(id = R.mipmap.back),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(15.dp)
                .clickable {
                    // With a null clickEvent the safe call skips this, so tapping back does
                    // nothing.
                    clickEvent?.finishActivity()
                }
        )
        if(isUserSelf){
            Row(
                modifier = Modifier.clickable {
                    // The tracking event fires before openSettings and still fires when clickEvent
                    // is null.
                    GalaxyTracker.trackEvent("community", "")
                    clickEvent?.openSettings()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.drawable.profile_edit),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp, 23.dp)
                )
                Text(
                    text = "",
                    fontSize = 12.sp,
                    color = colorResource(id = com.netease.loginapi.R.color.white)
                )
            }
        }

    }
}

/**
 * 用户卡片
 */
@Composable
fun UserInfoCard(data: UserForumProfile?, isUserSelf: Boolean, clickEvent: MyProfileFragment.ClickEvents?) {
    // 获取用户信息
    val userInfo = data?.userInfo
    // reward stays null when data is null, which makes the reward row below show its "no reward
    // this month" text.
    val reward = data?.reward

    // The ConstraintLayout positions the avatar, name, IP line, stats row, divider and reward row
    // against one another. The card background stretches to whatever size they produce.
    ConstraintLayout (
        modifier = Modifier
            .padding(top = 25.dp)
            .fillMaxWidth()
    ) {
        // Eight references, one for each child constrained below. level is only used when a level
        // description exists.
        val (card, avatar, level, name, ip, stats, rewardRef, divider) = createRefs()

        // 背景
        Box(
            modifier = Modifier
                .constrainAs(card) {
                    // The background links all four edges and uses fillToConstraints in both
                    // directions, so it takes the layout's full measured size. Because it is
                    // declared first, it draws beneath the other children.
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(
                    color = colorResource(id = R.color.card_bg2),
                    shape = RoundedCornerShape(
                        10.dp
                    )
                )
        )
        // 头像
        val avatarModifier = Modifier
            .size(64.dp)
            .clip(RoundedCornerShape(32.dp))
            .border(
                1.dp,
                color = colorResource(
                    id = if (userInfo?.leveDesc.isNullOrEmpty()) R.color.grey2 else R.color.orange
                ),
                shape = RoundedCornerShape(32.dp)
            ).constrainAs(avatar) {
                top.linkTo(parent.top, margin = 25.dp)
                start.linkTo(parent.start, margin = 12.dp)
            }
        // An empty URL is passed when there is no avatar, which leaves the placeholder drawable to
        // show.
        CoilImage(
            modifier = avatarModifier,
            url = userInfo?.avatar.orEmpty(),
            placeholder = R.drawable.default_avatar_community
        )
        // 等级
        if (!userInfo?.leveDesc.isNullOrEmpty()){
            // The badge shows only for a non-empty leveDesc, the same test that turns the avatar
            // border orange instead of grey2.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(id = R.color.orange))
                    .padding(horizontal = 8.dp) // 设置内边距
                    .constrainAs(level) {
                        // Linking both start and end to the avatar centres the badge horizontally
                        // under it.
                        end.linkTo(avatar.end)
                        start.linkTo(avatar.start)
                        bottom.linkTo(avatar.bottom, margin = (-6).dp) // 调整 level 在头像底部的位置
                    }
            ) {
                Text(
                    text = userInfo?.leveDesc ?: "",
                    color = colorResource(id = R.color.text5),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                )
            }
        }


        // 昵称
        Row(
            modifier = Modifier.constrainAs(name) {
                // The name row runs from 10dp after the avatar to 10dp before the card end. Its
                // width is fixed by those constraints, not by its text.
                start.linkTo(avatar.end, margin = 10.dp)
                top.linkTo(avatar.top, margin = 8.dp)
                end.linkTo(card.end, margin = 10.dp)
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, false) lets a long nickname shrink and end in an ellipsis so the user
            // label still fits. Because fill is false, a short name does not push the label to the
            // far end.
            Text(
                modifier = Modifier.weight(1f, false),
                text = userInfo?.nickname ?: "",
                color = colorResource(id = R.color.text1),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The label needs a non-null userInfo, so it is left out entirely before the profile
            // arrives.
            if (userInfo != null) {
                UserLabel(userInfo, Modifier.padding(start = 5.dp))
            }
        }

        // ip
        Text(
            modifier = Modifier.constrainAs(ip) {
                start.linkTo(name.start)
                top.linkTo(name.bottom, margin = 6.dp)
            },
            text = userInfo?.ipRegion ?: "",
            color = colorResource(id = R.color.text4),
            fontSize = 11.sp,
            fontWeight = FontWeight(500)
        )

        // follow
        Row (
            modifier = Modifier.constrainAs(stats) {
                // The stats row starts under the avatar's left edge, 11dp below it, and spans to
                // 15dp from the parent end.
                start.linkTo(avatar.start)
                end.linkTo(parent.end, margin = 15.dp)
                top.linkTo(avatar.bottom, margin = 11.dp)
                bottom.linkTo(parent.bottom, margin = 15.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The follow count is appended in text_red1 inside a text4 string. A null userInfo or
            // count shows "0".
            Text(
                modifier = Modifier.clickable {
                    // Tapping the count hands off to FollowListClickAction with isUserSelf and
                    // clickEvent.
                    FollowListClickAction(isUserSelf, clickEvent)
                },
                text = buildAnnotatedString {
                    append("")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.text_red1))) {
                        append(userInfo?.followCount?.toString() ?: "0")
                    }
                },
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp
            )

            // A 1dp by 8dp divider acts as a vertical bar between the two counts.
            Divider(
                modifier = Modifier
                    .padding(start = 10.dp, top = 2.dp, end = 10.dp)
                    .size(1.dp, 8.dp),
                color = colorResource(id = R.color.vertical_line)
            )
            // Same pattern as the follow count: fansCount in text_red1, "0" when missing, and a
            // tap goes to FansClickAction.
            Text(
                modifier = Modifier.clickable {
                    FansClickAction(isUserSelf, clickEvent)
                },
                text = buildAnnotatedString {
                    append("")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.text_red1))) {
                        append(userInfo?.fansCount?.toString() ?: "0")
                    }
                },
                color = colorResource(id = R.color.text4),
                fontSize = 12.sp
            )

            // The weighted Spacer pushes the follow button that follows to the right end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            if (!isUserSelf){
                // The button appears only on another user's profile. It is grey when hasFollowed
                // is true and red otherwise, including when userInfo is null.
                Row(
                    modifier = Modifier
                        .size(56.dp, 26.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            color = colorResource(
                                id = if (userInfo?.hasFollowed == true) R.color.btn_bg_gray
                                else R.color.btn_bg_red
                            ),
                        )
                        .clickable(onClick = FollowClickAction(userInfo, clickEvent)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 判断当前是否已经关注
                    if (userInfo == null || !userInfo.hasFollowed){
                        // The leading icon shows only in the not-followed state. A null userInfo
                        // counts as not followed.
                        Image(
                            modifier = Modifier.padding(end = 2.dp),
                            painter = painterResource(id =  R.mipmap.exp_person_follow_false),
                            contentDescription = ""
                        )
                    }
                    Text(
                        text = if (userInfo != null && userInfo.hasFollowed) "" else "",
                        modifier = Modifier.padding(bottom = 2.dp),
                        color =  colorResource(
                            id = if (userInfo != null && userInfo.hasFollowed) R.color.text4
                            else R.color.text_red1
                        ),
                        fontSize = 12.sp
                    )
                }
            }

        }
        
        // divider
        Divider(
            color = colorResource(id = R.color.transverse_line),
            thickness = 0.5.dp,
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, top = 6.dp)
                .constrainAs(divider) {
                    // The divider spans from 3dp past the stats row's start to 5dp from the parent
                    // end, 6dp below the stats row.
                    start.linkTo(stats.start, margin = 3.dp)
                    end.linkTo(parent.end, margin = 5.dp)
                    width = Dimension.fillToConstraints
                    top.linkTo(stats.bottom, margin = 6.dp)
                }
        )
        
        // 打赏
        Row (
            modifier = Modifier.constrainAs(rewardRef) {
                start.linkTo(divider.start)
                end.linkTo(divider.end, margin = 10.dp)
                top.linkTo(divider.bottom, margin = 12.dp)
                bottom.linkTo(parent.bottom, margin = 15.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ){
            // An empty avatarList becomes null, so null means "no avatars to show" whether the
            // list is missing or empty.
            val imageUrlList = reward?.avatarList?.let { if (it.isEmpty()) null else it }
            // With no reward object at all, only the fixed no-reward text is shown and the rest of
            // the row is skipped.
            if (reward == null){
                Text(
                    text = "本月暂无打赏",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.text1)
                )
            } else {
                if (imageUrlList != null){
                    Box(
                        modifier = Modifier.padding(end = 5.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only the first three avatars are drawn. Each is offset 12dp further
                        // right inside the same Box: index 0 at 0dp, 1 at 12dp, 2 at 24dp. At 20dp
                        // wide, neighbours overlap by 8dp, and later ones draw on top.
                        for (index in imageUrlList.indices) {
                            if (index < 3) {
                                // 捐赠头像
                                CoilImage(
                                    modifier = Modifier
                                        .padding(start = (12 * index).dp)
                                        .size(20.dp)
                                        .clip(CircleShape),
                                    url = imageUrlList[index],
                                    placeholder = R.drawable.default_avatar_community
                                )
                            }
                        }
                    }

                }
                // The title suffix ends in a character made from an integer code. The code differs
                // between the user's own profile and another user's profile.
                val titleStr: String = if (isUserSelf) {
                    "本月打赏了" + (25105).toChar()
                } else {
                    "本月打赏了" + (20182).toChar()
                }
                // The summary text is built only when avatars exist. Otherwise it is empty while
                // the row still renders.
                val str = if (imageUrlList != null) {
                    // Names longer than 8 characters are cut to their first 7. For example, a
                    // 10-character name keeps 7 and an 8-character name is kept whole. The name is
                    // followed by rewordSize, "人" and the title suffix.
                    if ((reward.nickName?.length ?: 0) > 8)
                        reward.nickName?.substring(0, 7) + "" + reward.rewordSize + "人" + titleStr
                    else
                        reward.nickName + "" + reward.rewordSize + "人" + titleStr
                } else {
                    ""
                }
                Text(
                    text = str,
                    color = colorResource(id = R.color.text1),
                    fontSize = 12.sp
                )
                // The weighted Spacer pushes the "more" link to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // The link and its arrow appear only when there are reward avatars. A tap goes to
                // RewardClickAction.
                if (imageUrlList != null){
                    Row (
                        modifier = Modifier.clickable {
                            RewardClickAction(clickEvent)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = "",
                            fontSize = 11.sp,
                            color = colorResource(id = R.color.text4)
                        )
                        // The arrow is tinted text_grey1 through a ColorFilter instead of using
                        // the drawable's own colour.
                        Image(
                            painter = painterResource(id = R.drawable.arrow),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 5.dp, top = 1.dp)
                                .width(5.dp)
                                .height(7.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_grey1))
                        )
                    }
                }

            }
        }
    }
}

/**
 * 主页
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("KtWarning")
@Composable
fun CommunityListCard(pageState: MyProfileVM.UiState, clickEvent: MyProfileFragment.ClickEvents?, isUserSelf: Boolean){
    // The entries only fix the tab count: two tabs on the user's own profile (posts and comments)
    // and one otherwise. The pager's page count comes from this list's size.
    val list = if(isUserSelf) listOf("","") else listOf("")
    // The PagerState is remembered across recompositions and starts on page 0. Both the tab row
    // and the pager below read it.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) { list.size }
    // The coroutine scope is tied to this composable's lifetime, so a scroll started from a tab
    // click is cancelled if the card leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 8.dp)
            .background(
                color = colorResource(id = R.color.card_bg2),
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Tab
            list.forEachIndexed { index, title ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Box(
                        modifier = Modifier
                            .height(36.dp)
                            .clickable {
                                // The tab switch is tracked only when a different tab is tapped.
                                // The flag is true for the second (comments) tab.
                                if (pagerState.currentPage != index){
                                    CommunityTracker.switchProfileTab(index == 1)
                                }
                                // Scrolling the pager has to run inside a coroutine, so it is
                                // launched in the remembered scope rather than called directly
                                // from the click handler.
                                coroutineScope.launch {
                                    ScrollToPageAction(pagerState, index)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ){
                        // The tab colour follows pagerState.currentPage, so it also updates when
                        // the user swipes the pager. The current tab is text_red1 on the user's
                        // own profile and text1 otherwise. Other tabs are text4.
                        Text(
                            text = title,
                            color = colorResource(
                                id = if (pagerState.currentPage == index){
                                    if(isUserSelf) R.color.text_red1 else R.color.text1
                                }else R.color.text4
                            ),
                            fontSize = 13.sp
                        )
                    }
                    // The red underline appears under the current tab only on the user's own
                    // profile.
                    if (pagerState.currentPage == index && isUserSelf){
                        Box(
                            modifier = Modifier
                                .size(20.dp, 4.dp)
                                .background(color = colorResource(id = R.color.red1))
                        )
                    }
                }

            }
        }
        // 分割线
        Divider(
            modifier = Modifier,
            color = colorResource(id = R.color.transverse_line),
            thickness = 0.5.dp
        )

        // page
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box takes the remaining height through weight(1f). Only Normal shows the pager.
            // NoData shows a text line, Error shows a retry page, and any other status leaves the
            // area empty.
            when(pageState.pageStatus) {
                PageStatus.Normal ->
                    ListHorizontalPager(list, pagerState, pageState, clickEvent)
                PageStatus.NoData ->
                    Text(text = "", fontSize = 12.sp, color = colorResource(id = R.color.text4))
                PageStatus.Error -> {
                    // Retry is tracked first, then reloadProfile is asked for. With a null
                    // clickEvent only the tracking runs.
                    ErrorPage(
                        onClick = {
                            CommunityTracker.clickProfileRetry()
                            clickEvent?.reloadProfile()
                        }
                    )
                }
                else -> {}
            }
        }
        
    }
}

/**
 * Maps pager pages to lists: page 0 shows posts and page 1 shows comments. Any other index renders
 * nothing. The page count comes from the shared PagerState, so a one-tab profile never reaches
 * page 1.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ListHorizontalPager(titles: List<String>, pagerState: PagerState, pageState: MyProfileVM.UiState, clickEvent: MyProfileFragment.ClickEvents?) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        when (page) {
            0 -> {
                CommunityThreadList(pageState, clickEvent)
            }
            1 -> {
                CommunityCommentList(pageState, clickEvent)
            }
        }

    }
}


/**
 * 帖子
 */
@Composable
fun CommunityThreadList(pageState: MyProfileVM.UiState, clickEvent: MyProfileFragment.ClickEvents?){
    // An empty topic list shows the no-data page in place of the LazyColumn.
    if (pageState.topicList.isEmpty()){
        ErrorPage(desc = "", image = R.mipmap.no_data)
    } else {
        val list = pageState.topicList
        LazyColumn (
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ){
            // Each row's key comes from ThreadItemKey using its index and item. The row content
            // comes from ThreadListItemLambda, which returns a function that is then called with
            // the item scope and index.
            items(
                count = list.size,
                key = { ThreadItemKey(it, list[it]) }
            ) { index ->
                ThreadListItemLambda(list, pageState)(this, index)
            }
            // 加载更多
            this.item(
                key = "CommunityThreadListLoadMore"
            ) {
                // A final item with a fixed key is always added after the posts. Its content comes
                // from ThreadListItemContent and is called with the item scope.
                ThreadListItemContent(
                    pageState,
                    clickEvent
                )(this)
            }
        }
    }

}

/**
 * 评论
 */
@Composable
fun CommunityCommentList(pageState: MyProfileVM.UiState, clickEvent: MyProfileFragment.ClickEvents?){
    // Same structure as the post list, applied to commentList: no-data page when empty, keyed
    // rows, then a trailing item with a fixed key.
    if (pageState.commentList.isEmpty()){
        ErrorPage(desc = "", image = R.mipmap.no_data)
    } else {
        val list = pageState.commentList
        LazyColumn (
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ){
            // CommentItemKey gives each row its key. CommentListItemLambda gets clickEvent too, so
            // its rows can forward taps.
            items(
                count = list.size,
                key = { CommentItemKey(it, list[it]) }
            ) { index ->
                CommentListItemLambda(list, pageState, clickEvent)(this, index)
            }

            // 加载更多
            this.item(
                key = "CommunityCommentListLoadMore"
            ) {
                CommentListItemContent(
                    pageState,
                    clickEvent
                )(this)
            }
        }
    }

}

/**
 * item 评论
 */
@Composable
fun CommentItemView(item: ForumUserCommentListVo, isShowDiv: Boolean = true, clickEvent: MyProfileFragment.ClickEvents?){
    // Tapping anywhere in the comment block opens reply details with the topic id, a root id and
    // the comment's own id.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 13.dp, end = 13.dp, top = 20.dp)
            .clickable {
                // A rootId of "0" or null counts as having no root, so the comment's own id is
                // used in its place. For example, rootId "0" with commentId "55" passes "55",
                // while rootId "12" passes "12".
                clickEvent?.openReplyDetails(
                    item.topicInfo?.topicId,
                    item.commentInfo?.rootId.let {
                        if (it == "0") null else it
                    } ?: item.commentInfo?.commentId,
                    item.commentInfo?.commentId
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // 评论内容
        Text(
            text = item.commentInfo?.content ?: "",
            modifier = Modifier
                .fillMaxWidth(),
            color =  if (item.commentInfo?.status == 0)
                colorResource(id = R.color.text1)
            else
                colorResource(id = R.color.text4),
            fontSize = 15.sp
        )
        // 帖子标题
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp, top = 7.dp)
                .clip(
                    RoundedCornerShape(3.dp)
                )
                .background(color = colorResource(id = R.color.card_bg4))
                .padding(vertical = 6.dp, horizontal = 10.dp)
        ){
            // The title has its own click handler, which opens topic details, instead of the reply
            // details opened by the outer Column. The same "0"-or-null root fallback to commentId
            // applies.
            Text(
                text = item.topicInfo?.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        clickEvent?.openTopicDetails(
                            item.topicInfo?.topicId,
                            item.commentInfo?.rootId.let {
                                if (it == "0") null else it
                            } ?: item.commentInfo?.commentId
                        )
                    },
                color = colorResource(id = R.color.text2),
                fontSize = 14.sp
            )
        }


        // 底部时间
        Text(
            text = item.commentInfo?.time ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp, top = 15.dp),
            color = colorResource(id = R.color.text4),
            fontSize = 12.sp
        )
        // isShowDiv defaults to true. Callers pass false to drop the bottom divider, for example
        // after the last item.
        if (isShowDiv){
            // 分割线
            Divider(
                modifier = Modifier,
                color = colorResource(id = R.color.transverse_line),
                thickness = 0.5.dp
            )
        }
    }
}
