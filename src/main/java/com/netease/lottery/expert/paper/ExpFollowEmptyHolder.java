/*
 * Shows the empty state of the followed-experts list, together with a grid of recommended experts.
 * The constructor binds the views and sizes the message area from the screen height. bindRecommend
 * sets the message according to login state, so the empty area opens login only when the user is
 * logged out. It then rebuilds the grid with one avatar-and-name cell per recommended expert, and
 * tapping a cell opens that expert's profile.
 */
package com.netease.lottery.expert.paper;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description:专家号关注推荐view holder
 */
public class ExpFollowEmptyHolder extends RecyclerView.ViewHolder {

    /*专家列表*/
    @Bind(R.id.grid_layout)
    GridLayout gridLayout;

    /*空白区域*/
    @Bind(R.id.rl_exp_empty)
    RelativeLayout empty;

    /*内容*/
    @Bind(R.id.tv_empty)
    TextView emptyContent;


    /*分割线*/
    @Bind(R.id.view_line)
    View lineView;

    /**
     * Used for resources, inflation, image loading and starting screens for as long as the holder
     * lives.
     */
    private Context context;

    public ExpFollowEmptyHolder(View itemView, Context context) {
        super(itemView);
        // Must precede adjustLayout, which reads the bound views.
        ButterKnife.bind(this, itemView);
        this.context = context;
        adjustLayout();
    }

    private void adjustLayout() {

        // The cast relies on emptyContent's parent being a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyContent.getLayoutParams();

        int height = DensityUtil.getScreenHeight(context);

        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_exp_empty_recommend);
        int toolbar = context.getResources().getDimensionPixelSize(R.dimen.dimen_toolbar_height);

        // Screen height minus the recommend area plus the toolbar height. For example, 1920 - 600
        // + 150 gives 1470 px, which is used as the height.
        height = height - itemHeight + toolbar;

        params.height = height;
        emptyContent.setLayoutParams(params);

        // The grid's minimum height is the recommend dimension in pixels.
        int gridheight = context.getResources().getDimensionPixelSize(R.dimen.dimen_exp_empty_recommend);
        gridLayout.setMinimumHeight(gridheight);

        // The line is forced visible here whatever the layout file sets.
        lineView.setVisibility(View.VISIBLE);
    }

    public void bindRecommend(List<ExpItemModel> recommendExperses) {
        if (AccountUtil.isLogin()) {
            emptyContent.setText("还未关注任何专家");
            // Clearing the listener matters because a holder bound earlier while logged out would
            // otherwise still open login.
            empty.setOnClickListener(null);
        } else {
            emptyContent.setText("您还没有登录,点击进行登录。");
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    LoginActivity.start(context);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        // Old cells are removed first so that repeated binds do not stack duplicate cells; the
        // list must be non-null, and an empty list leaves the grid empty.
        gridLayout.removeAllViews();

        for (int i = 0; i < recommendExperses.size(); i++) {
            final ExpItemModel exper = recommendExperses.get(i);
            // Inflated without a parent; the grid supplies the layout params when the cell is
            // added.
            View view = LayoutInflater.from(context).inflate(R.layout.item_exp_recommend, null);
            CircleImageView imageView = (CircleImageView) view.findViewById(R.id.iv_head);
            TextView expName = (TextView) view.findViewById(R.id.tv_exp_name);

            ImageLoader.loadImage(context, exper.avatar, imageView, R.mipmap.default_avatar_150);
            expName.setText(exper.nickname);

            // An undefined row and column with weight 1 let the grid place each cell in the next
            // free slot and split the space evenly.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ExpInfoProfileFragment.start(context, null, exper.userId, 0, null);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Index i keeps the cells in the same order as the list.
            gridLayout.addView(view, i, params);
        }
    }
}
