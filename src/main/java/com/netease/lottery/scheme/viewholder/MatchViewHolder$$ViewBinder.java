/*
 * Connects the view fields of MatchViewHolder to the views of one item layout for ButterKnife, and
 * MatchViewHolder's constructor reaches bind through ButterKnife.bind(this, itemView). bind looks
 * up each id with findRequiredView, which fails with an error naming the quoted field if the
 * layout lacks that id. castView then converts the found view to the field's declared type. unbind
 * sets the same thirteen fields back to null, in the same order.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchViewHolder$$ViewBinder<T extends com.netease.lottery.scheme.viewholder.MatchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted description is used only in the error message raised when the id is missing
        // or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.jcNum, "field 'jcNumView'");
        target.jcNumView = finder.castView(view, R.id.jcNum, "field 'jcNumView'");
        view = finder.findRequiredView(source, R.id.jcNum_dividers, "field 'jcNumDividersView'");
        // There is no castView here because the field is declared as a plain View, so any view
        // type fits.
        target.jcNumDividersView = view;
        view = finder.findRequiredView(source, R.id.league, "field 'leagueView'");
        target.leagueView = finder.castView(view, R.id.league, "field 'leagueView'");
        view = finder.findRequiredView(source, R.id.match_time, "field 'matchTimeView'");
        target.matchTimeView = finder.castView(view, R.id.match_time, "field 'matchTimeView'");
        view = finder.findRequiredView(source, R.id.match_status, "field 'matchStatusView'");
        target.matchStatusView = finder.castView(view, R.id.match_status, "field 'matchStatusView'");
        view = finder.findRequiredView(source, R.id.concede_title, "field 'concedeTitleView'");
        target.concedeTitleView = finder.castView(view, R.id.concede_title, "field 'concedeTitleView'");
        view = finder.findRequiredView(source, R.id.competition_layout, "field 'mCompetition'");
        target.mCompetition = finder.castView(view, R.id.competition_layout, "field 'mCompetition'");
        view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
        target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
        view = finder.findRequiredView(source, R.id.left_logo, "field 'leftIcon'");
        target.leftIcon = finder.castView(view, R.id.left_logo, "field 'leftIcon'");
        view = finder.findRequiredView(source, R.id.match_score, "field 'scoreView'");
        target.scoreView = finder.castView(view, R.id.match_score, "field 'scoreView'");
        view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
        target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
        view = finder.findRequiredView(source, R.id.right_logo, "field 'rightIcon'");
        target.rightIcon = finder.castView(view, R.id.right_logo, "field 'rightIcon'");
        view = finder.findRequiredView(source, R.id.bet_view_holders, "field 'bet_view_holders'");
        target.bet_view_holders = finder.castView(view, R.id.bet_view_holders, "field 'bet_view_holders'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the item views; any access to them
        // after this sees null.
        target.jcNumView = null;
        target.jcNumDividersView = null;
        target.leagueView = null;
        target.matchTimeView = null;
        target.matchStatusView = null;
        target.concedeTitleView = null;
        target.mCompetition = null;
        target.leftName = null;
        target.leftIcon = null;
        target.scoreView = null;
        target.rightName = null;
        target.rightIcon = null;
        target.bet_view_holders = null;
    }
}
