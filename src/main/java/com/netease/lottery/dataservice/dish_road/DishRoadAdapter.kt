/*
 * Configures the paged list for the dish-road ranking: it creates row holders, uses a single view
 * type, fetches pages by offset and limit from the API service and reports list actions to
 * DataServiceTracker. It takes its owning fragment so that holders can launch screens from it.
 */
package com.netease.lottery.dataservice.dish_road

import android.view.ViewGroup
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.model.ApiDishRoadList
import com.netease.lottery.model.DishRoadListModel
import com.netease.lottery.network.RetrofitClient
import app.list.BaseListFragment
import app.analytics2.GalaxyTracker
import retrofit2.Call

class DishRoadAdapter(private val fragment: DishRoadFragment)
    : BaseListFragment<DishRoadListModel, ApiDishRoadList, DishRoadViewHolder>(fragment, true, true, 10) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishRoadViewHolder {
        return DishRoadViewHolder.create(fragment, parent)
    }

    override fun getItemViewType(t: DishRoadListModel?): Int {
        // Every row uses the same layout, so the type is always 0.
        return 0
    }

    override fun requestPage(isRefresh: Boolean, offSet: Int, limit: Int): Call<ApiDishRoadList> {
        // Logged on every page request, whether it is a refresh or a further page.
        GalaxyTracker.logEvent("Column", "盘路榜列表")
        return RetrofitClient.getApiService().getDishRoadList(offSet, limit)
    }

    override fun onRefresh() {
        // Passes the current adapter item count to the tracker.
        DataServiceTracker.loadMore("dish_road", "match_list", adapter.itemCount)
    }

    override fun onErrorRetry() {
        DataServiceTracker.clickRetry("dish_road", "dish_road_data")
    }

    override fun onLoadMore() {
        DataServiceTracker.pullRefresh("dish_road")
    }
}
