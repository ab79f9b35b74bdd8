/*
 * A screen that lists one user's hit details. launch packs the caller's link info and the user id
 * into arguments, and onCreate reads the id back to build the SfcHitDetailAdapter. onViewCreated
 * sets the title, places the adapter's view in the root layout and starts the load with reload.
 */
package com.netease.lottery.sfc.sfc_hit_detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

import app.sfc.hitdetail.SfcHitDetailAdapter;

public class SfcHitDetailFragment extends BaseFragment {

    private SfcHitDetailAdapter presenter;
    private long userId;

    public static void launch(BaseFragment fragment, Activity activity, long userId) {
        Bundle data = new Bundle();
        // The link info is built from the calling fragment's page info, so that fragment must
        // already have its page info set up.
        data.putSerializable("LINK_INFO", fragment.getPageInfo().createLinkInfo());
        data.putLong("key_user_id", userId);
        FragmentContainerActivity.startFragment(activity, SfcHitDetailFragment.class.getName(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was started with arguments, as launch does. Bundle.getLong returns
        // 0 if the key is absent.
        userId = getArguments().getLong("key_user_id");
        presenter = new SfcHitDetailAdapter(this, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.winning_colours_expert_project);
        addContentView(presenter.createView(LayoutInflater.from(getActivity()), rootLayout), true);
        presenter.reload();
    }


    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // This is assigned after super.initPageInfo(), so it replaces any value the base class
        // set.
        getPageInfo()._pt = "专家胜负彩列表页";
    }

}
