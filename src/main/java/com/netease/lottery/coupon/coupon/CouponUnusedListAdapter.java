/*
 * Keeps the list of unused CouponModel items and renders each one with a CouponViewHolder of type
 * 1. updateData replaces the list for a first page and appends for later pages. It does not notify
 * the RecyclerView, so the caller must do that afterwards; CouponUnusedListFragment does it in
 * showState(3).
 */
package com.netease.lottery.coupon.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.model.CouponModel;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未使用的优惠券
 */
public class CouponUnusedListAdapter extends RecyclerView.Adapter {
    private List<CouponModel> coupons = new ArrayList<>();
    private LayoutInflater inflater;
    CouponUnusedListFragment fragment;

    public CouponUnusedListAdapter(CouponUnusedListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    public boolean isEmpty() {
        // The null check also lets getItemCount report 0 if a null list was ever stored.
        return coupons == null || coupons.isEmpty();
    }

    public void updateData(List<CouponModel> coupons, boolean firstPage) {
        try {
            // A null list on a first page falls through to addAll; the NullPointerException it
            // raises is caught, and the current list stays unchanged.
            if (firstPage && coupons != null) {
                // The caller's list is stored as it is, not copied, so later appends also add to
                // that same list object.
                this.coupons = coupons;
            } else {
                this.coupons.addAll(coupons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses view type 1, which is the only type onCreateViewHolder builds a
        // holder for.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponViewHolder) {
            ((CouponViewHolder) holder).bindData(coupons.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_coupon_item, parent, false);
            // The 1 passed here makes the holder draw cards in the unused style.
            holder = new CouponViewHolder(view, 1);
        }
        return holder;
    }
}
