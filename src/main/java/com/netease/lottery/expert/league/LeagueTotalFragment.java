/*
 * Shows one expert's league distribution: two sortable column headers sit above a list from
 * LeagueTotalListController. onCreate reads the expert id from the arguments, and onViewCreated
 * builds the header layout, the list and the click handlers, then does the first load. Each header
 * click toggles that header's flag, sets sortState to a code, swaps the arrow icons and reloads.
 * The getters expose the current code and id.
 */
package com.netease.lottery.expert.league;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.expert.list.LeagueTotalListController;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * desc : 所有联赛的Fragment
 */

public class LeagueTotalFragment extends BaseFragment {
    /**
     * Codes used here: 1 and 2 are the hit column with the high-to-low and low-to-high icons, and
     * 3 and 4 are the league count column with the high-to-low and low-to-high icons. It starts at
     * 1, matching the hit header's initial high-to-low icon.
     */
    private volatile int sortState = 1;

    private long leagueExpId;

    private LeagueTotalListController listController;

    TextView leagueCountView;
    TextView hitView;

    /**
     * Each flag flips only on its own header's click and is never reset by the other header. From
     * the initial values, a first hit click gives state 2, and a first count click makes
     * leagueCountSorted false, giving state 3; a second count click gives 4.
     */
    private volatile boolean hitSorted = false;
    private volatile boolean leagueCountSorted = true;


    public LeagueTotalFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing and defers to BaseFragment's view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("联赛分布");
        setupContent(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leagueExpId = getArguments().getLong("league_exp_id");
    }

    private void setupContent(View view) {
        // Inflated without a parent; it is attached later through setContentView.
        RelativeLayout content = (RelativeLayout) RelativeLayout.inflate(view.getContext(), R.layout.fragment_league_total_layout, null);

        LinearLayout llLeagueCount = (LinearLayout) content.findViewById(R.id.ll_league_count);
        LinearLayout llHit = (LinearLayout) content.findViewById(R.id.ll_hit);

        leagueCountView = (TextView) content.findViewById(R.id.tv_leg_count);
        hitView= (TextView) content.findViewById(R.id.tv_leg_hit);

        // The initial icons show a neutral sort mark on league count and high-to-low on hit,
        // matching sortState 1.
        leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_match_sort), null);
        hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_high_to_low), null);

        llLeagueCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);// 统计代码
                // Toggles before reloading so the load sees the new sortState.
                toggleLeagueCountSort();
                listController.loadData();
                NBSEventTraceEngine.onClickEventExit();// 统计代码
            }
        });

        llHit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);// 统计代码
                toggleHitSort();
                listController.loadData();
                NBSEventTraceEngine.onClickEventExit();// 统计代码
            }
        });

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Puts the list below the header row whose id is layout_top.
        contentParams.addRule(RelativeLayout.BELOW, R.id.layout_top);

        // The controller is created here rather than in onCreate, so listController stays null
        // until the content is set up. The headers that use it only exist after this point.
        listController = new LeagueTotalListController(this);
        content.addView(listController.createView(LayoutInflater.from(getActivity()), content), contentParams);

        setContentView(content, true);
        // The first load runs with sortState 1.
        listController.loadData();

    }

    public long getLeagueExpId() {
        return leagueExpId;
    }

    //获取排序的状态
    public int getSortState() {
        return sortState;
    }

    public static void start(Context context, long leagueExpId) {
        // A null context or a zero id does nothing.
        if(context == null || leagueExpId == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("league_exp_id", leagueExpId);
        FragmentContainerActivity.start(context, LeagueTotalFragment.class.getName(), bundle);
    }

    /**
     * Sets the hit sort to 2 (low-to-high) or back to 1 (high-to-low) and resets the league count
     * icon to neutral. The caller must reload afterwards. The null checks let it run before the
     * views exist.
     */
    public void toggleHitSort() {
        hitSorted = !hitSorted;
        Drawable tvDrawable = null;
        if(hitSorted) {
            // Both branches send the same tracking event, so every hit toggle is recorded
            // regardless of direction.
            GalaxyTracker.track("Column", "专家联赛详情页");
            sortState = 2;
            tvDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_low_to_high);
        } else {
            GalaxyTracker.track("Column", "专家联赛详情页");
            sortState = 1;
            tvDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_high_to_low);
        }
        if(hitView != null) {
            hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, tvDrawable, null);
        }
        if(leagueCountView != null) {
            Drawable hitRadioDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_match_sort);
            leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, hitRadioDrawable, null);
        }
    }

    /**
     * Sets the league count sort to 4 (low-to-high) or 3 (high-to-low) and resets the hit icon to
     * neutral. The caller must reload afterwards. Because the flag starts true, the first click
     * selects 3.
     */
    public void toggleLeagueCountSort() {
        leagueCountSorted = !leagueCountSorted;
        Drawable tvDrawable = null;
        if(leagueCountSorted) {
            sortState = 4;
            tvDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_low_to_high);
        } else {
            sortState = 3;
            tvDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_high_to_low);
        }
        if(leagueCountView != null) {
            leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, tvDrawable, null);
        }
        if(hitView != null) {
            Drawable hitRadioDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_match_sort);
            hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, hitRadioDrawable, null);
        }
    }
}
