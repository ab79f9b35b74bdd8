/*
 * Binds the holder's ViewPager and dot indicator by resource id, casting each to its field type.
 * Both are required lookups, so a layout lacking either id fails binding. unbind clears the two
 * fields again.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.SchemeDotIndicatorLayout;

public class SchemeDetailDataPagesViewHolder$$ViewBinder<T extends SchemeDetailDataPagesViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.dataPages = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.data_pages, "field 'dataPages'"), R.id.data_pages, "field 'dataPages'");
        target.id_dot_indicator = (SchemeDotIndicatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_dot_indicator, "field 'id_dot_indicator'"), R.id.id_dot_indicator, "field 'id_dot_indicator'");

    }

    @Override
    public void unbind(T target) {
        // Clearing these lets the holder stop referencing the pager and indicator views.
        target.dataPages = null;
        target.id_dot_indicator = null;
    }
}
