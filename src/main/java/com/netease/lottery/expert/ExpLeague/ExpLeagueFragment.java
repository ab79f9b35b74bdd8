/*
 * Hosts the expert league detail screen for one league and league-match pair passed in through the
 * arguments bundle. start() fills the bundle and opens the fragment in a container activity.
 * onCreate reads the bundle and builds the adapter, which calls back into the getters for the ids
 * and expType. onViewCreated sets the title, attaches the adapter's view and loads it. While
 * registered on the EventBus, a LeagueNameEvent can replace the title.
 */
package com.netease.lottery.expert.ExpLeague;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.event.LeagueNameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpLeagueFragment extends BaseFragment {
    private long leagueId;
    private long leagueMatchId;
    private String expName;
    private int expType;
    private ExpLeagueAdapter adapter;

    public int getExpType() {
        return expType;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public long getLeagueMatchId() {
        return leagueMatchId;
    }

    /**
     * Does nothing when the context is null or either id is 0, so the screen never opens without
     * both ids.
     */
    public static void start(LinkInfo linkInfo, Context context, long leagueId, long leagueMatchId, String expName, int type) {
        if (context == null || leagueId == 0 || leagueMatchId == 0) {
            return;
        }
        // A null name becomes "" so the title set in onViewCreated is never null.
        if (expName == null) {
            expName = "";
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_INFO", linkInfo);
        bundle.putLong("expLeagueId", leagueId);
        bundle.putLong("expLeagueMatchId", leagueMatchId);
        bundle.putString("expName", expName);
        bundle.putInt("expType", type);
        FragmentContainerActivity.startFragmentFromContext(context, ExpLeagueFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the title subscriber lives exactly as long as
        // the fragment.
        EventBus.getDefault().register(this);
        leagueId = getArguments().getLong("expLeagueId");
        leagueMatchId = getArguments().getLong("expLeagueMatchId");
        expName = getArguments().getString("expName", "");
        expType = getArguments().getInt("expType", 0);
        // Built after the argument fields are read, since the adapter's cache key, requests and
        // head choice read them through the getters.
        adapter = new ExpLeagueAdapter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void onReceiveNameEvent(LeagueNameEvent event) {
        // Empty names are ignored, and so is an event arriving when the base class has no
        // titleView.
        if (!TextUtils.isEmpty(event.leagueName) && titleView != null) {
            titleView.setText(event.leagueName);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(expName);
        addContentView(adapter.createView(LayoutInflater.from(getActivity()), rootLayout), true);
        // Triggers the first page request once the list view exists.
        adapter.reload();
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // This page name ends up in the page info that the adapter hands to each article row.
        getPageInfo()._pt = "专家联赛详情页";
    }
}
