/*
 * Shows a single image banner on the home page and opens a web page when it is tapped. create
 * inflates the layout, and the constructor wires the image to onClick. bind passes a
 * TcmEntranceModel to bindEntrance, which stores it so onClick can read the url from it.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ImageLoader;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.TcmEntranceModel;
import com.netease.lottery.tcm.TCMWebFragment;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class TcmEntranceViewHolder extends BaseViewHolder<BaseListModel> implements View
        .OnClickListener {
    private final BaseFragment fragment;
    ImageView mTcmImg;
    private Context context;
    /**
     * Holds the last bound model; a null argument to bindEntrance leaves it unchanged.
     */
    private TcmEntranceModel model;

    public static TcmEntranceViewHolder create(ViewGroup parent, BaseFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .home_tcm_entrance_layout, parent, false);
        return new TcmEntranceViewHolder(fragment, itemView);
    }

    public TcmEntranceViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        this.context = fragment.getContext();
        mTcmImg.setOnClickListener(this);
    }

    @Override
    public void bind(BaseListModel model) {
        if (!(model instanceof TcmEntranceModel)) return;
        bindEntrance((TcmEntranceModel) model);
    }

    public void bindEntrance(TcmEntranceModel model) {
        if (model == null) return;
        this.model = model;
        // An empty img hides the banner, and a present one makes it visible again, because a
        // reused holder may have been hidden by an earlier row. The image is stretched to fill the
        // view, with the default banner shown while it loads.
        if (model == null || TextUtils.isEmpty(model.img)) {
            mTcmImg.setVisibility(View.GONE);
        } else {
            mTcmImg.setVisibility(View.VISIBLE);
            mTcmImg.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.with(context).load(model.img).placeholder(R.mipmap.bg_home_banner_default).into
                    (mTcmImg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tcm_img:
                GalaxyTracker.trackEvent("index", "首页-竞猜功能入口");
                // The click is tracked even when there is no url, but the web page opens only for
                // a non-empty url.
                if (model != null && !TextUtils.isEmpty(model.url)) {
                    TCMWebFragment.start(context, model.url);
                }
                break;
            default:
                break;
        }
    }


}
