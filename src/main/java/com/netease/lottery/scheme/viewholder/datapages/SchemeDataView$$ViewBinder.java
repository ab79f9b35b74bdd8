/*
 * Connects SchemeDataView's six package-private view fields to the views with matching ids inside
 * the given source. It finds each view with a required lookup and casts it to the field's type, so
 * binding fails if the layout lacks any of these ids. unbind clears the same six fields.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class SchemeDataView$$ViewBinder<T extends SchemeDataView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        target.league_list = finder.castView((View) finder.findRequiredView(source, R.id.league_list_layout, "field 'league_list'"), R.id.league_list_layout, "field 'league_list'");
        target.look_more_match_tv = finder.castView((View) finder.findRequiredView(source, R.id.look_more_match_tv, "field 'look_more_match_tv'"), R.id.look_more_match_tv, "field 'look_more_match_tv'");
        target.view_root = finder.castView((View) finder.findRequiredView(source, R.id.view_root, "field 'view_root'"), R.id.view_root, "field 'view_root'");
        // The left_name and right_name ids come from com.netease.lotterynews.R, not the
        // com.netease.lottery.R used for the other four. The inflated layout must carry ids from
        // that class.
        target.left_name = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.left_name, "field 'left_name'"), com.netease.lotterynews.R.id.left_name, "field 'left_name'");
        target.right_name = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.right_name, "field 'right_name'"), com.netease.lotterynews.R.id.right_name, "field 'right_name'");
    }

    /**
     * Nulling the fields drops the target's references to the bound views. Any use of them after
     * this would hit null.
     */
    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.league_list = null;
        target.look_more_match_tv = null;
        target.view_root = null;
        target.left_name = null;
        target.right_name = null;
    }
}
