/*
 * Shows the league distribution list for one expert. start passes the expert id in the arguments,
 * and onCreate reads it back. onViewCreated sets the title and builds the content: two column
 * headers with sort icons above a list created by LeagueTotalListHelper, which receives this
 * fragment. Tapping a header flips that column's direction, updates sortMode and the icons, then
 * asks the helper to refresh; getLeagueExpId and getSortMode expose the current id and mode.
 */
package com.netease.lottery.expert.LeagueTotal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lottery.app.Lottery;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

import league.LeagueTotalListHelper;

import app.analytics2.GalaxyTracker;

/**
 * 【联赛分布】
 */
public class LeagueTotalFragment extends BaseFragment {
    private long leagueExpId;//专家id
    private LeagueTotalListHelper delegate;// 管理联赛分布列表
    TextView leagueCountView;
    TextView hitView;
    // 默认命中率降序排序
    private volatile int sortMode = 1;
    /**
     * The hit flag starts false, so the first tap on that column flips it to true and sets
     * sortMode 2; the league count flag starts true, so its first tap gives sortMode 3.
     */
    private volatile boolean hitSortDescending = false;
    private volatile boolean leagueCountSortDescending = true;

    private void initContentView(View rootView) {
        // 联赛分布列表View
        RelativeLayout contentView = (RelativeLayout) View.inflate(rootView.getContext(), R.layout.fragment_league_total_layout, null);
        LinearLayout leagueCountLayout = (LinearLayout) contentView.findViewById(R.id.ll_league_count);
        LinearLayout hitLayout = (LinearLayout) contentView.findViewById(R.id.ll_hit);

        leagueCountView = (TextView) contentView.findViewById(R.id.tv_leg_count);
        hitView = (TextView) contentView.findViewById(R.id.tv_leg_hit);

        // Starting icons match sortMode 1: neutral on league count, high-to-low on hit.
        leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_match_sort), null);
        hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_high_to_low), null);

        leagueCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode changes before refresh, so the reload already sees the new sort order.
                toggleLeagueCountSort();
                delegate.refresh();
            }
        });

        hitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHitSort();
                delegate.refresh();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.layout_top);
        // The click handlers above read delegate only when tapped, and by then it has been set
        // here.
        delegate = new LeagueTotalListHelper(this);
        contentView.addView(delegate.createView(LayoutInflater.from(getActivity()), contentView), params);
        addContentView(contentView, true);
        // First load, using the default sortMode 1.
        delegate.refresh();
    }

    public static void start(Context context, long expertId) {
        // A missing context or an expert id of 0 opens nothing.
        if (context == null || expertId == 0) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong("league_exp_id", expertId);
        FragmentContainerActivity.start(
                context, LeagueTotalFragment.class.getName(), args);
    }

    /**
     * Alternates between sortMode 1 and 2 and logs the same event either way. The league count
     * icon is reset to neutral, but that column's direction flag is kept, so going back to it
     * carries on its own alternation.
     */
    public void toggleHitSort() {
        hitSortDescending = !hitSortDescending;
        Drawable sortDrawable = null;
        if (hitSortDescending) {
            GalaxyTracker.logEvent("Column", "专家联赛详情页");
            sortMode = 2;
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_low_to_high);
        } else {
            GalaxyTracker.logEvent("Column", "专家联赛详情页");
            sortMode = 1;
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_high_to_low);
        }
        if (hitView != null)
            hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);

        if (leagueCountView != null) {
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_match_sort);
            leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);
        }
    }

    /**
     * Alternates between sortMode 4 and 3 and resets the hit icon to neutral; no event is logged
     * on this path.
     */
    public void toggleLeagueCountSort() {
        leagueCountSortDescending = !leagueCountSortDescending;
        Drawable sortDrawable = null;
        if (leagueCountSortDescending) {
            sortMode = 4;
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_low_to_high);
        } else {
            sortMode = 3;
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_high_to_low);
        }
        if (leagueCountView != null)
            leagueCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);

        if (hitView != null) {
            sortDrawable = Lottery.getContext().getResources().getDrawable(R.mipmap.ic_match_sort);
            hitView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);
        }
    }


    public long getLeagueExpId() {
        return leagueExpId;
    }

    public int getSortMode() {
        return sortMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id written by start; a missing key reads as 0.
        leagueExpId = getArguments().getLong("league_exp_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("联赛分布");
        initContentView(view);
    }
}
