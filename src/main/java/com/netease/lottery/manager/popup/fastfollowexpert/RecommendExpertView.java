/*
 * Builds and fills one expert row for the recommend dialog. createView inflates the row layout and
 * binds its views, then installs a click handler on the select icon that flips the row's own
 * selected flag and reports the change to the SelectionListener. bindData fills in the avatar,
 * name, slogan and description. It shows either the follow label or the select icon, depending on
 * hasFollowed.
 */
package com.netease.lottery.manager.popup.fastfollowexpert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.model.ExpRecommendItemModel;
import com.netease.lottery.util.ImageLoader;
import com.netease.lotterynews.R;

public class RecommendExpertView {
    @Bind(R.id.avatar)
    ImageView headView;
    @Bind(R.id.nickname)
    TextView nameTv;
    @Bind(R.id.slogan)
    TextView sloganTv;
    @Bind(R.id.des)
    TextView desTv;
    @Bind(R.id.is_select)
    ImageView is_select;
    @Bind(R.id.is_follow)
    TextView is_follow;
    private ExpRecommendItemModel item;
    private Context context;
    /**
     * Starts true to match the dialog, which preselects every visible expert. Each row has its own
     * instance, so this flag is per row.
     */
    private boolean selected = true;//默认选中
    private SelectionListener callback;

    public View createView(ViewGroup contentContainer, ExpRecommendItemModel item, final int index, SelectionListener callback) {
        this.context = contentContainer.getContext();
        // The view is not attached here because the caller adds the returned view to the container
        // itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_exp_recommend_dialog, contentContainer, false);
        ButterKnife.bind(this, contentView);
        this.item = item;
        this.callback = callback;
        is_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image and callback are chosen from the flag before it flips, so the first
                // tap shows the unselect image and removes the item from the selection.
                if (selected) {
                    is_select.setImageResource(R.mipmap.recommend_exp_unselect);
                    callback.onExpertDeselected(item);
                } else {
                    is_select.setImageResource(R.mipmap.recommend_exp_select);
                    callback.onExpertSelected(item);
                }
                selected = !selected;
            }
        });
        bindData();
        return contentView;
    }

    public void bindData() {
        ImageLoader.loadImage(headView.getContext(), item.avatar, headView, R.mipmap.default_avatar_150);
        nameTv.setText(item.nickname);
        sloganTv.setText(item.slogan);
        desTv.setText(item.description);
        // Followed experts hide the select icon so they cannot be toggled; the dialog's
        // joinUserIds skips them even though they stay in its selection.
        if (item.hasFollowed) {
            is_follow.setVisibility(View.VISIBLE);
            is_select.setVisibility(View.GONE);
        } else {
            is_follow.setVisibility(View.GONE);
            is_select.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The dialog implements this, and each call passes the same item object that the row was built
     * with.
     */
    interface SelectionListener {
        //已选择
        void onExpertSelected(ExpRecommendItemModel detailModel);

        //未选择
        void onExpertDeselected(ExpRecommendItemModel detailModel);
    }

}
