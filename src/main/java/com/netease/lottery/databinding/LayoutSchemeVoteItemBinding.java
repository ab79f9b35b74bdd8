/*
 * Binds a vote item: a ConstraintLayout root holding two PAG animation views, an image view, two
 * RelativeLayouts and two TextViews. inflate builds the item from its layout resource and hands it
 * to bind. bind resolves the seven children by id in a fixed order and throws, naming the first id
 * that is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

import org.libpag.PAGView;

public final class LayoutSchemeVoteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * vVoteImage and vVotePlusOne are both libpag PAGView instances, so the layout must declare
     * both ids on that class.
     */
    @NonNull
    public final PAGView vVoteImage;

    @NonNull
    public final HCImageView vVoteImageTemp;

    /**
     * Bound from the id vVoteLL, not vVoteLayout, so a missing-view error for this field names
     * vVoteLL.
     */
    @NonNull
    public final RelativeLayout vVoteLayout;

    @NonNull
    public final TextView vVoteName;

    @NonNull
    public final TextView vVoteNumber;

    @NonNull
    public final PAGView vVotePlusOne;

    /**
     * Bound from the id vVoteRLTemp. The field name differs from it only in letter case, which
     * matters when searching the layout resource.
     */
    @NonNull
    public final RelativeLayout vVoteRlTemp;

    private LayoutSchemeVoteItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PAGView vVoteImage, @NonNull HCImageView vVoteImageTemp,
            @NonNull RelativeLayout vVoteLayout, @NonNull TextView vVoteName,
            @NonNull TextView vVoteNumber, @NonNull PAGView vVotePlusOne,
            @NonNull RelativeLayout vVoteRlTemp) {
        this.rootView = rootView;
        this.vVoteImage = vVoteImage;
        this.vVoteImageTemp = vVoteImageTemp;
        this.vVoteLayout = vVoteLayout;
        this.vVoteName = vVoteName;
        this.vVoteNumber = vVoteNumber;
        this.vVotePlusOne = vVotePlusOne;
        this.vVoteRlTemp = vVoteRlTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the returned view is the item's own root, which bind needs.
     * With attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static LayoutSchemeVoteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_scheme_vote_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A child of an unexpected class fails its assignment with ClassCastException, while an absent
     * id leaves the block with id set to that lookup.
     */
    @NonNull
    public static LayoutSchemeVoteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vVoteImage;
            PAGView vVoteImage = ViewBindings.findChildViewById(rootView, id);
            if (vVoteImage == null) {
                break missingId;
            }

            id = R.id.vVoteImageTemp;
            HCImageView vVoteImageTemp = ViewBindings.findChildViewById(rootView, id);
            if (vVoteImageTemp == null) {
                break missingId;
            }

            id = R.id.vVoteLL;
            RelativeLayout vVoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (vVoteLayout == null) {
                break missingId;
            }

            id = R.id.vVoteName;
            TextView vVoteName = ViewBindings.findChildViewById(rootView, id);
            if (vVoteName == null) {
                break missingId;
            }

            id = R.id.vVoteNumber;
            TextView vVoteNumber = ViewBindings.findChildViewById(rootView, id);
            if (vVoteNumber == null) {
                break missingId;
            }

            id = R.id.vVotePlusOne;
            PAGView vVotePlusOne = ViewBindings.findChildViewById(rootView, id);
            if (vVotePlusOne == null) {
                break missingId;
            }

            id = R.id.vVoteRLTemp;
            RelativeLayout vVoteRlTemp = ViewBindings.findChildViewById(rootView, id);
            if (vVoteRlTemp == null) {
                break missingId;
            }

            // All seven children were found; the root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new LayoutSchemeVoteItemBinding((ConstraintLayout) rootView, vVoteImage,
                    vVoteImageTemp, vVoteLayout, vVoteName, vVoteNumber, vVotePlusOne, vVoteRlTemp);
        }
        // The reported name comes from the resource id, for example vVoteLL rather than the field
        // name vVoteLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
