/*
 * Drives a paged news list for one column type. It inflates a single item layout for every row and
 * tags each bound row with exposure data. It requests pages from the API service by column type
 * and logs analytics events on every page request. Paging itself is left to BaseListFragment,
 * which calls requestPage with a refresh flag and the page numbers.
 */
package com.netease.lottery.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics2.GalaxyTracker;
import app.list.BaseListFragment;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.list.ExposureItem;
import com.netease.lottery.logreport.ItemExposureScene;
import com.netease.lottery.model.ApiNewsMainList;
import com.netease.lottery.model.NewsMainModel;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import retrofit2.Call;

public class NewsPageAdapter extends BaseListFragment<NewsMainModel, ApiNewsMainList, NewsPageViewHolder> {
    /**
     * Fixed at construction. It picks both which news list the API returns and which analytics
     * event name is logged.
     */
    private int columnType;

    public NewsPageAdapter(BaseFragment fragment, int columnType) {
        super(fragment, true, true, 20);

        this.columnType = columnType;
    }


    @Override
    public NewsPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_item, parent, false);
        // Every holder gets the same columnType, so its click handler can choose the detail title
        // and tracking.
        return new NewsPageViewHolder(fragment, itemView, columnType);
    }

    @Override
    public int getItemViewType(NewsMainModel newsMainModel) {
        // All items share view type 0, matching the single layout inflated in onCreateViewHolder.
        return 0;
    }

    @Override
    public void onBindItem(BaseViewHolder<NewsMainModel> holder, NewsMainModel data, int position) {
        // The exposure data is stored on itemView under the R.id.divider key before the base
        // binding runs. It carries the refreshId, the item id and the adapter position.
        holder.itemView.setTag(R.id.divider, new ExposureItem("信息流", data.refreshId,
                data.getId(), "doc", position,"S",ItemExposureScene.NEWS_LIST));
        super.onBindItem(holder, data, position);
    }


    @Override
    public Call requestPage(boolean refresh, int page, int pageSize) {
        // Logging runs on every request, whether first load, refresh or load-more, before the Call
        // is built.
        logColumnEvent(refresh);
        // Returns the Retrofit Call without enqueueing it here.
        return RetrofitClient.getApiService().getNewsList(columnType, page, pageSize);
    }

    public void logColumnEvent(boolean refresh) {
        String eventName = "";

        // Only types 1 and 2 have an event name. Any other type returns without logging anything.
        switch (columnType) {
            case 1:
                eventName = "足球资讯列表";
                break;

            case 2:
                eventName = "篮球资讯列表";
                break;

            default:
                return;
        }
        // A non-refresh request logs an extra "More" event, so a load-more logs two events and a
        // refresh logs one.
        if (!refresh) {
            GalaxyTracker.logEvent("More",eventName);
        }
        GalaxyTracker.logEvent("Column",eventName);
    }

}
