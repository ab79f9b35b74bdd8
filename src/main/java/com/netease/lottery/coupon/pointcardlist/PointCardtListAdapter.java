/*
 * Feeds the point card list to the RecyclerView. It shows one placeholder row while no cards are
 * held, and one card row per card otherwise. The fragment calls updateList to replace or append
 * cards. It then calls setState, which stores the placeholder state and triggers the redraw. The
 * card list, the placeholder state and the fragment reference are shared with the view holders
 * that this adapter creates.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.model.CardInfo;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

public class PointCardtListAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list, and updateList copies cards into it, so clearing it never
     * touches the caller's list.
     */
    private List<CardInfo> cardList = new ArrayList<>();

    private LayoutInflater inflater;

    private PointCardListFragment fragment;

    private int state;

    public PointCardtListAdapter(PointCardListFragment fragment1) {
        fragment = fragment1;
        // The inflater is taken from the fragment's activity at construction, so the fragment must
        // already be attached.
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    public int getState() {
        return this.state;
    }

    public boolean isEmpty() {
        return cardList == null || cardList.isEmpty();
    }

    /**
     * This does not notify the RecyclerView itself; callers redraw through setState, as showState
     * does.
     */
    public void updateList(List<CardInfo> dataList, boolean isRefresh) {
        if (dataList == null)
            return;
        try {
            if (isRefresh) {
                cardList.clear();
                cardList.addAll(dataList);
            } else {
                cardList.addAll(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the placeholder, so 0 cards give a count of 1 and
        // 3 cards give 3.
        if (isEmpty()) {
            return 1;
        }
        return cardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the placeholder row and type 1 a card row. onCreateViewHolder must use the
        // same numbers.
        if (isEmpty())
            return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row binds the current state rather than a card, so setState followed by
        // the notify refreshes what it shows.
        if (holder instanceof PointCardNullPageViewHolder) {
            ((PointCardNullPageViewHolder) holder).bindData(getState());
        } else if (holder instanceof PointCardItemViewHolder) {
            ((PointCardItemViewHolder) holder).bindData(cardList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        BaseViewHolder viewHolder = null;
        // Any other view type leaves the holder null.
        if (viewType == 2) {
            v = inflater.inflate(R.layout.macau_star_error_page, parent, false);
            viewHolder = new PointCardNullPageViewHolder(fragment, v, getState());
        } else if (viewType == 1) {
            v = inflater.inflate(R.layout.item_pointcard_list, parent, false);
            viewHolder = new PointCardItemViewHolder(this, fragment, v);
        }
        return viewHolder;
    }
}
