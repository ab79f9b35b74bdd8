/*
 * Binds the eleven child views of a layout whose root is a LinearLayout, including an
 * MPAndroidChart LineChart next to text views and two nested LinearLayouts. bind looks up the ids
 * in a fixed order and throws on the first missing one. Otherwise it hands the views to the
 * private constructor, and the resulting object exposes them only through final fields and
 * getRoot.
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

public final class LevelCurveLinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView away;
    @NonNull
    public final TextView awayRatingScore;
    /**
     * Typed as LineChart, so callers set data and axes on it directly. The lookup fails with
     * ClassCastException if the view with id vChart is some other class.
     */
    @NonNull
    public final LineChart chart;
    @NonNull
    public final TextView drawProbability;
    @NonNull
    public final TextView home;
    @NonNull
    public final TextView homeRatingScore;
    /**
     * Looked up from vLevelCurveChatView. Both this field and levelCurveView are LinearLayouts
     * found beneath the root, not the root itself.
     */
    @NonNull
    public final LinearLayout levelCurveChatView;
    @NonNull
    public final LinearLayout levelCurveView;
    @NonNull
    public final TextView lossProbability;
    @NonNull
    public final TextView rankScore;
    @NonNull
    public final TextView winProbability;

    /**
     * Stores each reference unchanged; it is reachable only from bind, which ensures none is null.
     */
    private LevelCurveLinearLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView away, @NonNull TextView awayRatingScore, @NonNull LineChart chart, @NonNull TextView drawProbability, @NonNull TextView home, @NonNull TextView homeRatingScore, @NonNull LinearLayout levelCurveChatView, @NonNull LinearLayout levelCurveView, @NonNull TextView lossProbability, @NonNull TextView rankScore, @NonNull TextView winProbability) {
        this.rootLayout = rootLayout;
        this.away = away;
        this.awayRatingScore = awayRatingScore;
        this.chart = chart;
        this.drawProbability = drawProbability;
        this.home = home;
        this.homeRatingScore = homeRatingScore;
        this.levelCurveChatView = levelCurveChatView;
        this.levelCurveView = levelCurveView;
        this.lossProbability = lossProbability;
        this.rankScore = rankScore;
        this.winProbability = winProbability;
    }

    /**
     * Returns the LinearLayout that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a LinearLayout with all eleven ids among its descendants. The cast happens
     * only at the final return, after every lookup has passed.
     */
    @NonNull
    public static LevelCurveLinearLayoutBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so after any break it identifies exactly the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.vAway;
            // Returns null when no descendant has the id, and also when rootView is not a
            // ViewGroup and so has nothing to search.
            TextView away = ViewBindings.findChildViewById(rootView, id);
            if (away == null) {
                break missingId;
            }

            id = R.id.vAwayRatingScore;
            TextView awayRatingScore = ViewBindings.findChildViewById(rootView, id);
            if (awayRatingScore == null) {
                break missingId;
            }

            id = R.id.vChart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.vDrawProbability;
            TextView drawProbability = ViewBindings.findChildViewById(rootView, id);
            if (drawProbability == null) {
                break missingId;
            }

            id = R.id.vHome;
            TextView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.vHomeRatingScore;
            TextView homeRatingScore = ViewBindings.findChildViewById(rootView, id);
            if (homeRatingScore == null) {
                break missingId;
            }

            id = R.id.vLevelCurveChatView;
            LinearLayout levelCurveChatView = ViewBindings.findChildViewById(rootView, id);
            if (levelCurveChatView == null) {
                break missingId;
            }

            id = R.id.vLevelCurveView;
            LinearLayout levelCurveView = ViewBindings.findChildViewById(rootView, id);
            if (levelCurveView == null) {
                break missingId;
            }

            id = R.id.vLossProbability;
            TextView lossProbability = ViewBindings.findChildViewById(rootView, id);
            if (lossProbability == null) {
                break missingId;
            }

            id = R.id.vRankScore;
            TextView rankScore = ViewBindings.findChildViewById(rootView, id);
            if (rankScore == null) {
                break missingId;
            }

            id = R.id.vWinProbability;
            TextView winProbability = ViewBindings.findChildViewById(rootView, id);
            if (winProbability == null) {
                break missingId;
            }

            // Argument order mirrors the constructor. Eight arguments are TextViews, so swapping
            // two of them would compile yet bind the wrong text.
            return new LevelCurveLinearLayoutBinding((LinearLayout) rootView, away, awayRatingScore,
                    chart, drawProbability, home, homeRatingScore, levelCurveChatView, levelCurveView,
                    lossProbability, rankScore, winProbability);
        }
        // For example, if vRankScore were absent, id holds R.id.vRankScore here and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
