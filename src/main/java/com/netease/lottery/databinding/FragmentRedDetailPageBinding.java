/*
 * Binds the fragment_red_detail_page layout so callers reach six child views as typed final
 * fields. inflate creates the layout, optionally attaches it to a parent, then passes the new root
 * to bind. bind looks up each child by id in a fixed order inside a labeled block and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The root must be a NestedScrollView, because bind casts it.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRedDetailPageBinding implements ViewBinding {
    /**
     * Layout root cast from the view given to bind; getRoot returns this same object.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout eloInstruction;

    @NonNull
    public final Button eloInstructionButton;

    @NonNull
    public final TextView eloInstructionText;

    @NonNull
    public final NestedScrollNetworkErrorView networkView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so instances come only from bind after every view has been found non-null.
     */
    private FragmentRedDetailPageBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout eloInstruction, @NonNull Button eloInstructionButton, @NonNull TextView eloInstructionText, @NonNull NestedScrollNetworkErrorView networkView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.eloInstruction = eloInstruction;
        this.eloInstructionButton = eloInstructionButton;
        this.eloInstructionText = eloInstructionText;
        this.networkView = networkView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the view for the given layout.
     *
     * @param inflater The layout inflater
     * @param parent The parent viewgroup
     * @param attachToParent Whether the inflated view should be added to the parent
     * @return The binding for the layout
     */
    @NonNull
    public static FragmentRedDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // from parent, while the attach step is left to the check below, so root is always the
        // inflated view and not the parent.
        View root = inflater.inflate(R.layout.fragment_red_detail_page, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given layout root.
     *
     * @param rootView The view for the layout
     * @return The binding for the layout
     */
    @NonNull
    public static FragmentRedDetailPageBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error path after the block can report it.
        int id;
        // A failed lookup breaks out to the code after this block, and only a complete set of
        // views reaches the return. If vNetworkView and vRefreshLayout are both missing, the
        // checks stop at vNetworkView and only that name is reported.
        missingId: {
            id = R.id.vEloInstruction;
            LinearLayout eloInstruction = ViewBindings.findChildViewById(rootView, id);
            if (eloInstruction == null) {
                break missingId;
            }

            id = R.id.vEloInstructionButton;
            Button eloInstructionButton = ViewBindings.findChildViewById(rootView, id);
            if (eloInstructionButton == null) {
                break missingId;
            }

            id = R.id.vEloInstructionText;
            TextView eloInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (eloInstructionText == null) {
                break missingId;
            }

            id = R.id.vNetworkView;
            NestedScrollNetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
            if (networkView == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentRedDetailPageBinding((NestedScrollView) rootView, eloInstruction,
                    eloInstructionButton, eloInstructionText, networkView, recyclerView, refreshLayout);
        }
        // Turns the numeric id into its full resource name in package:id/entry form, so the
        // message ends in, for example, id/vNetworkView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
