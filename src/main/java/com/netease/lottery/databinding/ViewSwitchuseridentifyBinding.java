/*
 * Creates and binds the layout R.layout.view_switchuseridentify, rooted in a ConstraintLayout, to
 * nine children. These are a divider, a progress bar and a name, mode and button text for each of
 * a normal and a VIP option, plus a VIP icon. Both inflate overloads end in bind. bind looks up
 * the children in a fixed order and either builds the instance or throws an exception naming the
 * first missing id. The one-argument inflate delegates to the three-argument one with no parent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ViewSwitchuseridentifyBinding implements ViewBinding {
    /**
     * Bound from R.id.vDivider and typed as plain View. The similar divider field in
     * ViewPrizeInfoItemBinding uses a different id, vDiv.
     */
    @NonNull
    public final View divider;

    /**
     * Bound from R.id.vLoading and typed as ProgressBar, so another widget under that id makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final ProgressBar loading;

    /**
     * The normal and VIP texts map to the ids vNormalButton, vNormalMode, vNormalName, vVipButton,
     * vVipMode and vVipName.
     */
    @NonNull
    public final TextView normalButton;

    @NonNull
    public final TextView normalMode;

    @NonNull
    public final TextView normalName;

    @NonNull
    public final TextView vipButton;

    /**
     * Bound from R.id.vVipIcon, which must be an HCImageView.
     */
    @NonNull
    public final HCImageView vipIcon;

    @NonNull
    public final TextView vipMode;

    @NonNull
    public final TextView vipName;

    /**
     * The inflated or supplied root, cast to ConstraintLayout. It is private and reachable only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private ViewSwitchuseridentifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
                                          @NonNull ProgressBar loading, @NonNull TextView normalButton, @NonNull TextView normalMode,
                                          @NonNull TextView normalName, @NonNull TextView vipButton, @NonNull HCImageView vipIcon,
                                          @NonNull TextView vipMode, @NonNull TextView vipName) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.loading = loading;
        this.normalButton = normalButton;
        this.normalMode = normalMode;
        this.normalName = normalName;
        this.vipButton = vipButton;
        this.vipIcon = vipIcon;
        this.vipMode = vipMode;
        this.vipName = vipName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false, so nothing is attached and no parent is used to build the
     * root's layout params.
     */
    @NonNull
    public static ViewSwitchuseridentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching, and the root is added afterwards only when
     * attachToParent is true. parent must be non-null in that case, since addView is called on it.
     * bind then runs on the inflated root, so a layout missing a child fails here.
     */
    @NonNull
    public static ViewSwitchuseridentifyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent to build the root's layout
        // params without adding the view yet.
        View root = inflater.inflate(R.layout.view_switchuseridentify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores each id before its lookup, so a null result breaks out of the labelled block with the
     * failing id still in id. Lookups stop at the first gap. For example, if vLoading is absent,
     * the six texts and the icon are never checked.
     */
    @NonNull
    public static ViewSwitchuseridentifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.vDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vLoading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.vNormalButton;
            TextView normalButton = ViewBindings.findChildViewById(rootView, id);
            if (normalButton == null) {
                break missingId;
            }

            id = R.id.vNormalMode;
            TextView normalMode = ViewBindings.findChildViewById(rootView, id);
            if (normalMode == null) {
                break missingId;
            }

            id = R.id.vNormalName;
            TextView normalName = ViewBindings.findChildViewById(rootView, id);
            if (normalName == null) {
                break missingId;
            }

            id = R.id.vVipButton;
            TextView vipButton = ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            // The VIP icon is the only HCImageView here. A plain image view under vVipIcon fails
            // the cast rather than returning null.
            id = R.id.vVipIcon;
            HCImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vVipMode;
            TextView vipMode = ViewBindings.findChildViewById(rootView, id);
            if (vipMode == null) {
                break missingId;
            }

            id = R.id.vVipName;
            TextView vipName = ViewBindings.findChildViewById(rootView, id);
            if (vipName == null) {
                break missingId;
            }

            // This cast runs only after all nine lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new ViewSwitchuseridentifyBinding((ConstraintLayout) rootView, divider, loading,
                    normalButton, normalMode, normalName, vipButton, vipIcon, vipMode, vipName);
        }
        // Reports the first missing id, in lookup order, by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
