package com.netease.lottery.my.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.model.GetOddsChanges;
import com.netease.lotterynews.R;

/**
 * The odds-change data-source page (written from OddsSettingFragment, which opens it with its odds-change settings):
 * its layout data_origin_fragment holds no views.
 */
public class DataOriginFragment extends BaseFragment {

    public static void start(Activity activity, GetOddsChanges oddsChanges) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("odds_changes", oddsChanges);
        FragmentContainerActivity.startFragment(activity, DataOriginFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_origin_fragment, container, false);
    }
}
