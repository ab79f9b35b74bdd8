/*
 * Links the eight view fields of a ServiceViewHolder to the views with matching ids in its layout
 * when binding, and sets them all back to null on unbind.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ServiceViewHolder$$ViewBinder<T extends ServiceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails if the id is absent or the view does not match the field's type, so
        // the layout must contain every one of these ids with a compatible view class.
        target.mWinningColoursView = finder.castView((View) finder.findRequiredView(source, R.id.winning_colours_expert_project, "field 'mWinningColoursView'"), R.id.winning_colours_expert_project, "field 'mWinningColoursView'");
        target.mAttachView = finder.castView((View) finder.findRequiredView(source, R.id.attach_expert_project, "field 'mAttachView'"), R.id.attach_expert_project, "field 'mAttachView'");
        target.mFreeView = finder.castView((View) finder.findRequiredView(source, R.id.free_expert_project, "field 'mFreeView'"), R.id.free_expert_project, "field 'mFreeView'");
        // mNewProjectCount is bound to new_thread_count; the field and id names differ, so
        // renaming one side means updating this line too.
        target.mNewProjectCount = finder.castView((View) finder.findRequiredView(source, R.id.new_thread_count, "field 'mNewProjectCount'"), R.id.new_thread_count, "field 'mNewProjectCount'");
        target.mFreeProjectCount = finder.castView((View) finder.findRequiredView(source, R.id.free_project_count, "field 'mFreeProjectCount'"), R.id.free_project_count, "field 'mFreeProjectCount'");
        target.mWinningColoursCount = finder.castView((View) finder.findRequiredView(source, R.id.winning_colours_thread_count, "field 'mWinningColoursCount'"), R.id.winning_colours_thread_count, "field 'mWinningColoursCount'");
        target.dataService = finder.castView((View) finder.findRequiredView(source, R.id.dataService, "field 'dataService'"), R.id.dataService, "field 'dataService'");
        target.vNewaboutThread = finder.castView((View) finder.findRequiredView(source, R.id.vNewaboutThread, "field 'vNewaboutThread'"), R.id.vNewaboutThread, "field 'vNewaboutThread'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the holder stop holding the views once unbound.
        target.mWinningColoursView = null;
        target.mAttachView = null;
        target.mFreeView = null;
        target.mNewProjectCount = null;
        target.mFreeProjectCount = null;
        target.mWinningColoursCount = null;
        target.dataService = null;
        target.vNewaboutThread = null;
    }
}
