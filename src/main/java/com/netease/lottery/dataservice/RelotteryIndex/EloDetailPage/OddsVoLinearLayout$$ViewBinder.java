/*
 * ButterKnife binder for OddsVoLinearLayout: bind looks up each id under the source view and
 * stores it in the matching package-private field of the target, and unbind nulls those same
 * fields. OddsVoLinearLayout reaches bind through ButterKnife.bind right after inflating its
 * layout, so every id used here must exist in that layout.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class OddsVoLinearLayout$$ViewBinder<T extends OddsVoLinearLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup carries a description of the target field, so a missing id is reported by
        // field name; castView then narrows the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.win, "field 'winOdd'");
        target.winOdd = finder.castView(view, R.id.win, "field 'winOdd'");
        view = finder.findRequiredView(source, R.id.line_win, "field 'lineWin'");
        // The two divider fields are plain View, so they are assigned without a cast.
        target.lineWin = view;
        view = finder.findRequiredView(source, R.id.give, "field 'giveOdd'");
        target.giveOdd = finder.castView(view, R.id.give, "field 'giveOdd'");
        view = finder.findRequiredView(source, R.id.flat, "field 'flat'");
        target.flat = finder.castView(view, R.id.flat, "field 'flat'");
        view = finder.findRequiredView(source, R.id.line_negative, "field 'lineNegative'");
        target.lineNegative = view;
        view = finder.findRequiredView(source, R.id.negative, "field 'negative'");
        target.negative = finder.castView(view, R.id.negative, "field 'negative'");
        view = finder.findRequiredView(source, R.id.vHitFlag, "field 'ivhitFlag'");
        target.ivhitFlag = finder.castView(view, R.id.vHitFlag, "field 'ivhitFlag'");
        view = finder.findRequiredView(source, R.id.name, "field 'oddName'");
        target.oddName = finder.castView(view, R.id.name, "field 'oddName'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field set in bind drops the target's references to its child views.
        target.winOdd = null;
        target.lineWin = null;
        target.giveOdd = null;
        target.flat = null;
        target.lineNegative = null;
        target.negative = null;
        target.ivhitFlag = null;
        target.oddName = null;
    }
}
