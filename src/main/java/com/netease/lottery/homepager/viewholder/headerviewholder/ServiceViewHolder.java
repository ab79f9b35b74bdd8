/*
 * Renders the home page's service header: four entry tiles with count texts and a badge on the
 * attach entry, and turns tile taps into tracked navigation. create inflates the layout and builds
 * the holder, whose constructor wires all four tiles to onClick. bind takes a
 * HomePagerServiceModel and passes its three counts to updateCounts. The badge's visibility comes
 * from a stored preference that the attach tap switches off, so that state is shared by every
 * bind.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.dataservice.DataServiceFragment;
import com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment;
import com.netease.lottery.galaxy2.GalaxyClickTracker;
import com.netease.lottery.homepager.free.FreeFragment;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.HomePagerServiceModel;
import com.netease.lottery.model.ServiceRedPointModel;
import com.netease.lottery.sfc.anynineandwinninglottery.AnyNineAndSFCFragment;
import com.netease.lottery.util.SharedPrefUtils;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceViewHolder extends BaseViewHolder<BaseListModel> implements View
        .OnClickListener {
    private final BaseFragment fragment;
    LinearLayout mWinningColoursView;
    LinearLayout mAttachView;
    LinearLayout mFreeView;
    TextView mNewProjectCount;
    TextView mFreeProjectCount;
    TextView mWinningColoursCount;
    LinearLayout dataService;
    ImageView vNewaboutThread;
    private HomePagerServiceModel serviceModel;
    private Context context;
    private List<ServiceRedPointModel> redPointModels = new ArrayList<>();
    private Map<Integer, Boolean> newThreadFlags = new HashMap<>();

    /**
     * Private so instances come only from create, which supplies the matching layout.
     */
    private ServiceViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        // onClick casts this context to Activity, so the fragment must be attached to an Activity
        // when the holder is built.
        this.context = fragment.getContext();
        mWinningColoursView.setOnClickListener(this);
        mAttachView.setOnClickListener(this);
        mFreeView.setOnClickListener(this);
        dataService.setOnClickListener(this);
    }

    /**
     * attachToRoot is false because the list attaches the returned view itself.
     */
    public static ServiceViewHolder create(ViewGroup parent, BaseFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .home_free_project_layout, parent, false);
        return new ServiceViewHolder(fragment, itemView);
    }

    @Override
    public void bind(BaseListModel model) {
        // Other model types are ignored and leave the current texts unchanged.
        if (!(model instanceof HomePagerServiceModel)) return;
        serviceModel = (HomePagerServiceModel) model;
        updateCounts(serviceModel.winningColoursCount, serviceModel.aboutThreadNum, serviceModel
                .freeThreadCount);
    }

    /**
     * Each count above zero is shown as the number plus a suffix; zero or a negative value
     * switches to a fixed slogan instead. For example, winningColoursCount 3 gives "3" followed by
     * the new-scheme suffix, while 0 gives the slogan.
     */
    private void updateCounts(int winningColoursCount, int aboutThreadNum, int freeThreadCount) {
        if (winningColoursCount > 0) {
            mWinningColoursCount.setText(winningColoursCount + "个新方案");
        } else {
            mWinningColoursCount.setText("控成本稳盈利");
        }
        // The flag defaults to true, so the badge shows until the attach tile has been tapped
        // once.
        if (SharedPrefUtils.getBoolean("is_show_aboutthread_new", true)) {
            vNewaboutThread.setVisibility(View.VISIBLE);
        } else {
            vNewaboutThread.setVisibility(View.GONE);
        }
        if (aboutThreadNum > 0) {
            mNewProjectCount.setText(aboutThreadNum + "个新方案");
        } else {
            mNewProjectCount.setText("即时解读");
        }
        if (freeThreadCount > 0) {
            mFreeProjectCount.setText(freeThreadCount + "个免费方案");
        } else {
            mFreeProjectCount.setText("盈利策略带你红");
        }
    }

    @Override
    public void onClick(View v) {
        // Each tile logs the click in two trackers and opens its page with link info naming the
        // data service area.
        switch (v.getId()) {
            case R.id.winning_colours_expert_project:
                GalaxyClickTracker.trackElementClick(fragment.getPageInfo(), null, null, "任九&胜负彩", "数据服务区域");
                com.netease.lottery.galaxy.GalaxyTracker.trackEvent("index", "任九胜负彩入口");
                AnyNineAndSFCFragment.start((Activity) context, fragment.getPageInfo().createLinkInfo
                        ("数据服务区域", null));
                break;
            case R.id.free_expert_project:
                GalaxyClickTracker.trackElementClick(fragment.getPageInfo(), null, null, "免费专区", "数据服务区域");
                com.netease.lottery.galaxy.GalaxyTracker.trackEvent("index", "免费专区");
                FreeFragment.Companion.start((Activity) context, fragment.getPageInfo().createLinkInfo("数据服务区域", null));
                break;
            case R.id.attach_expert_project:

                // The flag is written and the badge hidden before navigating, so the badge stays
                // gone on later binds as well as right now.
                SharedPrefUtils.putBoolean("is_show_aboutthread_new", false);
                vNewaboutThread.setVisibility(View.GONE);
                BeAboutToMatchFragment.Companion.start((Activity) context, fragment.getPageInfo().createLinkInfo("数据服务区域", null));
                GalaxyClickTracker.trackClick(fragment.getPageInfo(), "临场方案", "数据服务区域");
                com.netease.lottery.galaxy.GalaxyTracker.trackEvent("index", "临场方案");
                break;
            case R.id.dataService:
                DataServiceFragment.start((Activity) context, 0, fragment.getPageInfo().createLinkInfo
                        ("数据服务区域", ""));
                GalaxyClickTracker.trackClick(fragment.getPageInfo(), "指数模型", "数据服务区域");
                com.netease.lottery.galaxy.GalaxyTracker.trackEvent("index", "指数模型");
                break;
            // Taps from any other view are ignored.
            default:
                break;
        }
    }
}
