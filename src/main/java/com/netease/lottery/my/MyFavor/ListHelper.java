/*
 * Builds a RecyclerView in code whose adapter reads the shared favors list, and refresh() replaces
 * that list with one page from the server and redraws it. createView must run before a refresh
 * result arrives, because the callback drops results while the adapter field is still null.
 * cancelFavor only sends the request and posts SchemeFavorEvent on success, and it leaves the list
 * unchanged.
 */
package com.netease.lottery.my.MyFavor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.R;
import com.netease.lottery.event.SchemeFavorEvent;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiMyFavorList;
import com.netease.lottery.model.MyFavorModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the old MyFavorFragment: the first page of the user's favourite plans; a long press
 * on a row cancels that favourite, which reloads the list through SchemeFavorEvent.
 */
public class ListHelper {
    /**
     * refresh always asks for offset 0 with this size, so rows past the first page are never
     * loaded here.
     */
    private static final int PAGE_SIZE = 20;
    private final MyFavorFragment fragment;
    /**
     * The adapter and the refresh callback share this list, which is cleared and refilled in place
     * so the adapter never needs a new reference.
     */
    private final List<MyFavorModel> favors = new ArrayList<>();
    private RecyclerView.Adapter<MyFavorViewHolder> adapter;

    public ListHelper(MyFavorFragment fragment) {
        this.fragment = fragment;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Assigning the field here lets refresh detect whether a view exists yet.
        adapter = new RecyclerView.Adapter<MyFavorViewHolder>() {
            @Override
            public MyFavorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_favor, parent, false);
                return new MyFavorViewHolder(view, fragment) {
                    @Override
                    public void bindModel(MyFavorModel model) {
                        cancelFavor(model);
                    }
                };
            }

            @Override
            public void onBindViewHolder(MyFavorViewHolder holder, int position) {
                holder.bind(favors.get(position));
            }

            @Override
            public int getItemCount() {
                return favors.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void refresh() {
        RetrofitClient.getApiService().getMyFavorList(0, PAGE_SIZE).enqueue(new BaseCallback<ApiMyFavorList>() {
            @Override
            public void onSuccess(ApiMyFavorList result) {
                // When the fragment is gone or no view was created, the whole result is dropped
                // and the old rows stay as they were.
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                // The list is cleared before the result is checked, so a null result or null data
                // empties it instead of keeping the old rows.
                favors.clear();
                if (result != null && result.data != null) {
                    favors.addAll(result.data);
                }
                // The whole data set is reported as changed because every row may have been
                // replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void cancelFavor(MyFavorModel model) {
        // With a null model or threadId no request is sent and no event is posted.
        if (model == null || model.threadId == null) {
            return;
        }
        RetrofitClient.getApiService().cancelFavoriteSchemeById(model.threadId).enqueue(new BaseCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase result) {
                EventBus.getDefault().post(new SchemeFavorEvent());
            }
        });
    }
}
