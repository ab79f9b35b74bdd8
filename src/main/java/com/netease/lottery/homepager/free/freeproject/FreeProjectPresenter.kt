/*
 * Loads the free zone with two chained requests and publishes their combined rows into the
 * fragment's FreeProjectAdapter. loadFreeProjects rebuilds the projects section, publishes it,
 * then starts loadFreePlans(true), which pages news plans into plans. publish always gives the
 * adapter projects followed by plans. showStatus gets 4 before a load and 1 on failure only while
 * the adapter is empty, and publish picks 2 or 3 by emptiness.
 */
package com.netease.lottery.homepager.free.freeproject

import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.model.ApiFreePlansList
import com.netease.lottery.model.ApiFreeProjectList
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.model.NoFreeProjectModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Loads the free zone: today's free plans (or the no-plan row), the topic matches and the past free
 * plans from /api/front/free/v3, followed by the free news plans, paged 10 at a time.
 */
class FreeProjectPresenter(private val fragment: FreeFragment, private val adapter: FreeProjectAdapter) {

    private val projects = ArrayList<BaseListModel>()
    private val plans = ArrayList<BaseListModel>()
    /**
     * Count of plan pages loaded; the next offset is pageIndex * 10, so after two pages the
     * request starts at 20.
     */
    private var pageIndex = 0

    fun getPageIndex() = pageIndex

    fun loadFreeProjects() {
        // Only an empty adapter gets this status, so rows already shown stay visible during a
        // refresh.
        if (adapter.isEmpty) fragment.showStatus(4)
        RetrofitClient.getApiService().getFreeProjectList().enqueue(object : BaseCallback<ApiFreeProjectList>() {
            override fun onSuccess(result: ApiFreeProjectList?) {
                val data = result?.data
                // Cleared only on success; a failure keeps the previous projects.
                projects.clear()
                // Null or empty freeThreads gives the single no-plan row. Otherwise a divider with
                // the count comes first, e.g. a freeThreadsCount of 3 gives "3场"; data is non-null
                // in the else branch because isNullOrEmpty was false.
                if (data?.freeThreads.isNullOrEmpty()) {
                    projects.add(NoFreeProjectModel())
                } else {
                    projects.add(DividersFreeProjectModel2("今日免费", "${data?.freeThreadsCount ?: 0}场"))
                    projects.addAll(data!!.freeThreads)
                }
                // Topic matches go in without a divider; the history section and its divider are
                // added only when history is non-empty.
                data?.topicMatches?.takeIf { it.isNotEmpty() }?.let { projects.addAll(it) }
                data?.historyFreeThreads?.takeIf { it.isNotEmpty() }?.let {
                    projects.add(DividersFreeProjectModel2("历史免费"))
                    projects.addAll(it)
                }
                // Published before the plans request, so the new projects show with the old plans
                // until loadFreePlans succeeds.
                publish()
                loadFreePlans(true)
            }

            override fun onFailureMessage(message: String?) {
                fragment.finishRefreshing()
                if (adapter.isEmpty) fragment.showStatus(1)
            }
        })
    }

    fun loadFreePlans(refresh: Boolean) {
        // pageIndex grows only on success, so a failed page is asked for again at the same offset.
        if (refresh) pageIndex = 0
        RetrofitClient.getApiService().getFreePlanList(pageIndex * PAGE_SIZE, PAGE_SIZE, "")
            .enqueue(object : BaseCallback<ApiFreePlansList>() {
                override fun onSuccess(result: ApiFreePlansList?) {
                    val news = result?.data?.news ?: emptyList()
                    // The plans are cleared only once the refresh response arrives, so earlier
                    // plans stay on screen until then.
                    if (refresh) plans.clear()
                    plans.addAll(news)
                    pageIndex++
                    fragment.setLoadMoreEnabled(news.size >= PAGE_SIZE)
                    publish()
                }

                override fun onFailureMessage(message: String?) {
                    fragment.finishRefreshing()
                    if (adapter.isEmpty) fragment.showStatus(1)
                }
            })
    }

    private fun publish() {
        fragment.finishRefreshing()
        // The plus operator builds a new list, so the adapter never holds the presenter's own
        // lists.
        adapter.setItems(projects + plans)
        adapter.notifyDataSetChanged()
        fragment.showStatus(if (adapter.isEmpty) 2 else 3)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
