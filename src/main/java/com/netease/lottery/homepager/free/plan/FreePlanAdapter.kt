/*
 * Feeds a paged, refreshable list of news plans of one type into rows built by CBAViewHolder. Each
 * page is fetched from the free news plans endpoint, and a no-data icon and text are shown when
 * the list is empty.
 */
package com.netease.lottery.homepager.free.plan

import android.app.Activity
import android.view.ViewGroup
import app.list.BaseListFragment
import com.netease.lottery.model.ApiFreePlansList
import com.netease.lottery.model.NewsModel
import com.netease.lottery.network.getAPIService
import com.netease.lotterynews.R
import retrofit2.Call

/**
 * 非赛事类型的方案列表
 */
class FreePlanAdapter(fragment: PlanListFragment, canRefresh: Boolean, canLoadMore: Boolean,  private val type: String) :
    BaseListFragment<NewsModel, ApiFreePlansList, CBAViewHolder>(fragment, canRefresh, canLoadMore) {
    private val activity: Activity? = fragment.activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CBAViewHolder {
        return CBAViewHolder.create(fragment, parent)
    }

    /**
     * Every item has view type 0, so onCreateViewHolder always builds a CBAViewHolder.
     */
    override fun getItemViewType(model: NewsModel): Int {
        return 0
    }

    override fun getCacheKey(): String {
        // Appending type gives each type its own cache key, so type 1 and type 2 get different
        // keys.
        return super.getCacheKey() + type
    }

    override fun getEmptyIcon(): Int {
        return R.mipmap.no_data
    }

    override fun getEmptyText(): String {
        return "暂时没有策略"
    }

    override fun requestPage(refresh: Boolean, offset: Int, limit: Int): Call<ApiFreePlansList> {
        return getAPIService().getFreeNewsPlans(offset, limit, type)
    }
}
