/*
 * Binds the four child views of fragment_before_competition_tab_recyclerview to public final
 * fields beside a ConstraintLayout root: a NetworkErrorView, a RecyclerView, a
 * TwinklingRefreshLayout and an HCImageView. inflate inflates the layout and delegates to bind.
 * bind resolves each ID in turn and constructs the binding only when all four are present, so
 * callers can use the fields without null checks. Any absent view stops binding with a
 * NullPointerException whose message carries that view's resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentBeforeCompetitionTabRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetworkErrorView networkErrorView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final HCImageView progressView;

    private FragmentBeforeCompetitionTabRecyclerviewBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull NetworkErrorView networkErrorView,
                                                            @NonNull RecyclerView mRecyclerView,
                                                            @NonNull TwinklingRefreshLayout refreshLayout,
                                                            @NonNull HCImageView progressView) {
        this.rootView = rootView;
        this.networkErrorView = networkErrorView;
        this.mRecyclerView = mRecyclerView;
        this.refreshLayout = refreshLayout;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeforeCompetitionTabRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind always
        // receives the layout's own root, not the parent. A null parent is allowed only when
        // attachToParent is false; otherwise addView throws.
        View root = inflater.inflate(R.layout.fragment_before_competition_tab_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeCompetitionTabRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was not found, and the later lookups are skipped. For example, a missing vInProgress
        // leaves id as R.id.vInProgress even though the first three lookups succeeded.
        missingId: {
            id = R.id.mNetWorkView;
            NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.vInProgress;
            HCImageView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view that is not a ConstraintLayout
            // fails with ClassCastException after all lookups pass.
            return new FragmentBeforeCompetitionTabRecyclerviewBinding((ConstraintLayout) rootView,
                    networkErrorView, mRecyclerView, refreshLayout, progressView);
        }
        // The int ID is turned into its package:id/name resource name, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
