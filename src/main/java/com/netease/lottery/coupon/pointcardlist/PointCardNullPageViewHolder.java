/*
 * Renders the single placeholder row that the adapter shows while it has no cards. The row
 * displays either nothing, an image with a retry text, or an image with an empty-list notice,
 * depending on the state it is bound with. Tapping the retry text reloads the list through the
 * owning fragment from the first page.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class PointCardNullPageViewHolder extends BaseViewHolder<Integer> implements View.OnClickListener {

    private ImageView imageView;
    private TextView noDataText;
    private TextView errorText;
    private int state;

    private PointCardListFragment fragment;

    public PointCardNullPageViewHolder(PointCardListFragment fragment, View v, int state) {
        super(v);
        this.fragment = fragment;
        this.state = state;
        // The image id comes from a different R class than the other two views, so the row layout
        // must define it under that id.
        this.imageView = (ImageView) itemView.findViewById(R.id.image);
        this.noDataText = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.no_data_text);
        this.errorText = (TextView) itemView.findViewById(com.netease.lotterynews.R.id.error_text);
        // Only the retry text gets this listener, so taps elsewhere in the row do nothing.
        this.errorText.setOnClickListener(this);
    }

    // 0 hides everything, 3 offers a retry, 2 shows the empty notice
    @Override
    public void bindData(Integer data) {
        // The constructor's state is replaced on every bind. Any value other than 0, 2 or 3, such
        // as 1, keeps each view's previous visibility while still resetting the image and text.
        this.state = data;
        imageView.setImageResource(com.netease.lotterynews.R.mipmap.no_data);
        noDataText.setText("近期暂无相关数据");
        if (state == 0) {
            imageView.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        } else if (state == 3) {
            imageView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            imageView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Any exception thrown by the reload is printed here instead of reaching the click
            // dispatcher.
            if (v.getId() == com.netease.lotterynews.R.id.error_text) {
                fragment.loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
