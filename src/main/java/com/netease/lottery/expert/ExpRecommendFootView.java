/*
 * Footer view that inflates the item_follow_recommend_exps layout into itself and binds its
 * GridLayout. gridLayout has package access, so classes in this package can fill the grid
 * directly.
 */
package com.netease.lottery.expert;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpRecommendFootView extends FrameLayout {
    @Bind(R.id.grid_layout)
    GridLayout gridLayout;

    public ExpRecommendFootView(Context context) {
        // Every constructor chains to the three-argument one, so initView runs exactly once
        // whatever the entry point.
        this(context, null);
    }

    public ExpRecommendFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpRecommendFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_follow_recommend_exps, this);
        // Must follow the inflate, since binding looks grid_layout up among this view's children.
        ButterKnife.bind(this);
    }
}
