/*
 * Supplies the ranking rows and the paging requests for a recycler list owned by DishRoadFragment.
 * Each row's holder receives the fragment and this controller. The request is the same whether
 * refresh is true or false; only nextPage and pageSize change it. Every model gets view type 0, so
 * all rows share one layout.
 */
package com.netease.lottery.dataservice.DishRoad;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.lottery.model.ApiDishRoadList;
import com.netease.lottery.model.DishRoadListModel;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.widget.recycleview.RecycleViewController;
import com.netease.lotterynews.R;

import retrofit2.Call;

/**
 * List controller of the old ranking screen (written from DishRoadFragment and DishRoadViewHolder): pages the
 * ranking from getDishRoadList, one DishRoadViewHolder per row.
 */
class DishRoadController extends RecycleViewController<DishRoadListModel, ApiDishRoadList, DishRoadViewHolder> {
    private final DishRoadFragment dishRoadFragment;

    DishRoadController(DishRoadFragment fragment) {
        super(fragment, true, true);
        dishRoadFragment = fragment;
    }

    @Override
    public DishRoadViewHolder createViewHolder(ViewGroup parent, int type) {
        // The fragment and the controller are handed to each row, so a row can reach both of them.
        return new DishRoadViewHolder(dishRoadFragment, this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dish_road, parent, false));
    }

    @Override
    public Call<ApiDishRoadList> createCall(boolean refresh, int nextPage, int pageSize) {
        return RetrofitClient.getApiService().getDishRoadList(nextPage, pageSize);
    }

    @Override
    public int getItemType(DishRoadListModel model) {
        // One view type for every model, so all rows are inflated from item_dish_road.
        return 0;
    }

    /**
     * Public entry point for the fragment; it simply runs reload.
     */
    public void refresh() {
        reload();
    }
}
