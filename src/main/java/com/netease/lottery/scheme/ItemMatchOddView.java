/*
 * Shows one odds entry as a small frame. The constructor immediately inflates
 * item_match_odd_layout into this frame and fills the original and current odds, each formatted by
 * AccountUtil.formatOdds. Only the current odds are tinted, by currentOddsChange: 1 uses the up
 * colour, -1 the down colour, and any other value the normal colour.
 */
package com.netease.lottery.scheme;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.model.ItemOddsListModel;
import com.netease.lottery.util.AccountUtil;

/**
 * 赔率视图
 */
public class ItemMatchOddView extends FrameLayout {


    private TextView originOddsView;
    private TextView currentOddsView;

    public ItemMatchOddView(Context context, ItemOddsListModel itemMatchOddView) {
        super(context);
        bindOdds(itemMatchOddView);
    }

    private void bindOdds(ItemOddsListModel itemOddsListModel) {
        // Passing this as the root attaches the layout to the frame, and the returned view is the
        // frame itself.
        View rootView = inflate(getContext(), R.layout.item_match_odd_layout, this);
        originOddsView = (TextView) rootView.findViewById(R.id.originOdds);
        currentOddsView = (TextView) rootView.findViewById(R.id.currentOdds);
        originOddsView.setText(AccountUtil.formatOdds(itemOddsListModel.originOdds));
        currentOddsView.setText(AccountUtil.formatOdds(itemOddsListModel.currentOdds));
        // Despite its name, this variable receives a resolved colour value from getColor, which
        // setTextColor then applies directly.
        int colorResId = 0;
        if (itemOddsListModel.currentOddsChange == 1) {
            colorResId = getResources().getColor(R.color.color_match_odd_up);
        } else if (itemOddsListModel.currentOddsChange == -1) {
            colorResId = getResources().getColor(R.color.color_match_odd_down);
        } else {
            colorResId = getResources().getColor(R.color.color_match_odd_normal);
        }
        currentOddsView.setTextColor(colorResId);
    }
}
