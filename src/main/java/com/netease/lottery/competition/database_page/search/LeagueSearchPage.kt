/*
 * Renders the league search screen: a search bar, then either a retry page on error or football
 * and basketball tabs over a two-page pager of results. The pager, the tab bar and the page
 * state's type index are kept in step through LaunchedEffects. Each one reports the active type
 * back through onTypeChange. Queries typed into the bar go out through onSearch, and results are
 * read back from the page state's football and basketball results. Swipes between pages are
 * tracked separately from tab taps by a flag that is set when a drag starts and consumed when the
 * page changes.
 */
package com.netease.lottery.competition.database_page.search

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.model.LeagueResult
import com.netease.lotterynews.R

/**
 * 联赛搜索页面
 * @param mPageState 页面状态
 * @param onSearch 搜索
 * @param onBack 返回
 * @param onSearchClear 清空搜索
 * @param onTypeChange 类型切换
 * @param onLeagueItemClick 联赛点击
 * */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("KtWarning")
@Composable
fun LeagueSearchPage(
    mPageState: LeagueSearchVM.PageState,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    onSearchClear: () -> Unit,
    onTypeChange: (Int) -> Unit,
    onLeagueItemClick: (Int, Int) -> Unit
) {

    // 当前分页
    var mCurrentTabIndex by remember { mPageState.mTypeIndex }
    // 分页状态
    val pagerState = rememberPagerState(if (mCurrentTabIndex == 0) 0 else 1) { 2 }
    // 搜索内容
    val searchText = rememberSaveable("LeagueSearchPage") { mutableStateOf("") }
    // 是否正在拖动分页
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // 是否由用户滑动切换
    var userSwiped by remember { mutableStateOf(false) }

    // Restarts each time the drag state flips, but only the start of a drag sets the flag. The
    // next page change is then counted as a swipe and not as a tab tap.
    LaunchedEffect(isDragged) {
        if (isDragged) {
            userSwiped = true
        }
    }

    // Also runs on first composition with the initial page, so the starting type is reported once.
    // On a tab tap, onTypeChange is reached from the tab handler and again here once the pager's
    // current page moves.
    LaunchedEffect(pagerState.currentPage) {
        // Only swipes are tracked here; a tab tap animates the pager without a drag, so userSwiped
        // stays false. The flag is reset so a later programmatic scroll is not counted.
        if (userSwiped) {
            // 埋点
            SearchTracker.trackSwitchTab(
                if (pagerState.currentPage == 0) "football"
                else "basketball")
            userSwiped = false
        }
        if (pagerState.currentPage == 0) {
            onTypeChange(0)
        } else {
            onTypeChange(1)
        }
    }

    // mCurrentTabIndex delegates to the remembered type-index object from the page state, so
    // writes from the tab bar land in that object. On first composition this scrolls to the page
    // the pager already starts on, so nothing moves.
    LaunchedEffect(mCurrentTabIndex) {
        if (mCurrentTabIndex == 0) {
            pagerState.animateScrollToPage(0)
        } else {
            pagerState.animateScrollToPage(1)
        }
    }

    // The first background fills the status-bar inset with card_bg2. The padding then shrinks the
    // area, so bg0 covers only the content below it.
    BasePage {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.card_bg2))
                .hcStatusBarsPadding()
                .background(colorResource(R.color.bg0))
        ) {
            // 搜索页头部
            SearchBar(
                pageStatus = mPageState,
                onSearch = onSearch,
                onBack = onBack,
                onSearchClear = onSearchClear,
                searchText = searchText
            )

            // Loading is handled by the else branch, so the area under the bar is blank while a
            // search runs. The spinner in the search button is the only progress sign.
            when (mPageState.mLoadStatus) {
                PageStatus.Init -> {}
                PageStatus.Error -> {
                    // 错误占位页
                    ErrorPage(
                        backgroundColor = Color(0xFFFFFFFF),
                        desc = null,
                        buttonText = "点击屏幕，重新加载",
                        buttonColor = Color(0xFFCCCCCC),
                        image = R.mipmap.network_error,
                    ) {
                        // 刷新加载
                        // Retries with the current query. The Done action and the search
                        // button never send an empty query.
                        onSearch(searchText.value)
                    }
                }
                // A missing result counts as 0 hits, so a tab reads, for example, "足球(0)" before
                // any football result arrives.
                PageStatus.Normal -> {
                    // 足球搜索数量
                    val mFootBallSearchCount = mPageState.mFootballSearchResult.value?.totalHits ?: 0
                    // 篮球搜索数量
                    val mBasketBallSearchCount = mPageState.mBasketballSearchResult.value?.totalHits ?: 0

                    // Tab标题
                    TabBar(
                        currentTab = mCurrentTabIndex,
                        footBallCounts = mFootBallSearchCount,
                        basketBallCounts = mBasketBallSearchCount,
                        onTabChange = {
                            mCurrentTabIndex = it
                            onTypeChange(it)
                        },
                    )
                    // 搜索页内容
                    HorizontalPager(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        SearchResultPage(
                            mPageState = mPageState,
                            onLeagueItemClick = onLeagueItemClick,
                            type = page
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows either a no-data placeholder or a rounded card listing each result, passing the row index
 * and the click callback down to each item.
 */
@Composable
fun ListPage(
    dataList: List<LeagueResult>?, // 列表数据源
    onLeagueItemClick: (Int, Int) -> Unit // 联赛 item 点击事件
) {
    // 无数据 或者 数据源为空
    if (dataList == null || dataList.isEmpty()) {
        // A null list and an empty list both land here, so callers need not tell "not loaded"
        // apart from "no hits".
        ErrorPage(backgroundColor = colorResource(R.color.bg0), desc = "暂无搜索结果", image = R.mipmap.no_data)
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Padding comes before clip and background, so the card is inset 10dp on every side
            // with 8dp corners.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp).fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(colorResource(R.color.card_bg2)),
            ) {
                // item 构建
                items(dataList.size) {
                    // Rows are addressed by position, so dataList must not change size between the
                    // count being read and the item being built.
                    LeagueResultItem(
                        item = dataList[it],
                        index = it,
                        onLeagueItemClick = onLeagueItemClick
                    )
                }
            }
        }
    }
}
/**
 * Draws the back button, the text field with its clear icon and the search button. It owns focus
 * and keyboard handling, while the query text itself is held by the caller's searchText state.
 */
@Composable
fun SearchBar(
    pageStatus: LeagueSearchVM.PageState,
    onSearch: (String) -> Unit,
    onBack: () -> Unit = {},
    onSearchClear: () -> Unit,
    searchText: MutableState<String>
) {
    // The key is a constant, so one FocusRequester lives for as long as the bar stays in
    // composition.
    val focusRequester = remember("LeagueSearchPage") { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // 加载中清除焦点
    if (pageStatus.mLoadStatus == PageStatus.Loading) {
        // Runs in the composition body, so focus is cleared, and the keyboard closed, on every
        // recomposition while the status stays Loading.
        focusManager.clearFocus()
    }

    // 搜索内容为空时获取焦点
    if (searchText.value.isEmpty()) {
        // The effect sits inside the if, so it leaves composition when text appears and enters
        // again when the field is emptied. Clearing the text therefore asks for focus again, while
        // a constant key keeps it from repeating while the field stays empty.
        LaunchedEffect("LeagueSearchPage") {
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(colorResource(R.color.card_bg2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 24dp hit box centres the back icon and forwards the tap to onBack.
        Box(
            modifier = Modifier
                .padding(start = 10.dp, end = 5.dp)
                .size(24.dp)
                .clickable {
                    onBack.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            // An empty description is passed.
            Image(
                painter = painterResource(id = R.drawable.back_no_1),
                contentDescription = ""
            )
        }
        // 搜索框
        Row(
            modifier = Modifier
                .padding(end = 12.dp)
                .weight(1f)
                .height(36.dp)
                .clip(RoundedCornerShape(17.dp))
                .background(colorResource(R.color.card_bg3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 放大镜
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.icon_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 13.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.icon1))
            )
            // 搜索文字
            BasicTextField(
                value = searchText.value,
                onValueChange = {
                    // 去除首尾空白，最多 10 个字符
                    searchText.value =
                        it.trim().take(10)
                },
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 1.dp)
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = colorResource(R.color.text1), fontSize
                = 14.sp),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // 搜索
                        if (searchText.value.isNotEmpty()) {
                            // Tracking comes before onSearch, so the submitted text is logged even
                            // if the search then fails.
                            SearchTracker.trackSubmitSearch(searchText.value)
                            onSearch.invoke(searchText.value)
                        }
                        // 关闭键盘
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(R.color.main_red)),
                decorationBox = { innerTextField ->
                    Box {
                        // The hint is drawn in the same Box under the real text field and only
                        // while the value is empty.
                        if (searchText.value.isEmpty()) {
                            Text("输入联赛名称查找", color = colorResource(R.color.text4), fontSize = 14.sp)
                        }

                        // innerTextField must be called exactly once inside the decoration box, or
                        // the editable text is not shown.
                        innerTextField()
                    }
                }
            )
            // 消除
            if (searchText.value.isNotBlank()) {
                // Each edit is trimmed, so a non-blank value is also non-empty here. For example,
                // pasting "  Premier League Cup " stores "Premier Le", and the icon shows.
                Image(
                    painter = painterResource(id = R.drawable.icon_delete),
                    contentDescription = "清空",
                    modifier = Modifier
                        .clickable {
                            // Order: track, empty the local text, then tell the caller. Emptying
                            // the text also makes the focus effect above request focus again.
                            SearchTracker.trackClearSearch()
                            searchText.value = ""
                            onSearchClear()
                        }
                        .padding(start = 10.dp, top = 10.dp, end = 18.dp, bottom = 10.dp)
                        .size(16.dp)
                )
            }

        }
        // 搜索
        Box(
            modifier = Modifier
                .padding(end = 18.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(14.dp))
                .clickable {
                    // An empty query does nothing: no tracking and no search.
                    if (searchText.value.isEmpty()) {
                        return@clickable
                    }
                    // 搜索
                    if (searchText.value.isNotEmpty()) {
                        SearchTracker.trackSubmitSearch(searchText.value)
                        onSearch.invoke(searchText.value)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The spinner box is 32dp wide, the same width as the text below, so the button does
            // not change size when loading starts or ends.
            if (pageStatus.mLoadStatus == PageStatus.Loading) {
                Box(
                    modifier = Modifier.width(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingProgressView(
                        modifier = Modifier.size(15.dp),
                        color = colorResource(R.color.text4),
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // Grey text4 marks the button as having nothing to submit; text1 is used once a
                // query exists.
                Text(
                    "搜索",
                    color = colorResource(if (searchText.value.isNotEmpty()) R.color.text1 else
                        R.color.text4),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .width(32.dp)
                )
            }
        }
    }
}
/**
 * Draws two equal-spread tabs with their hit counts over a thin bottom line. A tap only calls
 * onTabChange; highlighting follows currentTab.
 */
@Composable
fun TabBar(
    currentTab: Int,
    footBallCounts: Int? = 0,
    basketBallCounts: Int? = 0,
    onTabChange: (Int) -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(colorResource(R.color.card_bg2))
            .padding(horizontal = 20.dp)
    ) {
        // The basketball tab's ref is named baseBall; it is used only for layout.
        val (footBall, baseBall, line) = createRefs()

        // The Spread chain places both tabs across the padded width with equal gaps.
        createHorizontalChain(footBall, baseBall, chainStyle = ChainStyle.Spread)

        // 底线
        Divider(
            modifier = Modifier
                .constrainAs(line) {
                    // Only the bottom is linked, so the 0.5dp line sits along the bar's bottom
                    // edge.
                    bottom.linkTo(parent.bottom)
                },
            color = colorResource(R.color.transverse_line),
            thickness = 0.5.dp,
        )

        // 足球
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = colorResource(if (currentTab == 0) R.color.red1 else com.netease.loginapi.R.color.transparent))
                .padding(start = 6.dp, top = 5.dp, end = 6.dp, bottom = 7.dp)
                .constrainAs(footBall) {
                    // This link and the one on the basketball tab repeat the chain's own pairing
                    // of the two tabs.
                    end.linkTo(baseBall.start)
                }
                .clickable { onTabChange(0) },
            contentAlignment = Alignment.Center) {
            // A null count is interpolated as "null"; LeagueSearchPage always passes non-null
            // totals.
            Text(
                text = "足球($footBallCounts)",
                fontSize = 13.sp,
                color = colorResource(if (currentTab == 0) R.color.text5 else R.color.text1)
            )
        }
        // 篮球
        Box(
            modifier = Modifier
                .height(30.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = colorResource(if (currentTab == 1) R.color.red1 else com.netease.loginapi.R.color.transparent))
                .padding(start = 6.dp, top = 5.dp, end = 6.dp, bottom = 7.dp)
                .constrainAs(baseBall) {
                    // Unlike the football tab, this box has a fixed 30dp height.
                    start.linkTo(footBall.end)
                }
                .clickable { onTabChange(1) },
            contentAlignment = Alignment.Center) {
            // The text colour switches on currentTab == 0, while the background above switches on
            // currentTab == 1.
            Text(
                text = "篮球($basketBallCounts)",
                fontSize = 13.sp,
                color = colorResource(if (currentTab == 0) R.color.text1 else R.color.text5)
            )
        }
    }
}
