/*
 * Binds a match-row view with a LinearLayout root by finding five TextViews below it: away, home,
 * win status, time and score. Only bind is offered, so the view must be inflated elsewhere first.
 * bind either returns a binding with all five views or throws.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class TeamDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public final fields let callers read views directly. They are set once in the private
     * constructor, which only bind reaches.
     */
    @NonNull
    public final TextView vTeamDetailMatchAway;

    @NonNull
    public final TextView vTeamDetailMatchHome;

    @NonNull
    public final TextView vTeamDetailMatchIsWinStatus;

    @NonNull
    public final TextView vTeamDetailMatchTime;

    @NonNull
    public final TextView vTeamDetailMatchVsScore;

    private TeamDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vTeamDetailMatchAway,
            @NonNull TextView vTeamDetailMatchHome, @NonNull TextView vTeamDetailMatchIsWinStatus,
            @NonNull TextView vTeamDetailMatchTime, @NonNull TextView vTeamDetailMatchVsScore) {
        this.rootView = rootView;
        this.vTeamDetailMatchAway = vTeamDetailMatchAway;
        this.vTeamDetailMatchHome = vTeamDetailMatchHome;
        this.vTeamDetailMatchIsWinStatus = vTeamDetailMatchIsWinStatus;
        this.vTeamDetailMatchTime = vTeamDetailMatchTime;
        this.vTeamDetailMatchVsScore = vTeamDetailMatchVsScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. Because id holds the ID last
        // searched for, the error path reports that view and never tries the ones after it.
        missingId: {
            id = R.id.vTeamDetailMatchAway;
            TextView vTeamDetailMatchAway = ViewBindings.findChildViewById(rootView, id);
            if (vTeamDetailMatchAway == null) {
                break missingId;
            }

            id = R.id.vTeamDetailMatchHome;
            TextView vTeamDetailMatchHome = ViewBindings.findChildViewById(rootView, id);
            if (vTeamDetailMatchHome == null) {
                break missingId;
            }

            id = R.id.vTeamDetailMatchIsWinStatus;
            TextView vTeamDetailMatchIsWinStatus = ViewBindings.findChildViewById(rootView, id);
            if (vTeamDetailMatchIsWinStatus == null) {
                break missingId;
            }

            id = R.id.vTeamDetailMatchTime;
            TextView vTeamDetailMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (vTeamDetailMatchTime == null) {
                break missingId;
            }

            id = R.id.vTeamDetailMatchVsScore;
            TextView vTeamDetailMatchVsScore = ViewBindings.findChildViewById(rootView, id);
            if (vTeamDetailMatchVsScore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even when all five children were found.
            return new TeamDetailItemBinding((LinearLayout) rootView, vTeamDetailMatchAway, vTeamDetailMatchHome,
                    vTeamDetailMatchIsWinStatus, vTeamDetailMatchTime, vTeamDetailMatchVsScore);
        }
        // getResourceName turns the numeric ID into its resource name for the message. Callers
        // receive an unchecked NullPointerException rather than a checked exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
