/*
 * Wraps an already-inflated view whose LinearLayout root holds a line chart and a team-name
 * TextView. There is no inflate method, so callers must pass in a view that is already built.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.netease.lotterynews.R;

public final class TeamDetailHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChart vChart;

    @NonNull
    public final TextView vTeamName;

    private TeamDetailHeadBinding(@NonNull LinearLayout rootView, @NonNull LineChart vChart,
            @NonNull TextView vTeamName) {
        this.rootView = rootView;
        this.vChart = vChart;
        this.vTeamName = vTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamDetailHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // leaves id naming the first view not found. For example, if vChart is found but vTeamName
        // is absent, the message names vTeamName.
        missingId: {
            id = R.id.vChart;
            LineChart vChart = ViewBindings.findChildViewById(rootView, id);
            if (vChart == null) {
                break missingId;
            }

            id = R.id.vTeamName;
            TextView vTeamName = ViewBindings.findChildViewById(rootView, id);
            if (vTeamName == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new TeamDetailHeadBinding((LinearLayout) rootView, vChart, vTeamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
