/*
 * Shows one expert row: avatar, nickname, an optional pack-service icon, a slogan and an optional
 * trend GIF. bindData stores the model that the row's click listener reads. A click opens
 * ExpInfoProfileFragment for the model's userId and accountType and logs the event.
 * TabExpertAdapter.onCreateViewHolder builds rows through create.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

public class TabExpertItemViewHolder extends BaseViewHolder<BaseListModel> {

    @Bind(R.id.id_expert_avatar)
    ImageView avatar;
    @Bind(R.id.id_expert_name)
    TextView name;
    @Bind(R.id.vSlogan)
    TextView vSlogan;

    @Bind(R.id.vExpTrendGif)
    ImageView exp_trend_gif;

    /**
     * Null until the first bindData with an ExpItemModel, so clicks before that are ignored.
     */
    private ExpItemModel model;
    private final BaseFragment fragment;
    private TabExpertAdapter adapter;

    private TabExpertItemViewHolder(BaseFragment fragment, View itemView, TabExpertAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter and fragment here are the constructor's parameters, captured by the
                // listener.
                if (adapter == null || model == null)
                    return;

                clickGalaxyRcc(fragment.getPageInfo());
                // The model is read at click time, so a recycled row opens the expert it was last
                // bound to.
                ExpInfoProfileFragment.start(fragment.getActivity(), fragment.getPageInfo().createLinkInfo("专家区域", ""), model.userId, 0 ,model.accountType);
                GalaxyTracker.logEvent("Column", "首页");
            }
        });
    }

    public static TabExpertItemViewHolder create(ViewGroup parent, BaseFragment fragment, TabExpertAdapter adapter) {
        // attachToRoot is false because the RecyclerView attaches the row itself, and parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_expert, parent, false);
        return new TabExpertItemViewHolder(fragment, itemView, adapter);
    }

    @Override
    public void bindData(BaseListModel baseListModel) {
        // Any other model type leaves the row and the stored model unchanged.
        if (!(baseListModel instanceof ExpItemModel)) {
            return;
        }
        model = (ExpItemModel) baseListModel;

        ImageLoader.loadImage(fragment.getActivity(), model.avatar, avatar, R.mipmap.default_avatar_150);
        name.setText(model.nickname);

        // Both branches set the drawables because rows are recycled. Without the else, a row
        // reused for an expert whose packService is not 1 would keep the icon.
        if (model.packService == 1) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_pack_service, 0);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (!TextUtils.isEmpty(model.slogan)) {
            vSlogan.setText(model.slogan);
        } else {
            // Cleared explicitly so a recycled row does not show the previous expert's slogan.
            vSlogan.setText("");
        }

        if (model.trend != 0) {
            exp_trend_gif.setVisibility(View.VISIBLE);
            // The trend value goes into the query string: trend 3 loads BASE_URL +
            // "front/expert/trend/gif?trend=3".
            ImageLoader.loadGif(fragment.getActivity(), AppConfig.BASE_URL + "front/expert/trend/gif?trend=" + model.trend,
                    exp_trend_gif);

        } else
            exp_trend_gif.setVisibility(View.GONE);
    }
}
