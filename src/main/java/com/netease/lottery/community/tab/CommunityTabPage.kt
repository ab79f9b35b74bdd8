/*
 * Builds the community home screen: a 48dp header bar above either a channel pager or an embedded
 * news WebView, chosen by newsTabState.isVisible. One NewsTabWebManager, remembered per page, is
 * shared by the eager LaunchedEffect path and by CommunityNewsWebView's AndroidView. Both
 * composables release that manager when they leave composition. Each pager change is written back
 * into pageState and reported to the trackers, and a redirect id in pageState scrolls the pager to
 * the matching channel. Feedback options sent from the web page are held in a nullable state, and
 * that state drives the reason dialog.
 */
package com.netease.lottery.community.tab

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ReasonSelectionDialog
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.information.web.CommunityNewsFeedbackOptions
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import app.analytics2.GalaxyTracker

/**
 * 内部信息数据流容器
 */
@Composable
private fun CommunityNewsWebView(
    url: String,
    webViewHolder: NewsTabWebManager,
    newsTabState: WebControllerState,
    hostFragment: BaseFragment?,
    onFeedbackRequested: (CommunityNewsFeedbackOptions) -> Unit
) {
    // The factory runs only when the view first enters composition, and there is no update block,
    // so later changes to url or newsTabState are not pushed into the existing view here.
    AndroidView(
        factory = { context ->
            webViewHolder.obtainWebView(context, url, newsTabState, hostFragment, onFeedbackRequested)
        },
        modifier = Modifier.fillMaxSize()
    )
    // Keyed on Unit, so release runs once, when the pager branch replaces this view or the page
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose { webViewHolder.release() }
    }
}

/**
 * 社区首页
 */
@Composable
fun CommunityTabPage(
    pageState: CommunityTabVM.PageState,
    newsTabState: WebControllerState,
    hostFragment: BaseFragment?,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val isShowPostState = remember { mutableStateOf(false) }
    // The target is -40dp while isShowPostState is true and -85dp otherwise. A 0.6 damping ratio
    // lets the spring overshoot before it settles.
    val endPadding = animateDpAsState(
        targetValue = if (isShowPostState.value) {
            (-40).dp
        } else {
            (-85).dp
        },
        animationSpec = spring(dampingRatio = 0.6f, stiffness = 200f),
        label = "endPadding"
    )
    // initialPage is read only on first composition, while the count lambda reads pagerList.size
    // each time, so the page count follows the list.
    val pagerState = rememberPagerState(
        initialPage = pageState.currentPage
    ) { pageState.pagerList.size }
    // 内部信息 WebView 持有者
    val newsWebViewHolder = remember { NewsTabWebManager() }
    // The state object itself is handed to the callbacks so they can set or clear it, while
    // feedbackOptions reads it through delegation.
    val feedbackOptionsState = remember { mutableStateOf<CommunityNewsFeedbackOptions?>(null) }
    var feedbackOptions by feedbackOptionsState
    // Re-read on every recomposition. Only the exact value "1" enables news, and a missing key
    // falls back to "0", which leaves it off.
    val isNewsEnabled = SpUtil.getString(UserUtil.newsSwitchKey, "0") == "1"
    val newsUrl = AppConfig.hostUrl + "offline/communitynewslist.html"
    // Restarts whenever either key changes. It shows the view only when news is enabled, the tab
    // is active and hostFragment is non-null. It hides nothing when either key is false.
    LaunchedEffect(isNewsEnabled, newsTabState.isActive) {
        if (isNewsEnabled && newsTabState.isActive) {
            hostFragment?.let { fragment ->
                newsWebViewHolder.showWebView(
                    context = context,
                    url = newsUrl,
                    newsTabState = newsTabState,
                    hostFragment = fragment,
                    onFeedbackRequested = FeedbackOptionSelect(feedbackOptionsState),
                )
            }
        }
    }
    // This release covers the whole page leaving composition, which can happen even if
    // CommunityNewsWebView never composed.
    DisposableEffect(Unit) {
        onDispose {
            newsWebViewHolder.release()
        }
    }
    // getOrNull yields null for an index past the end, for example with an empty list, and the
    // three trackers then receive a null name.
    LaunchedEffect(pagerState.currentPage) {
        pageState.currentPage = pagerState.currentPage
        pageState.pagerList.getOrNull(pagerState.currentPage).run {
            GalaxyTracker.logEvent("community", this?.name)
        }
        pageState.pagerList.getOrNull(pagerState.currentPage).run {
            GalaxyTracker.logEvent("communityV2", this?.name)
        }
        pageState.pagerList.getOrNull(pagerState.currentPage).run {
            CommunityTracker.switchChannelTab(this?.name)
        }
    }

    // The size key makes a redirect apply again once the list loads. If either key changes during
    // the 100 ms delay, the wait is cancelled and starts over. For example, if the third item's id
    // equals redirectParam, index is 2 and scrollToPage(2) runs, which in turn fires the
    // currentPage effect above. If no id matches, nothing scrolls.
    LaunchedEffect(
        pageState.redirectTab,
        pageState.pagerList.size
    ) {
        delay(100)
        val index = pageState.pagerList.indexOfFirst {
            it.id == pageState.redirectTab?.redirectParam
        }
        if (index != -1) {
            pagerState.scrollToPage(index)
        }
    }

    BasePage(
        {
            ConstraintLayout(
                modifier = Modifier
                    .background(colorResource(R.color.card_bg2))
                    .hcStatusBarsPadding()
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                // CommunityTabConstraintLayout returns a composable lambda, and the trailing ()
                // invokes it at once inside this ConstraintLayout scope.
                CommunityTabConstraintLayout(this, {}, pageState, newsTabState, context, isNewsEnabled)()
            }
        }
    ) {
        // Switching isVisible to false removes CommunityNewsWebView from composition, and its
        // DisposableEffect then releases the shared holder.
        if (newsTabState.isVisible) {
            CommunityNewsWebView(
                url = newsUrl,
                webViewHolder = newsWebViewHolder,
                newsTabState = newsTabState,
                hostFragment = hostFragment,
                onFeedbackRequested = FeedbackOptionSelect(feedbackOptionsState),
            )
        } else {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                ConstraintLayoutContent(this, 0, {}, pageState, pagerState, endPadding, scope, 0, isShowPostState, context)()
            }
        }
        // The lambdas capture this local copy, so confirm reports the options the dialog was
        // opened with.
        val fbOptions = feedbackOptions
        // The dialog stays open only while options are set. Confirm and dismiss clear them.
        ReasonSelectionDialog(
            visible = fbOptions != null,
            title = fbOptions?.title ?: "",
            reasons = fbOptions?.list ?: emptyList(),
            onDismissRequest = FeedbackConfirm(fbOptions, newsWebViewHolder, feedbackOptionsState),
            onConfirm = FeedbackReasonsSelect(fbOptions, newsWebViewHolder, feedbackOptionsState)
        )
    }
}
