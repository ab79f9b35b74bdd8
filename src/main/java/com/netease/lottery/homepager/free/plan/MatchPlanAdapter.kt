/*
 * Feeds the plans of one match into a paged list of CBAViewHolder rows. Each page is requested by
 * match id with offset and limit, and a no-data icon with a no-plans message is shown when the
 * list is empty.
 */
package com.netease.lottery.homepager.free.plan

import android.app.Activity
import android.view.ViewGroup
import app.list.BaseListFragment
import com.netease.lottery.model.ApiZCPlansList
import com.netease.lottery.model.NewsModel
import com.netease.lottery.network.getAPIService
import com.netease.lotterynews.R
import retrofit2.Call

// 赛事方案
class MatchPlanAdapter(
    fragment: PlanListFragment,
    canRefresh: Boolean,
    canLoadMore: Boolean,
    private val type: String,
    private val matchId: Long?
) :
    BaseListFragment<NewsModel, ApiZCPlansList, CBAViewHolder>(fragment, canRefresh, canLoadMore) {
    private val activity: Activity? = fragment.activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CBAViewHolder {
        return CBAViewHolder.create(fragment, parent)
    }

    override fun getItemViewType(model: NewsModel): Int {
        return 0
    }

    override fun getCacheKey(): String {
        // Here type only varies the cache key, because the request does not use it.
        return super.getCacheKey() + type
    }

    override fun getEmptyIcon(): Int {
        return R.mipmap.no_data
    }

    override fun getEmptyText(): String {
        return "该赛事没有方案"
    }

    override fun requestPage(refresh: Boolean, offset: Int, limit: Int): Call<ApiZCPlansList>? {
        // A null matchId is sent as the text "null", and the refresh flag does not change the
        // request.
        return getAPIService().getMatchPlans(matchId.toString(), offset, limit)
    }
}
