/*
 * Copies views from an inflated layout into the view fields of the match filter fragment, and
 * later clears them. bind does one lookup per field: findRequiredView finds the view by resource
 * id inside source, and castView converts it to the field's declared type. The quoted field name
 * appears in ButterKnife's error when a view is missing or has the wrong type. unbind sets the
 * same thirteen fields back to null, so the fragment stops holding those views.
 */
package com.netease.lottery.competition.sub;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class MatchFilterFragment$$ViewBinder<T extends com.netease.lottery.competition.sub.MatchFilterFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root passed to ButterKnife.bind. The fragment passes its separately inflated
   * content view, so every id below must exist in that layout. If one is missing, binding fails
   * before onViewCreated attaches any listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup. The id given to findRequiredView and to
    // castView must match within each pair, or the error text would describe the wrong view.
    view = finder.findRequiredView(source, R.id.choose, "field 'choose'");
    target.choose = finder.castView(view, R.id.choose, "field 'choose'");
    view = finder.findRequiredView(source, R.id.filter_item_container, "field 'filterItemContainer'");
    target.filterItemContainer = finder.castView(view, R.id.filter_item_container, "field 'filterItemContainer'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.odds_changes_filter_setting, "field 'oddsChangesFilterSetting'");
    target.oddsChangesFilterSetting = finder.castView(view, R.id.odds_changes_filter_setting, "field 'oddsChangesFilterSetting'");
    view = finder.findRequiredView(source, R.id.filter_item_container_company, "field 'filterCompany'");
    target.filterCompany = finder.castView(view, R.id.filter_item_container_company, "field 'filterCompany'");
    view = finder.findRequiredView(source, R.id.filter_item_container_proportion, "field 'filterProportion'");
    target.filterProportion = finder.castView(view, R.id.filter_item_container_proportion, "field 'filterProportion'");
    view = finder.findRequiredView(source, R.id.filter_item_container_proportion_tip, "field 'filterProportionTip'");
    target.filterProportionTip = finder.castView(view, R.id.filter_item_container_proportion_tip, "field 'filterProportionTip'");
    view = finder.findRequiredView(source, R.id.handicap_changes_switch, "field 'handicapSwitch'");
    target.handicapSwitch = finder.castView(view, R.id.handicap_changes_switch, "field 'handicapSwitch'");
    view = finder.findRequiredView(source, R.id.handicap_changes_switch_tip, "field 'handicapSwitchTip'");
    target.handicapSwitchTip = finder.castView(view, R.id.handicap_changes_switch_tip, "field 'handicapSwitchTip'");
    view = finder.findRequiredView(source, R.id.sync_setting_switch, "field 'syncSwitch'");
    target.syncSwitch = finder.castView(view, R.id.sync_setting_switch, "field 'syncSwitch'");
    view = finder.findRequiredView(source, R.id.end_of_service_date, "field 'endOfServiceDate'");
    target.endOfServiceDate = finder.castView(view, R.id.end_of_service_date, "field 'endOfServiceDate'");
    view = finder.findRequiredView(source, R.id.sync_setting_switch_tip, "field 'syncSwitch_tip'");
    target.syncSwitch_tip = finder.castView(view, R.id.sync_setting_switch_tip, "field 'syncSwitch_tip'");
  }

  /**
   * Must list exactly the fields that bind assigns. Any field left out here would keep a reference
   * to the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target.choose = null;
    target.filterItemContainer = null;
    target.confirm = null;
    target.reset = null;
    target.oddsChangesFilterSetting = null;
    target.filterCompany = null;
    target.filterProportion = null;
    target.filterProportionTip = null;
    target.handicapSwitch = null;
    target.handicapSwitchTip = null;
    target.syncSwitch = null;
    target.endOfServiceDate = null;
    target.syncSwitch_tip = null;
  }
}
