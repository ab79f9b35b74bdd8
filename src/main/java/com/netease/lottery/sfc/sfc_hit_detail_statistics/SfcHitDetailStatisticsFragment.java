/*
 * A screen of hit-detail statistics for one user. launch passes only the user id, and onCreate
 * reads it back to build the presenter. onViewCreated stacks the presenter's view under a fixed
 * header layout, adds the pair as page content and then calls reload.
 */
package com.netease.lottery.sfc.sfc_hit_detail_statistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

import hitdetailstatistics.SfcHitDetailStatisticsPresenter;

public class SfcHitDetailStatisticsFragment extends BaseFragment {

    private SfcHitDetailStatisticsPresenter presenter;
    private long userId;

    public static void launch(final Activity activity, final long userId) {
        Bundle data = new Bundle();
        data.putLong("key_user_id", userId);
        FragmentContainerActivity.startFragment(activity, SfcHitDetailStatisticsFragment.class.getName(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id comes from the arguments set by launch. Bundle.getLong gives 0 if the key is
        // missing.
        userId = getArguments().getLong("key_user_id");
        presenter = new SfcHitDetailStatisticsPresenter(this, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("命中详情");
        // The cast requires the header layout's root to be a LinearLayout. It is inflated without
        // a parent because it is attached later through addContentView.
        ViewGroup layout_header = (LinearLayout) View.inflate(view.getContext(), R.layout.layout_sfc_hit_detail_statistics_header, null);
        // The presenter's list is appended after the header's existing children, so it appears
        // below them inside the same LinearLayout.
        layout_header.addView(presenter.createView(LayoutInflater.from(getActivity()), layout_header));
        addContentView(layout_header, true);
        presenter.reload();
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo()._pt = "命中详情页";
    }
}
