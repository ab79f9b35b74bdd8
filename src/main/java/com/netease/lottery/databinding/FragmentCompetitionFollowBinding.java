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

/**
 * Holds the views of fragment_competition_follow, each looked up once. Instances come only from
 * bind or inflate, so every public field refers to a view that was actually found.
 */
public final class FragmentCompetitionFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox vAllChecked;

    @NonNull
    public final TextView vCancel;

    @NonNull
    public final TextView vDelete;

    @NonNull
    public final ConstraintLayout vDeleteLayout;

    @NonNull
    public final NetworkErrorView vNetWorkView;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final SmartRefreshLayout vRefreshLayout;

    private FragmentCompetitionFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox vAllChecked, @NonNull TextView vCancel, @NonNull TextView vDelete,
            @NonNull ConstraintLayout vDeleteLayout, @NonNull NetworkErrorView vNetWorkView,
            @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout vRefreshLayout) {
        this.rootView = rootView;
        this.vAllChecked = vAllChecked;
        this.vCancel = vCancel;
        this.vDelete = vDelete;
        this.vDeleteLayout = vDeleteLayout;
        this.vNetWorkView = vNetWorkView;
        this.vRecyclerView = vRecyclerView;
        this.vRefreshLayout = vRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view. Any adding is done by the next step.
        View root = inflater.inflate(R.layout.fragment_competition_follow, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionFollowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in this order and stop at the first absent view. If several views are
        // missing, only the first one in this order is named.
        missingId: {
            id = R.id.vAllChecked;
            // The view under this id must be a CheckBox or a subclass. Any other type fails with
            // ClassCastException on this assignment, not with the missing-view message.
            CheckBox vAllChecked = ViewBindings.findChildViewById(rootView, id);
            if (vAllChecked == null) {
                break missingId;
            }

            id = R.id.vCancel;
            TextView vCancel = ViewBindings.findChildViewById(rootView, id);
            if (vCancel == null) {
                break missingId;
            }

            id = R.id.vDelete;
            TextView vDelete = ViewBindings.findChildViewById(rootView, id);
            if (vDelete == null) {
                break missingId;
            }

            id = R.id.vDeleteLayout;
            ConstraintLayout vDeleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (vDeleteLayout == null) {
                break missingId;
            }

            id = R.id.vNetWorkView;
            NetworkErrorView vNetWorkView = ViewBindings.findChildViewById(rootView, id);
            if (vNetWorkView == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.vRefreshLayout;
            SmartRefreshLayout vRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (vRefreshLayout == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. Any other root type fails this cast with
            // ClassCastException.
            return new FragmentCompetitionFollowBinding((ConstraintLayout) rootView, vAllChecked,
                    vCancel, vDelete, vDeleteLayout, vNetWorkView, vRecyclerView, vRefreshLayout);
        }
        // getResourceName gives the full "package:id/entry" form, e.g. ending in "id/vCancel", so
        // the message names the exact entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
