/*
 * Shows the list for one expert's league inside FragmentContainerActivity. start packs the expert
 * league id, match id and name into arguments. onCreate reads them back and builds an
 * ExpLeagueListController, and onViewCreated installs the controller's view under the name as
 * title, then loads it. A later LeagueNameEvent with a non-empty name replaces the title.
 */
package com.netease.lottery.expert.league;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.LeagueNameEvent;
import com.netease.lottery.expert.list.ExpLeagueListController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc : 专家联赛信息
 */

public class ExpLeagueFragment extends BaseFragment {
    private ExpLeagueListController listController;
    /**
     * Read only from the arguments; exposed through getExpLeagueId.
     */
    private long expLeagueId;
    private long expLeagueMatchId;         //联赛id

    private String expName; //联赛名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while no view
        // exists; the titleView check below covers that.
        EventBus.getDefault().register(this);
        expLeagueId = getArguments().getLong("expLeagueId");
        expLeagueMatchId = getArguments().getLong("expLeagueMatchId");
        // Missing name falls back to an empty title.
        expName = getArguments().getString("expName", "");
        listController = new ExpLeagueListController(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(expName);
        // The controller's view must be in place before loadData so the results have somewhere to
        // show.
        setContentView(listController.createView(LayoutInflater.from(getActivity()), rootLayout), true);
        listController.loadData();
    }

    public long getExpLeagueId() {
        return expLeagueId;
    }

    public long getExpLeagueMatchId() {
        return expLeagueMatchId;
    }

    public static void start(Context context, long expLeagueId, long expLeagueMatchId, String expName) {
        // A null context or a zero id opens nothing, and the call returns silently.
        if (context == null || expLeagueId == 0 || expLeagueMatchId == 0) {
            return;
        }

        // A null name is stored as empty so the title is blank rather than absent.
        if(expName == null) {
            expName = "";
        }

        Bundle bundle = new Bundle();
        bundle.putLong("expLeagueId", expLeagueId);
        bundle.putLong("expLeagueMatchId", expLeagueMatchId);
        bundle.putString("expName", expName);
        FragmentContainerActivity.start(context, ExpLeagueFragment.class.getName(), bundle);
    }

    @Subscribe
    public void onReceiveNameEvent(LeagueNameEvent event) {
        // Empty or null names are ignored, so the title from the arguments stays.
        if(!TextUtils.isEmpty(event.leagueName) && titleView != null) {
            titleView.setText(event.leagueName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
