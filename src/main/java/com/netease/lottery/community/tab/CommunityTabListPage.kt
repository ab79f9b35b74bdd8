/*
 * Renders one community tab page. A view model keyed by the tab type holds a list state, and that
 * state decides whether the page shows the feed, a loading spinner, an error page or an empty
 * page. The feed is a pull-to-refresh LazyColumn whose rows come from CommunityTabListContent. The
 * same file holds pieces those rows use: a header with a notice strip and channel tabs, a
 * two-option sort filter that changes pageState.tabId and then refreshes, a per-item dispatcher on
 * typeId, and a row of weekly rank cards. Only the tab whose index equals the parent's currentPage
 * attaches a lifecycle observer. That observer shares the list state, a coroutine scope and the
 * refresh callback.
 */
package com.netease.lottery.community.tab

import android.text.Html
import android.util.Log
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics2.GalaxyTracker
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.refreshlayout.PullRefreshLayout
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.CommunityTabModel
import com.netease.lottery.model.CommunityTabTitle
import com.netease.lottery.model.ForumIndexRankVo
import com.netease.lottery.model.Notice
import com.netease.lottery.model.TopicListModel
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tab页内容
 *
 * @param type Tab类型
 * @param index 对应Tab页的索引
 */
@Composable
fun CommunityTabListPage(type: String, index: Int, parentPageState: CommunityTabVM.PageState) {
    // Passing type as the key gives each tab type its own view model instance under the same
    // owner, so switching tabs does not mix their lists. The factory receives the type and the
    // parent page state so the view model can be built with them.
    val vm: CommunityTabListPageVM = viewModel(
        key = type,
        factory = CommunityTabListPageVMFactory(type, parentPageState)
    )
    // All branches below read this list state. It lives in the view model, so it outlives this
    // composable's recompositions.
    val pageState = vm.listState
    // remember has no keys, so the callback is built once, on the first composition, and keeps the
    // vm and pageState it captured then.
    val pageEvent = remember { CommunityTabListRefreshCallback(vm, pageState) }
    // The lifecycle owner and the composition-bound scope are captured here because the observer
    // created inside the effect needs both.
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // This boolean survives recomposition and is handed to the observer, so the observer can read
    // and set it across lifecycle events.
    val hasDelayedFirstDataLoad = remember { mutableStateOf(false) }

    // The observer is registered only while this tab is the current page. When the parent moves to
    // another index, the effect leaves composition and its dispose result runs.
    if (parentPageState.currentPage == index) {
        // Unit adds nothing to the keys, so the effect restarts only when redirectTab changes.
        // Each restart disposes the old observer and adds a new one. The block must end in a
        // DisposableEffectResult, which ObserverDisposableEffect provides.
        DisposableEffect(Unit, parentPageState.redirectTab) {
            val observer = CommunityTabListPageObserver(parentPageState, pageState, scope, hasDelayedFirstDataLoad, pageEvent)
            lifecycleOwner.lifecycle.addObserver(observer)
            ObserverDisposableEffect(lifecycleOwner, observer)
        }
    }
    // Content is centred so the spinner and the error pages sit in the middle. The feed fills the
    // whole box anyway.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bg0)),
        contentAlignment = Alignment.Center
    ) {
        // Branch order matters. A loaded model is shown even while refreshing, and the pull
        // indicator covers that case. For example, model present with status Error still shows the
        // old list. Model present with status NoData and isRefreshing true shows the spinner. No
        // model, not refreshing and any other status leaves the box empty.
        when {
            pageState.model != null && pageState.pageStatus != PageStatus.NoData -> {
                CommunityTabList(pageState, pageEvent)
            }

            pageState.isRefreshing -> {
                LoadingProgressView()
            }

            pageState.pageStatus == PageStatus.Error -> {
                ErrorPage {
                    // Retry records the tracker event first, then reuses the same refresh path as
                    // a pull.
                    CommunityTracker.retryCommunityData()
                    pageEvent.onRefresh()
                }
            }

            pageState.pageStatus == PageStatus.NoData -> {
                ErrorPage(desc = "暂无数据", image = R.mipmap.no_data)
            }
        }
    }
}

@Composable
fun CommunityTabList(
    pageState: CommunityTabListPageVM.ListState,
    pageEvent: CommunityTabListRefreshCallback
) {
    // The isRefreshing flag drives the pull indicator, so the spinner stays until the list state
    // reports the refresh is done.
    PullRefreshLayout(
        isRefreshing = pageState.isRefreshing,
        onRefresh = {
            pageState.isIndexAd = false
            CommunityTracker.pullRefreshCommunity()
            pageEvent.onRefresh()
        }) {
        // The scroll position comes from pageState.lazyListState. Because that state sits in the
        // view model, the position is kept when this tab is recomposed or revisited.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.bg0)),
            state = pageState.lazyListState
        ) {
            // CommunityTabListContent returns a block that takes a LazyListScope. It is invoked
            // with this LazyColumn's scope, so its items are added here.
            CommunityTabListContent(pageState, pageEvent)(this)
        }
    }
}

/**
 * 社区头部：通知与频道标签
 */
@Composable
fun CommunityHeaderItem(
    noticeList: List<Notice>?,
    tabs: List<CommunityTabTitle>,
    currentPage: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The header is 32dp tall. The notice takes all width left over by the weight, and the channel
    // tabs get a fixed 107dp on the right.
    Row(
        modifier = modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp)
            .fillMaxWidth()
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When there are no notices, an empty weighted box still takes the free width, so the tabs
        // stay pinned to the right edge.
        if (!noticeList.isNullOrEmpty()) {
            NoticeItem(noticeList, Modifier.weight(1f))
        } else {
            Box(modifier = Modifier.weight(1f))
        }
        // With no tabs, both the 5dp spacer and the tab strip are skipped, and the notice spans
        // the full row.
        if (tabs.isNotEmpty()) {
            Box(modifier = Modifier.width(5.dp))
            CommunityChannelTabs(tabs, currentPage, onTabSelected, Modifier.width(107.dp))
        }
    }
}

/**
 * 列表项：帖子或热榜
 */
@Composable
fun TopicListItem(
    item: TopicListModel,
    prev: TopicListModel?,
    next: TopicListModel?,
    pageState: CommunityTabListPageVM.ListState,
    pageEvent: CommunityTabListRefreshCallback,
    onItemChange: (TopicListModel) -> Unit = {}
) {
    // Only typeId "1" and "2" render anything; any other value produces no UI. For "1", the three
    // flags mean: the item has no predecessor and the list type is not "3"; the item has no
    // successor; the next item exists and is not typeId "2". For example, a "1" item followed by a
    // "2" item gets false for the last flag.
    when (item.typeId) {
        "1" -> CommunityThreadItem(
            item,
            prev == null && pageState.type != "3",
            next == null,
            next != null && next.typeId != "2",
            onItemChange
        )

        "2" -> HotListItem(item)
    }
}

/**
 * 榜单
 */
@Composable
internal fun RankList(model: CommunityTabModel) {
    // The row is a fixed 94dp tall. The reward column is always shown, and the second column is
    // chosen by whether the new-star list has entries.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp)
            .fillMaxWidth()
            .height(94.dp)
    ) {
        WeekRewardRankColumn(model.weekRewardRankList)
        Box(modifier = Modifier.width(8.dp))
        // A null or empty new-star list falls back to the weekly activity list. Each column then
        // splits the width equally by weight.
        if (!model.weekNewStarRankList.isNullOrEmpty()) {
            NewUserRankColumn(model.weekNewStarRankList)
        } else {
            WeekActivityRankColumn(model.weekActivityRankList)
        }
    }
}

/**
 * 通知 Item
 */
@Composable
private fun NoticeItem(noticeList: List<Notice>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val textColor = colorResource(R.color.text1)
    // Callers must pass a non-empty list. In the multi-notice branch the size is used as the
    // divisor in page % pageCount, so zero would fail there. Exactly one notice takes the static
    // branch.
    if (noticeList.size == 1) {
        // 单条无需滚动效果
        val notice = noticeList.getOrNull(0)
        Row(
            modifier = modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.card_bg2))
                .padding(horizontal = 10.dp)
                .clickable {
                    // The whole row, not just the text, is the click target for the single notice.
                    DefaultWebFragment.launchWithoutLink(
                        context,
                        null,
                        notice?.url
                    )
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            NoticeLeftIcons()
            HtmlText(
                text = notice?.notice.orEmpty(),
                textColor = textColor.toArgb(),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f)
            )
            NoticeRightArrow()
        }
    } else {
        // 多条时可以滚动
        val initialPage = Int.MAX_VALUE / 2 // 从一个大数开始
        val pageCount = noticeList.size
        // The start page is rounded down to a multiple of the notice count, so the first page
        // shows notice 0. For example, with 2 notices, 1073741823 % 2 = 1, so the pager starts at
        // 1073741822, and 1073741822 % 2 = 0.
        val pagerState = rememberPagerState(initialPage = initialPage - initialPage % pageCount) { Int.MAX_VALUE }

        // 获取生命周期所有者
        val lifecycleOwner = LocalLifecycleOwner.current

        // 自动滚动效果
        LaunchedEffect(key1 = noticeList.size, key2 = pagerState) {
            // The loop runs until the effect leaves composition. The resumed check happens before
            // the 8 second wait, so a step that began while resumed still advances once after the
            // wait.
            while (true) {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    delay(8000)
                    // Each step scrolls one page forward from the current page. Any exception is
                    // logged, and the loop pauses 1 second before the next check.
                    try {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    } catch (e: Exception) {
                        // 处理可能的动画异常
                        Log.e("NoticeItem", "轮播异常: ${e.message}", e)
                        delay(1000) // 出错时等待一段时间再继续
                    }
                } else {
                    // While the screen is below RESUMED, nothing scrolls. The state is polled once
                    // a second until it resumes.
                    delay(1000) // 页面不可见时检查频率
                }
            }
        }
        // Unlike the single-notice row, this row itself is not clickable. Each pager page carries
        // its own click target.
        Row(
            modifier = modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(R.color.card_bg2))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            NoticeLeftIcons()
            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) { page ->
                val notice = noticeList.getOrNull(page % pageCount)
                // page % pageCount maps the huge page index back into the list. For example, with
                // 3 notices, page 1073741824 shows notice 1.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp)
                        .clickable {
                            DefaultWebFragment.launchWithoutLink(context, null, notice?.url)
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    HtmlText(
                        text = notice?.notice.orEmpty(),
                        textColor = textColor.toArgb(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            NoticeRightArrow()
        }
    }
}

@Composable
private fun NoticeLeftIcons() {
    // The first icon keeps its own colours. The second, a vector title mark, is tinted with text1
    // so it follows the theme's text colour.
    Image(
        painter = painterResource(R.drawable.community_notice),
        contentDescription = "",
        modifier = Modifier.size(13.dp)
    )
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.community_notice_title_icon),
        contentDescription = "",
        modifier = Modifier
            .padding(start = 5.dp)
            .size(width = 26.dp, height = 13.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.text1))
    )
}

@Composable
private fun NoticeRightArrow() {
    // The arrow is tinted grey1 and is purely decorative; clicks are handled by the surrounding
    // row or page.
    Image(
        painter = painterResource(R.drawable.arrow),
        contentDescription = "",
        modifier = Modifier.size(8.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.grey1))
    )
}

/**
 * 用于呈现HTML文本的Compose组件
 * 使用Android TextView实现
 */
@Composable
private fun HtmlText(
    text: String,
    textColor: Int,
    modifier: Modifier = Modifier
) {
    // The TextView is created once by the factory. update runs again whenever text or textColor
    // change, re-parsing the HTML each time. This fromHtml overload with FROM_HTML_MODE_COMPACT
    // needs API level 24 or newer.
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = {
            // 设置文字颜色
            it.setTextColor(textColor)
            // 设置HTML文本
            it.text = Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    )
}

/**
 * 频道标签页
 */
@Composable
private fun CommunityChannelTabs(
    tabs: List<CommunityTabTitle>,
    currentPage: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each tab gets an equal share of the strip's width. The 2dp inner padding leaves a rim of the
    // selector background around the highlighted tab.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.community_selector_bg))
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list index is both what onTabSelected receives and what is compared with
        // currentPage. The tab order must therefore match the parent's page order.
        tabs.forEachIndexed { index, tab ->
            Box(
                modifier = Modifier
                    .weight(1f) // 每个Tab等宽
                    .fillMaxHeight() // 高度填充父容器
                    .clip(RoundedCornerShape(6.dp))
                    .background(colorResource(if (currentPage == index) R.color.card_bg2 else com.netease.loginapi.R.color.transparent))
                    .clickable { onTabSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tab.name.orEmpty(),
                    color = colorResource(if (currentPage == index) R.color.text_red1 else R.color.text2),
                    fontSize = 13.sp,
                    fontWeight = if (currentPage == index) FontWeight.Medium else FontWeight.Normal
                )
            }
        }
    }
}

/**
 * 帖子筛选项
 */
@Composable
internal fun FilterItem(pageState: CommunityTabListPageVM.ListState, pageEvent: CommunityTabListRefreshCallback) {
    // The filter shows two options bound to pageState.tabId values "1" and "2". A click sets the
    // value and refreshes, even if that option is already selected.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                .background(colorResource(R.color.card_bg2)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, top = 14.dp, bottom = 10.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.bg0))
                    .padding(1.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "最新发布",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(if (pageState.tabId == "1") R.color.card_bg2 else com.netease.loginapi.R.color.transparent))
                        .padding(horizontal = 10.dp, vertical = 1.dp)
                        .clickable {
                            // tabId is assigned before onRefresh is called, so anything reading
                            // pageState during that call already sees the new value.
                            pageState.tabId = "1"
                            pageEvent.onRefresh()
                        },
                    color = colorResource(if (pageState.tabId == "1") R.color.text_red1 else R.color.text4),
                    fontSize = 11.sp
                )
                Text(
                    text = "最新回复",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(if (pageState.tabId == "2") R.color.card_bg2 else com.netease.loginapi.R.color.transparent))
                        .padding(horizontal = 10.dp, vertical = 1.dp)
                        .clickable {
                            // The same order applies here: the state change comes first, then the
                            // refresh.
                            pageState.tabId = "2"
                            pageEvent.onRefresh()
                        },
                    color = colorResource(if (pageState.tabId == "2") R.color.text_red1 else R.color.text4),
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * 周奖励榜单
 */
@Composable
private fun RowScope.WeekRewardRankColumn(rankList: List<ForumIndexRankVo>?) {
    // The context is read during composition because the click lambdas need it to open a profile.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .paint(
                painterResource(R.drawable.community_week_reward_rank_list_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(start = 8.dp, top = 20.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list renders an empty card. Index 0 and 1 get their own badges, and every later
        // index reuses the third badge.
        rankList?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable {
                        // Every rank click sends two tracker events and then opens the profile for
                        // that row's userId, in that order.
                        GalaxyTracker.logEvent("communityV2", "榜单-用户")
                        CommunityTracker.openRankUser(item.userId)
                        MyProfileFragment.start(context, item.userId)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    CoilImage(
                        url = item.avatar.orEmpty(),
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .border(0.5.dp, color = colorResource(R.color.orange), CircleShape),
                        placeholder = R.drawable.default_avatar_community
                    )
                    // The badge is drawn after the avatar in a TopStart box. The negative offset
                    // pushes it up and left so it overlaps the avatar's corner.
                    Image(
                        painterResource(
                            when (index) {
                                0 -> R.drawable.community_week_reward_rank_list_no1
                                1 -> R.drawable.community_week_reward_rank_list_no2
                                else -> R.drawable.community_week_reward_rank_list_no3
                            }
                        ), contentDescription = "",
                        modifier = Modifier
                            .size(10.dp)
                            .offset(x = (-2).dp, y = (-3.5).dp)
                    )
                }
                // The nickname takes the remaining width through the weight and is cut to one line
                // with an ellipsis. The value and its unit always stay visible.
                Text(
                    text = item.nickname.orEmpty(),
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .weight(1f),
                    color = colorResource(R.color.text1),
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = item.rankValue.orEmpty(),
                    color = colorResource(R.color.text_orange),
                    fontFamily = FontFamily(Font(R.font.oswald_medium)),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Only the reward column appends this unit suffix after the value. It is nudged
                // down 1.5dp to line up with the larger number.
                Text(
                    text = " 次",
                    modifier = Modifier.padding(top = 1.5.dp),
                    color = colorResource(R.color.text_orange),
                    fontSize = 8.sp,
                    fontFamily = FontFamily(Font(R.font.oswald_medium))
                )
            }
        }
    }
}

/**
 * 新人榜单
 */
@Composable
private fun RowScope.NewUserRankColumn(rankList: List<ForumIndexRankVo>?) {
    // This column has the same layout as the reward column. It differs in background, badge images
    // and value colour, and it has no unit suffix.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .paint(
                painterResource(R.drawable.community_new_user_rank_list_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(start = 8.dp, top = 20.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        rankList?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable {
                        GalaxyTracker.logEvent("communityV2", "榜单-用户")
                        CommunityTracker.openRankUser(item.userId)
                        MyProfileFragment.start(context, item.userId)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    CoilImage(
                        url = item.avatar.orEmpty(),
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .border(0.5.dp, color = colorResource(R.color.orange), CircleShape),
                        placeholder = R.drawable.default_avatar_community
                    )
                    // The badge images here are the same ones WeekActivityRankColumn uses. They
                    // are sized 14 by 9dp, not the 10dp square used for reward badges.
                    Image(
                        painterResource(
                            when (index) {
                                0 -> R.drawable.community_week_activity_rank_list_no1
                                1 -> R.drawable.community_week_activity_rank_list_no2
                                else -> R.drawable.community_week_activity_rank_list_no3
                            }
                        ), contentDescription = "",
                        modifier = Modifier
                            .size(width = 14.dp, height = 9.dp)
                            .offset(x = (-2).dp, y = (-3.5).dp)
                    )
                }
                Text(
                    text = item.nickname.orEmpty(),
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .weight(1f),
                    color = colorResource(R.color.text1),
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = item.rankValue.orEmpty(),
                    color = colorResource(R.color.text_brown),
                    fontFamily = FontFamily(Font(R.font.oswald_medium)),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * 周活跃榜单
 */
@Composable
private fun RowScope.WeekActivityRankColumn(rankList: List<ForumIndexRankVo>?) {
    // This is the fallback second card when the new-star list is empty. It shows its values in
    // red.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .paint(
                painterResource(R.drawable.community_week_activity_rank_list_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(start = 8.dp, top = 20.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        rankList?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable {
                        GalaxyTracker.logEvent("communityV2", "榜单-用户")
                        CommunityTracker.openRankUser(item.userId)
                        MyProfileFragment.start(context, item.userId)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    CoilImage(
                        url = item.avatar.orEmpty(),
                        modifier = Modifier
                            .size(14.dp)
                            .clip(CircleShape)
                            .border(0.5.dp, color = colorResource(R.color.orange), CircleShape),
                        placeholder = R.drawable.default_avatar_community
                    )
                    Image(
                        painterResource(
                            when (index) {
                                // Badge choice follows the same rule as the other cards: indexes 0
                                // and 1 get their own images, and everything after uses the third.
                                0 -> R.drawable.community_week_activity_rank_list_no1
                                1 -> R.drawable.community_week_activity_rank_list_no2
                                else -> R.drawable.community_week_activity_rank_list_no3
                            }
                        ), contentDescription = "",
                        modifier = Modifier
                            .size(width = 14.dp, height = 9.dp)
                            .offset(x = (-2).dp, y = (-3.5).dp)
                    )
                }
                Text(
                    text = item.nickname.orEmpty(),
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .weight(1f),
                    color = colorResource(R.color.text1),
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = item.rankValue.orEmpty(),
                    color = colorResource(R.color.text_red1),
                    fontFamily = FontFamily(Font(R.font.oswald_medium)),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
