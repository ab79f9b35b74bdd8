/*
 * Binds each view field of an ExpPersonHeadView to the child with the matching resource id under
 * source, and clears those fields again on unbind. bind finds each id with findRequiredView, then
 * casts it to the field's declared type with castView before assigning it. unbind sets the same
 * twenty fields back to null. Both methods must cover the same set of fields, so that after unbind
 * no field still points into the old view tree. Any field added on one side has to be added on the
 * other.
 */
package com.netease.lottery.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Expert个人页头部控件.
 */
public class ExpPersonHeadView$$ViewBinder<T extends ExpPersonHeadView> implements ButterKnife.ViewBinder<T> {

    /**
     * Looks up every id under source, which for the head view is the view itself, since it calls
     * ButterKnife.bind(this). Every lookup is required, so a layout that lacks any of these ids
     * fails binding instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup; it only carries the found view into the cast for
        // the next field.
        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type; castView applies the field's declared type, here LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.ll_hit_radio, "field 'hitRadioParent'");
        target.hitRadioParent = (LinearLayout) finder.castView(view, R.id.ll_hit_radio, "field 'hitRadioParent'");

        view = (View) finder.findRequiredView(source, R.id.tv_hit_radio_number, "field 'hitRadio'");
        target.hitRadio = (TextView) finder.castView(view, R.id.tv_hit_radio_number, "field 'hitRadio'");

        view = (View) finder.findRequiredView(source, R.id.tv_success_radio_number, "field 'successRadio'");
        target.successRadio = (TextView) finder.castView(view, R.id.tv_success_radio_number, "field 'successRadio'");

        view = (View) finder.findRequiredView(source, R.id.tv_success_radio_desc, "field 'successDesc'");
        target.successDesc = (TextView) finder.castView(view, R.id.tv_success_radio_desc, "field 'successDesc'");

        view = (View) finder.findRequiredView(source, R.id.ll_success_radio, "field 'successRadioParent'");
        target.successRadioParent = (LinearLayout) finder.castView(view, R.id.ll_success_radio, "field 'successRadioParent'");
        view = (View) finder.findRequiredView(source, R.id.rl_exp_head, "field 'headParent'");
        target.headParent = (RelativeLayout) finder.castView(view, R.id.rl_exp_head, "field 'headParent'");

        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'headView'");
        // headView is a CircleImageView from the circleimageview library, so the layout's iv_head
        // must be that class for the cast to succeed.
        target.headView = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'headView'");

        view = (View) finder.findRequiredView(source, R.id.tv_exp_name, "field 'expName'");
        target.expName = (TextView) finder.castView(view, R.id.tv_exp_name, "field 'expName'");


        view = (View) finder.findRequiredView(source, R.id.tv_exp_label, "field 'expLabel'");
        target.expLabel = (TextView) finder.castView(view, R.id.tv_exp_label, "field 'expLabel'");

        view = (View) finder.findRequiredView(source, R.id.expert_region, "field 'mExpRegion'");
        target.mExpRegion = (TextView) finder.castView(view, R.id.expert_region, "field 'mExpRegion'");

        view = (View) finder.findRequiredView(source, R.id.tv_care, "field 'care'");
        target.care = (TextView) finder.castView(view, R.id.tv_care, "field 'care'");

        view = (View) finder.findRequiredView(source, R.id.tv_follows, "field 'followCounts'");
        target.followCounts = (TextView) finder.castView(view, R.id.tv_follows, "field 'followCounts'");

        view = (View) finder.findRequiredView(source, R.id.tv_exp_introduce, "field 'expIntroduce'");
        target.expIntroduce = (TextView) finder.castView(view, R.id.tv_exp_introduce, "field 'expIntroduce'");
        // The suffixed intro has its own id, tv_exp_introduce2, since the head view shows the
        // plain and the linked intro in separate TextViews.
        view = (View) finder.findRequiredView(source, R.id.tv_exp_introduce2, "field 'expIntroduceCopy'");
        target.expIntroduceCopy = (TextView) finder.castView(view, R.id.tv_exp_introduce2, "field 'expIntroduceCopy'");

        // divView is declared as a plain View, so the found view is stored directly with no cast.
        view = (View) finder.findRequiredView(source, R.id.div, "field 'divView'");
        target.divView = view;

        view = (View) finder.findRequiredView(source, R.id.tv_success_win_desc, "field 'winDesc'");
        target.winDesc = (TextView) finder.castView(view, R.id.tv_success_win_desc, "field 'winDesc'");

        view = (View) finder.findRequiredView(source, R.id.iv_question, "field 'question'");
        target.question = (ImageView) finder.castView(view, R.id.iv_question, "field 'question'");

        view = (View) finder.findRequiredView(source, R.id.good_layout, "field 'mGoodLayout'");
        target.mGoodLayout = (LinearLayout) finder.castView(view, R.id.good_layout, "field 'mGoodLayout'");

        view = (View) finder.findRequiredView(source, R.id.rl_goodAt, "field 'goodAtLayout'");
        target.goodAtLayout = (RelativeLayout) finder.castView(view, R.id.rl_goodAt, "field 'goodAtLayout'");

        view = (View) finder.findRequiredView(source, R.id.more_league, "field 'moreLeague'");
        target.moreLeague = (ImageView) finder.castView(view, R.id.more_league, "field 'moreLeague'");
    }

    /**
     * Nulls the same twenty fields bind set, so the target keeps no reference to the old view
     * tree; a field added to bind must be cleared here too.
     */
    @Override
    public void unbind(T target) {
        target.hitRadioParent = null;
        target.hitRadio = null;
        target.successRadio = null;
        target.successDesc = null;
        target.successRadioParent = null;
        target.headParent = null;
        target.headView = null;
        target.expName = null;
        target.expLabel = null;
        target.mExpRegion = null;
        target.care = null;
        target.followCounts = null;
        target.expIntroduce = null;
        target.expIntroduceCopy = null;
        target.divView = null;
        target.winDesc = null;
        target.question = null;
        target.mGoodLayout = null;
        target.goodAtLayout = null;
        target.moreLeague = null;
    }
}
