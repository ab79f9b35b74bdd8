/*
 * Builds a sports database screen in Compose from one shared DatabaseListPageVM.PageState.
 * DatabaseListPage picks between the list, a loading view, an error page and a no-data text.
 * DatabaseList stacks an optional today's-matches grid and a league section inside a
 * pull-to-refresh outer LazyColumn. The league section has category tabs that set
 * pageState.mCategory, and CategoryDetail keeps a country column and a competition grid in step in
 * both directions. Scroll states are kept per categoryId in pageState's maps, and the outer list's
 * measured height is written to rightHeight so the league section can size itself to the viewport.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.BaseCompose
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.LoadingProgressView
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.refreshlayout.PullRefreshLayout
import com.netease.lottery.model.Category
import com.netease.lottery.model.Competition
import com.netease.lottery.model.Country
import com.netease.lottery.widget.theme.HCImage
import com.netease.lotterynews.R
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Two-pane body of one category: tapping a country scrolls the grid, and scrolling the grid moves
 * and highlights the matching country. A country's range is treated as a span of indices into
 * category.competitionList, the same indices the grid uses for its items.
 */
@Composable
private fun CategoryDetail(
    pageState: DatabaseListPageVM.PageState,
    category: Category,
    onCountryClick: (Country) -> Unit,
    onCompetitionClick: (Competition, channelType: String) -> Unit
) {
    val scope = rememberCoroutineScope()

    // Stays IntSize.Zero until the label column is first measured. It is a key of the effect
    // below, so the collector restarts once a real size arrives and then re-reads the grid
    // position.
    var labelSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // The states are kept in pageState's maps by categoryId rather than with remember. Each
    // category gets one state the first time it is shown, and it is reused on every later switch
    // back to that category.
    val labelListState = pageState.labelListStateMap.getOrPut(category.categoryId) {
        LazyListState()
    }
    val gridState = pageState.gridListStateMap.getOrPut(category.categoryId) {
        LazyGridState()
    }
    // A null country list gives no label rows and a trailing spacer of 53 * (0 - 0) = 0dp.
    val countryList = category.countryList ?: emptyList()
    // Index of the highlighted label row. Its remember has no key, so the value is not reset when
    // the category changes. The restarted effect sets it from the grid's position instead.
    var countryIndex by remember {
        mutableStateOf(0)
    }
    // Keep the selected country label in sync with the scroll position of the grid
    LaunchedEffect(labelSize, category, labelListState, gridState) {
        // snapshotFlow emits the current first visible index at once and then again on every
        // change, so the highlight is correct right after a restart too.
        snapshotFlow {
            gridState.firstVisibleItemIndex
        }.collect { firstIndex ->
            if (labelSize.height > 0) {
                // This picks the country whose range holds the first visible grid item. For
                // example, range.first 5 with 4 entries covers indices 5 to 8, so a first index of
                // 7 selects it. When no range matches, index is -1 and neither the labels nor the
                // highlight change.
                val index = countryList.indexOfFirst {
                    firstIndex >= it.range.first && firstIndex < it.range.first + it.range.count()
                }
                if (index >= 0) {
                    // This puts the selected label at the top of the label column, then moves the
                    // highlight to it.
                    labelListState.scrollToItem(index)
                    countryIndex = index
                }
            }
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyColumn(
            Modifier
                .width(75.dp)
                .fillMaxHeight()
                .background(
                    color = colorResource(id = R.color.card_bg4)
                )
                .onSizeChanged {
                    labelSize = it
                },
            labelListState
        ) {
            // Each row is a 53dp box holding a 50dp clickable band. The 53dp step is the one the
            // trailing spacer is sized by.
            itemsIndexed(countryList) { index, item ->
                Box(
                    Modifier
                        .fillMaxSize()
                        .height(53.dp), contentAlignment = Alignment.Center
                ) {
                    Box(
                        Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .background(
                                color = if (index == countryIndex) colorResource(id = R.color.card_bg2)
                                else Color.Transparent
                            )
                            .clickable(onClick = {
                                val indexItemGridMap =
                                    countryList.indexOfFirst { tmp -> tmp.countryId == item.countryId }
                                scope.launch {
                                    // The grid is scrolled to the first item of the country's
                                    // range. The row index is looked up again by
                                    // countryId rather than using the clicked row's index.
                                    gridState.scrollToItem(countryList[indexItemGridMap].range.first)
                                    // This runs only after the grid scroll has finished. In
                                    // DatabaseList the callback then scrolls the outer list to its
                                    // last item, so the league section fills the screen.
                                    onCountryClick.invoke(countryList[indexItemGridMap])
                                }
                            }),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = item.nameZh.orEmpty(),
                            color = if (index == countryIndex) colorResource(id = R.color.color_text3)
                            else Color(0xFF89888B), fontSize = 12.sp,
                            modifier = Modifier.padding(start = 15.dp, end = 8.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // For example, with 10 countries and countryIndex 3 the spacer is 53 * 7 = 371dp tall.
            item {
                // Trailing space so the labels below the selected one can still be scrolled into view
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height((53 * (countryList.size - countryIndex)).dp)
                ) {

                }
            }
        }
        // The grid uses four fixed columns. Its item indices are the ones the country ranges and
        // the sync effect refer to.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = colorResource(id = R.color.card_bg2)
                ),
            gridState
        ) {
            val list = category.competitionList
            // A Competition takes one cell and any other entry spans the full row. Each
            // non-competition entry therefore starts its own row as a header, with the
            // competitions after it laid out four per row.
            items(
                items = list,
                span = { item ->
                    if (item is Competition) {
                        GridItemSpan(1)
                    } else {
                        GridItemSpan(maxLineSpan)
                    }
                }
            ) { item ->
                if (item is Competition) {
                    CategoryDetailItemFirstPosition(item, false, onCompetitionClick)
                } else {
                    CategoryDetailItemHeader(item)
                }
            }
        }

    }
}

/**
 * Scrolling body shown once data exists. The outer LazyColumn owns parentListState, which is
 * shared with the league section's country callback and with the back-to-top button.
 */
@Composable
fun DatabaseList(
    pageState: DatabaseListPageVM.PageState,
    onRefresh: () -> Unit,
    onCompetitionClick: (Competition, channelType: String) -> Unit
) {
    // Used to turn the outer list's pixel height into dp for rightHeight.
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val parentListState = pageState.parentListState
    // This is true once the current category's grid shows item 6 or later first. It reads
    // mCategory and that grid's state, so it recomputes when either one changes. It creates the
    // grid state if it is missing, with the same key CategoryDetail uses.
    val isBackToTop by remember {
        derivedStateOf {
            pageState.gridListStateMap.getOrPut(pageState.mCategory?.categoryId) {
                LazyGridState()
            }.firstVisibleItemIndex > 5
        }
    }
    // A pull-to-refresh first reports the event to ClickTracker, then calls onRefresh.
    PullRefreshLayout(false, onRefresh = {
        ClickTracker.reportPullRefresh()
        onRefresh.invoke()
    }, modifier = Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .onSizeChanged { parentSize ->
                        pageState.rightHeight = with(density) {
                            parentSize.height.toDp().value
                        }
                    }
                    .nestedScroll(object : NestedScrollConnection {
                        override fun onPreScroll(
                            available: Offset,
                            source: NestedScrollSource
                        ): Offset {
                            // A negative y is an upward drag. The outer list scrolls forward by as
                            // much as it can first, and the amount it used is returned as consumed
                            // in nested-scroll sign. So the header scrolls away before the inner
                            // grid or label column moves.
                            if (available.y < 0) {
                                return Offset(0f, -parentListState.dispatchRawDelta(-available.y))
                            }
                            // Downward drags are not taken here, so the inner lists scroll back
                            // first and the outer list only gets what they leave over.
                            return super.onPreScroll(available, source)
                        }
                    }),
                parentListState
            ) {
                // The today section is shown only when the list is non-empty and headIsShow is
                // set.
                if (pageState.mData?.todayCompetitionList != null && pageState.mData?.todayCompetitionList.orEmpty().isNotEmpty() && pageState.headIsShow) {
                    item {
                        TodayMatch(
                            list = pageState.mData?.todayCompetitionList.orEmpty(),
                            onCompetitionClick
                        )
                    }
                }
                if (pageState.mCategory != null) {
                    item {
                        LeagueList(
                            pageState,
                            pageState.rightHeight,
                            onCountryClick = {
                                scope.launch {
                                    // The league section is the last item whenever it exists, so
                                    // scrolling to the last index brings it to the top.
                                    parentListState.scrollToItem(parentListState.layoutInfo.totalItemsCount - 1)
                                }
                            },
                            onCompetitionClick = onCompetitionClick
                        )
                    }
                }
            }
            // The button floats over the bottom-right of the list and appears only while
            // isBackToTop holds.
            if (isBackToTop) {
                HCImage(
                    painter = painterResource(id = R.mipmap.ic_back_to_top),
                    contentDescription = null,
                    Modifier
                        .padding(end = 25.dp, bottom = 39.dp)
                        .size(44.dp)
                        .align(Alignment.BottomEnd)
                        .clickable(onClick = {
                            scope.launch {
                                // The outer list is scrolled to its current first visible item
                                // when the head is shown, otherwise to one before it, but never
                                // before the first item. Then the current category's grid is
                                // reset to its first item.
                                parentListState.scrollToItem(if (pageState.headIsShow) parentListState.firstVisibleItemIndex else (parentListState.firstVisibleItemIndex - 1).coerceAtLeast(0))
                                // This scrolls only the grid of the current category. The grids of
                                // other categories keep their positions.
                                pageState.gridListStateMap.getOrPut(
                                    pageState.mCategory?.categoryId
                                ) { LazyGridState() }.scrollToItem(0)
                            }
                        })
                )
            }
        }
    }
}

/**
 * Entry point for the screen. The default callbacks do nothing, so it can be shown without
 * handlers.
 */
@Composable
fun DatabaseListPage(
    pageState: DatabaseListPageVM.PageState,
    onRefresh: () -> Unit = {},
    onCompetitionClick: (Competition, channelType: String) -> Unit = { _, _ -> }
) {
    BaseCompose {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.bg0)
                ), contentAlignment = Alignment.Center
        ) {
            // Once data exists, the list stays on screen during a reload unless the status is
            // NoData. Loading only shows a spinner when there is no data yet.
            if (pageState.mData != null && pageState.mPageState != PageStatus.NoData) {
                DatabaseList(pageState, onRefresh, onCompetitionClick)
            } else {
                // With no data, loading takes priority over an error. Tapping the error page runs
                // the same onRefresh as a pull.
                if (pageState.mLoading) {
                    LoadingProgressView()
                } else if (pageState.mPageState == PageStatus.Error) {
                    ErrorPage(onClick = {
                        onRefresh.invoke()
                    })
                } else if (pageState.mPageState == PageStatus.NoData) {
                    Text(
                        text = "暂无数据",
                        color = Color(0xFFBBBBBB),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * League section with a tab row, a divider and the current category's detail. Its height comes
 * from parentHeight (pageState.rightHeight) minus the 10dp top padding, which gives the inner lazy
 * layouts a bounded height inside the outer LazyColumn.
 */
@Composable
internal fun LeagueList(
    pageState: DatabaseListPageVM.PageState,
    parentHeight: Float,
    onCountryClick: (Country) -> Unit,
    onCompetitionClick: (Competition, channelType: String) -> Unit
) {
    Column(
        Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .height(parentHeight.dp - 10.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(
                color = colorResource(id = R.color.card_bg2)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp)
        ) {
            // A null categoryList shows no tabs.
            val list = pageState.mData?.categoryList ?: emptyList()
            // A tab is drawn as selected when it equals pageState.mCategory. Tapping it only
            // assigns mCategory, and the tab styling, CategoryDetail and isBackToTop all read that
            // value.
            items(items = list) { item ->
                Text(
                    text = item.nameZh.orEmpty(),
                    color = if (item == pageState.mCategory) colorResource(id = R.color.text5) else colorResource(
                        id = R.color.text1
                    ),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .clickable(onClick = {
                            pageState.mCategory = item
                        })
                        .padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 31.dp),
                    fontWeight = if (item == pageState.mCategory) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        Divider(
            Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.transverse_line),
            thickness = 0.5.dp
        )
        // Without a selected category only the tab row and the divider are shown.
        pageState.mCategory?.let {
            CategoryDetail(pageState, it, onCountryClick, onCompetitionClick = onCompetitionClick)
        }
    }
}

/**
 * Card listing today's competitions three per row. Each tap passes the competition with an empty
 * channelType.
 */
@Composable
internal fun TodayMatch(
    list: List<Competition>,
    onCompetitionClick: (Competition, channelType: String) -> Unit
) {
    Column(
        Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(
                color = colorResource(id = R.color.card_bg2)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material.Text(
            text = "今日赛事",
            color = colorResource(id = R.color.text1),
            fontSize = 16.sp,
            modifier = Modifier
                .padding(start = 15.dp, top = 13.dp)
                .fillMaxWidth()
        )
        // A lazy grid inside a vertically scrolling LazyColumn needs a fixed height, so it is
        // computed from the item count. For example, 7 items make ceil(7 / 3.0) = 3 rows, and 3 *
        // 58 + 20 = 194dp, where 20dp covers the 10dp vertical padding above and below.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            Modifier
                .fillMaxWidth()
                .height(((ceil(list.size / 3.0) * 58) + 20).dp)
                .padding(horizontal = 10.dp, vertical = 10.dp)
        ) {
            items(items = list) { item ->
                // One league card per competition playing today: logo, short name and today's match
                // count, 50dp tall plus 8dp padding, the 58dp row the grid height is based on.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorResource(R.color.card_bg4))
                        .border(0.5.dp, colorResource(R.color.transverse_line), RoundedCornerShape(5.dp))
                        .clickable(onClick = {
                            onCompetitionClick.invoke(item, "")
                        })
                ) {
                    // A null logo passes an empty url, and the placeholder is given for that case.
                    CoilImage(
                        url = item.logo ?: "",
                        placeholder = R.mipmap.competition_logo_114,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .width(45.dp)
                            .height(50.dp)
                            .background(colorResource(R.color.card_bg2))
                            .padding(horizontal = 5.dp, vertical = 8.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 5.dp)
                    ) {
                        Text(
                            item.shortNameZh ?: "",
                            color = colorResource(R.color.text1),
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 12.sp
                        )
                        // Reads like "12场比赛". A null num shows 0.
                        Text(
                            "${item.num ?: 0}场比赛",
                            color = colorResource(R.color.text4),
                            fontSize = 10.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.padding(top = 1.dp)
                        )
                    }
                }
            }
        }
    }
}
