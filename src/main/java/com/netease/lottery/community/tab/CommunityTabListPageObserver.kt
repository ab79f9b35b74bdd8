/*
 * Decides on each resume whether one community tab list reloads. A pending redirect aimed at this
 * list's type is consumed. Redirect type 119 also switches the list to index-ad requests,
 * refreshes it and scrolls it to the top. Without a matching redirect, the list refreshes when its
 * last load is over 30 minutes old or it shows no data. Every refresh goes through
 * triggerRefreshAfterFirstDataLoad, which delays only the first refresh tracked by the shared
 * flag.
 */
package com.netease.lottery.community.tab

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.event.MessageRedirectPageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// onResume 时根据路由跳转或数据是否过期，决策是否刷新
class CommunityTabListPageObserver(
    val pageState: CommunityTabVM.PageState,
    val listState: CommunityTabListPageVM.ListState,
    val scope: CoroutineScope,
    val refreshing: MutableState<Boolean>,
    val callback: CommunityTabListRefreshCallback,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val redirectTab = pageState.redirectTab
        // A match needs both a listed redirect type and a param equal to this list's type. A 116
        // match is only cleared, and because it takes this branch the staleness check below is
        // skipped for this resume.
        if ((redirectTab?.redirectType == 116 || pageState.redirectTab?.redirectType == 119) && pageState.redirectTab?.redirectParam == listState.type) {
            // 路由到此，强制刷新
            if (pageState.redirectTab?.redirectType == 119) {
                // Set before the refresh so loadData sends "indexad". Nothing here resets it, so
                // later loads of this list keep sending it.
                listState.isIndexAd = true
                triggerRefreshAfterFirstDataLoad(
                    refreshing,
                    scope,
                    callback
                )
                scope.launch { listState.lazyListState.scrollToItem(0) }
            }
            // Cleared so the next resume does not act on the same redirect again.
            pageState.redirectTab = null
        } else if (System.currentTimeMillis() - listState.lastLoadTime > 30 * 60 * 1000 || listState.pageStatus == PageStatus.NoData) {
            triggerRefreshAfterFirstDataLoad(
                refreshing,
                scope,
                callback
            )
        }
    }
}

/** 首次刷新延迟500毫秒，之后的刷新立即执行 */
internal fun triggerRefreshAfterFirstDataLoad(
    hasDelayedFirstDataLoad: MutableState<Boolean>,
    scope: CoroutineScope,
    callback: CommunityTabListRefreshCallback
) {
    // The flag is set before the delay starts. A second call within 500 ms therefore refreshes at
    // once, and the delayed refresh still fires afterwards.
    if (!hasDelayedFirstDataLoad.value) {
        hasDelayedFirstDataLoad.value = true
        scope.launch {
            delay(500)
            callback.onRefresh()
        }
    } else {
        callback.onRefresh()
    }
}
