/*
 * Holds typed references to the views of the fragment_competition_follow layout, so callers can
 * reach them without repeated id lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind finds each required child by id and constructs the holder only when every
 * one is present. getRoot then returns the same root view that bind was given. A missing child
 * stops the whole bind with an exception naming its id, so no half-filled instance is created.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCompetitionFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox allCheckedBox;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final ConstraintLayout deleteLayout;

    @NonNull
    public final NetworkErrorView networkErrorView;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentCompetitionFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox allCheckedBox, @NonNull TextView cancelText, @NonNull TextView deleteText,
            @NonNull ConstraintLayout deleteLayout, @NonNull NetworkErrorView networkErrorView,
            @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        // Only bind calls this private constructor, and only after every lookup has returned
        // non-null, so each final field is non-null for the instance's lifetime.
        this.rootView = rootView;
        this.allCheckedBox = allCheckedBox;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.deleteLayout = deleteLayout;
        this.networkErrorView = networkErrorView;
        this.vRecyclerView = vRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout parameters and
        // returns the layout's own root. Attaching by hand below keeps bind receiving that root
        // rather than parent.
        View root = inflater.inflate(R.layout.fragment_competition_follow, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionFollowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // vAllChecked exists but vCancel does not, id still holds vCancel when the block is
            // left, and the message names it.
            id = R.id.vAllChecked;
            CheckBox allCheckedBox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckedBox == null) {
                break missingId;
            }

            id = R.id.vCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.vDelete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.vDeleteLayout;
            ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.vNetWorkView;
            NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorView == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.vRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // exception.
            return new FragmentCompetitionFollowBinding((ConstraintLayout) rootView, allCheckedBox,
                    cancelText, deleteText, deleteLayout, networkErrorView, vRecyclerView, refreshLayout);
        }
        // getResourceName gives the full "package:id/entry" form, e.g. ending in "id/cancelText", so
        // the message names the exact entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
