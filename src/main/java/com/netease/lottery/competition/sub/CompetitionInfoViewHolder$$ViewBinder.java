/*
 * Connects each view field of a match row holder to the view with the matching id inside a source,
 * and clears those fields again. bind looks up every id with findRequiredView, which in
 * ButterKnife throws if the id is absent, so a layout without one of these ids fails at binding
 * time instead of leaving the field null. castView then converts the found view to the field's
 * declared type. unbind sets the same fourteen fields back to null, so the holder stops pointing
 * at the views.
 */
package com.netease.lottery.competition.sub;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CompetitionInfoViewHolder$$ViewBinder<T extends CompetitionInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused: each lookup overwrites it, and the value is
        // consumed by the cast on the next line before the next lookup.
        View view;
        // The quoted field description is used only in the error message when the id is missing or
        // the view has the wrong type, so it should name the target field.
        view = finder.findRequiredView(source, R.id.competition_time, "field 'matchTime'");
        target.matchTime = finder.castView(view, R.id.competition_time, "field 'matchTime'");
        view = finder.findRequiredView(source, R.id.competition_status, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.competition_status, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.competition_organization, "field 'leagueName'");
        target.leagueName = finder.castView(view, R.id.competition_organization, "field 'leagueName'");
        view = finder.findRequiredView(source, R.id.tv_left_name, "field 'mLeftName'");
        target.mLeftName = finder.castView(view, R.id.tv_left_name, "field 'mLeftName'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mLeftLogo'");
        target.mLeftLogo = finder.castView(view, R.id.iv_left, "field 'mLeftLogo'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mScoreView'");
        target.mScoreView = finder.castView(view, R.id.tv_score, "field 'mScoreView'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mRightLogo'");
        target.mRightLogo = finder.castView(view, R.id.iv_right, "field 'mRightLogo'");
        view = finder.findRequiredView(source, R.id.tv_right_name, "field 'mRightName'");
        target.mRightName = finder.castView(view, R.id.tv_right_name, "field 'mRightName'");
        view = finder.findRequiredView(source, R.id.tv_left_odd, "field 'leftOdd'");
        target.leftOdd = finder.castView(view, R.id.tv_left_odd, "field 'leftOdd'");
        view = finder.findRequiredView(source, R.id.tv_middle_odd, "field 'midOdd'");
        target.midOdd = finder.castView(view, R.id.tv_middle_odd, "field 'midOdd'");
        view = finder.findRequiredView(source, R.id.tv_right_odd, "field 'rightOdd'");
        target.rightOdd = finder.castView(view, R.id.tv_right_odd, "field 'rightOdd'");
        view = finder.findRequiredView(source, R.id.tv_refund, "field 'refund'");
        target.refund = finder.castView(view, R.id.tv_refund, "field 'refund'");
        view = finder.findRequiredView(source, R.id.tv_match_schemes, "field 'mThreadCount'");
        target.mThreadCount = finder.castView(view, R.id.tv_match_schemes, "field 'mThreadCount'");
        // line is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    @Override
    public void unbind(final T target) {
        // Fields are cleared in the same order bind sets them; between unbind and the next bind
        // every one of them reads as null.
        target.matchTime = null;
        target.mStatusView = null;
        target.leagueName = null;
        target.mLeftName = null;
        target.mLeftLogo = null;
        target.mScoreView = null;
        target.mRightLogo = null;
        target.mRightName = null;
        target.leftOdd = null;
        target.midOdd = null;
        target.rightOdd = null;
        target.refund = null;
        target.mThreadCount = null;
        target.line = null;
    }
}
