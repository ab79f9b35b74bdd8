/*
 * Looks up each widget of an inflated expert row by resource id and stores it in the matching
 * package-private field of an ExpertViewHolder, then clears those fields again in unbind. bind
 * receives a ButterKnife Finder and the row view as source, and every lookup is required, so a
 * layout lacking any of these ids fails during bind instead of leaving a field null. unbind nulls
 * the same eighteen fields that bind fills, so the two lists must change together.
 */
package com.netease.lottery.expert.ball.ExpBall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.netease.lottery.R;

/**
 * The type parameter is bounded by ExpertViewHolder so the fields can be assigned directly; that
 * works only because those fields have default access and this binder sits in the same package.
 */
public class ExpertViewHolder$$ViewBinder<T extends ExpertViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * One local View is reused for every lookup; findRequiredView reports the quoted field
     * description when the id is absent from source, and castView reports it when the found view
     * is not of the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'headView'");
        target.headView = (ImageView) finder.castView(view, R.id.iv_head, "field 'headView'");
        view = (View) finder.findRequiredView(source, R.id.tv_exp_name, "field 'nameView'");
        target.nameView = (TextView) finder.castView(view, R.id.tv_exp_name, "field 'nameView'");
        view = (View) finder.findRequiredView(source, R.id.tv_exp_label, "field 'labelView'");
        target.labelView = (TextView) finder.castView(view, R.id.tv_exp_label, "field 'labelView'");
        view = (View) finder.findRequiredView(source, R.id.tv_hit_radio, "field 'hitView'");
        target.hitView = (TextView) finder.castView(view, R.id.tv_hit_radio, "field 'hitView'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow_layout, "field 'followViewLayout'");
        target.followViewLayout = (LinearLayout) finder.castView(view, R.id.tv_follow_layout, "field 'followViewLayout'");
        // This id and the trend image id are read from com.netease.lotterynews.R rather than the
        // com.netease.lottery.R used for every other lookup here.
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.tv_follow, "field 'followView'");
        target.followView = (TextView) finder.castView(view, com.netease.lotterynews.R.id.tv_follow, "field 'followView'");
        // divider and div_view are declared as plain View, so the found view is assigned without a
        // castView step.
        view = (View) finder.findRequiredView(source, R.id.exp_divider, "field 'divider'");
        target.divider = view;
        view = (View) finder.findRequiredView(source, R.id.div_view, "field 'div_view'");
        target.div_view = view;
        // The chart is cast to the MPAndroidChart LineChart type that ExpertViewHolder configures
        // and fills on each bind.
        view = (View) finder.findRequiredView(source, R.id.chart, "field 'mChart'");
        target.mChart = (LineChart) finder.castView(view, R.id.chart, "field 'mChart'");
        view = (View) finder.findRequiredView(source, R.id.chart_no_data, "field 'chart_no_data'");
        target.chart_no_data = (TextView) finder.castView(view, R.id.chart_no_data, "field 'chart_no_data'");
        view = (View) finder.findRequiredView(source, R.id.avgOdds_tv, "field 'avgOdds_tv'");
        target.avgOdds_tv = (TextView) finder.castView(view, R.id.avgOdds_tv, "field 'avgOdds_tv'");
        view = (View) finder.findRequiredView(source, R.id.expert_league_layout, "field 'expert_league_layout'");
        target.expert_league_layout = (LinearLayout) finder.castView(view, R.id.expert_league_layout, "field 'expert_league_layout'");
        view = (View) finder.findRequiredView(source, R.id.exp_scheme_descrip_tv, "field 'exp_scheme_descrip_tv'");
        target.exp_scheme_descrip_tv = (TextView) finder.castView(view, R.id.exp_scheme_descrip_tv, "field 'exp_scheme_descrip_tv'");
        view = (View) finder.findRequiredView(source, R.id.null_league_tv, "field 'null_league_tv'");
        target.null_league_tv = (TextView) finder.castView(view, R.id.null_league_tv, "field 'null_league_tv'");
        view = (View) finder.findRequiredView(source, R.id.exp_ball_league_layout, "field 'exp_ball_league_layout'");
        target.exp_ball_league_layout = (LinearLayout) finder.castView(view, R.id.exp_ball_league_layout, "field 'exp_ball_league_layout'");
        view = (View) finder.findRequiredView(source, R.id.goodat_league_text, "field 'goodat_league_text'");
        target.goodat_league_text = (TextView) finder.castView(view, R.id.goodat_league_text, "field 'goodat_league_text'");
        view = (View) finder.findRequiredView(source, R.id.mNewerIV, "field 'mNewerIV'");
        target.mNewerIV = (ImageView) finder.castView(view, R.id.mNewerIV, "field 'mNewerIV'");
        view = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
        target.exp_trend_gif = (ImageView) finder.castView(view, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
    }

    @Override
    public void unbind(T target) {
        // Releases the holder's references to the row's views; after this the holder must not
        // touch these fields until bind runs again.
        target.headView = null;
        target.nameView = null;
        target.labelView = null;
        target.hitView = null;
        target.followViewLayout = null;
        target.followView = null;
        target.divider = null;
        target.div_view = null;
        target.mChart = null;
        target.chart_no_data = null;
        target.avgOdds_tv = null;
        target.expert_league_layout = null;
        target.exp_scheme_descrip_tv = null;
        target.null_league_tv = null;
        target.exp_ball_league_layout = null;
        target.goodat_league_text = null;
        target.mNewerIV = null;
        target.exp_trend_gif = null;
    }
}
