/*
 * Shows one league summary row for an expert: the league name, a hit-rate description and a
 * best-matches hit rate drawn in a bundled font. Clicking the row opens that league's page for the
 * expert. setExpId must be called with a nonzero id before a click can open anything.
 */
package com.netease.lottery.expert.paper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.expert.league.ExpLeagueFragment;
import com.netease.lottery.model.ExpLeagueInfoModel;
import com.netease.lottery.widget.recycleview.BaseRecyclerViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class LeagueTotalViewHolder extends BaseRecyclerViewHolder<ExpLeagueInfoModel> {
    @Bind(R.id.tv_leg_name)
    TextView leagueName;
    @Bind(R.id.tv_hit)
    TextView hit;
    @Bind(R.id.tv_league_count)
    TextView leagueCount;
    /**
     * Starts at 0 and is only changed through setExpId. While it is 0, clicks do nothing.
     */
    private long expId;

    public void setExpId(long expId) {
        this.expId = expId;
    }

    public LeagueTotalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The font asset is loaded again for each holder that is created, and is applied only to
        // the hit view.
        Typeface mediumFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/ALTGOT2N.TTF");
        hit.setTypeface(mediumFont);
    }

    @Override
    public void bind(final ExpLeagueInfoModel model) {
        if (model != null) {
            // Context comes from the item view, so the listener does not depend on any stored
            // field.
            final Context context = itemView.getContext();
            leagueName.setText(model.leagueMatchName);
            leagueCount.setText(model.totalHitRateDesc);
            hit.setText(model.bestMatchesHitRate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Both ids must be nonzero before navigation happens. For example,
                    // leagueMatchId 12 with expId still 0 makes the click a no-op. The check reads
                    // expId when the click happens, not when bind ran.
                    if (model.leagueMatchId != 0L && expId != 0L) {
                        ExpLeagueFragment.start(context, expId, model.leagueMatchId, "");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
