/*
 * Binds the dialog_choose_team layout, a two-sided picker with an icon, name and tips text on each
 * of a left and a right side, plus a title, a close image and a content layout. inflate builds the
 * layout unattached, adds it to parent when asked, then calls bind; bind finds the eleven children
 * by id in a fixed order and throws naming the first id that is absent. Field names differ from
 * the ids, for instance titleText is found under vChooseTeamTitle and closeImage under vClose.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Left and right views form two parallel groups of four (icon, layout, name, tips), each group
 * read by its own ids, so a change to one side's ids does not affect the other.
 */
public final class DialogChooseTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView closeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HCCircleImageView leftIconView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView leftNameText;

    @NonNull
    public final TextView leftTipsText;

    @NonNull
    public final HCCircleImageView rightIconView;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView rightNameText;

    @NonNull
    public final TextView rightTipsText;

    @NonNull
    public final TextView titleText;

    /**
     * titleText is the second parameter here, matching bind's lookup order, while it is assigned
     * last below; a new view must be inserted at the same position in this list and in the bind
     * call.
     */
    private DialogChooseTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                    @NonNull HCImageView closeImage, @NonNull ConstraintLayout contentLayout,
                                    @NonNull HCCircleImageView leftIconView, @NonNull LinearLayout leftLayout,
                                    @NonNull TextView leftNameText, @NonNull TextView leftTipsText,
                                    @NonNull HCCircleImageView rightIconView, @NonNull LinearLayout rightLayout,
                                    @NonNull TextView rightNameText, @NonNull TextView rightTipsText) {
        // Fields are assigned by name, so the differing parameter order above does not affect
        // which view each field receives.
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.leftIconView = leftIconView;
        this.leftLayout = leftLayout;
        this.leftNameText = leftNameText;
        this.leftTipsText = leftTipsText;
        this.rightIconView = rightIconView;
        this.rightLayout = rightLayout;
        this.rightNameText = rightNameText;
        this.rightTipsText = rightTipsText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only a three-argument inflate exists here, so callers must pass parent and attachToParent
     * explicitly; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static DialogChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.dialog_choose_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseTeamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception can name the missing view.
        int id;
        missingId:
        {
            // First lookup; if the title is absent the remaining ten ids are never checked.
            id = R.id.vChooseTeamTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The close image is looked up under vClose, not under the close id the other dialogs
            // use.
            id = R.id.vClose;
            HCImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.vContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.vLeftIcon;
            HCCircleImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftIconView == null) {
                break missingId;
            }

            id = R.id.vLeftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.vLeftName;
            TextView leftNameText = ViewBindings.findChildViewById(rootView, id);
            if (leftNameText == null) {
                break missingId;
            }

            id = R.id.vLeftTips;
            TextView leftTipsText = ViewBindings.findChildViewById(rootView, id);
            if (leftTipsText == null) {
                break missingId;
            }

            // The right side repeats the left side's four lookups with its own ids, in the same
            // icon, layout, name, tips order.
            id = R.id.vRightIcon;
            HCCircleImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            id = R.id.vRightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.vRightName;
            TextView rightNameText = ViewBindings.findChildViewById(rootView, id);
            if (rightNameText == null) {
                break missingId;
            }

            id = R.id.vRightTips;
            TextView rightTipsText = ViewBindings.findChildViewById(rootView, id);
            if (rightTipsText == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; arguments follow the constructor's
            // order, and the cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogChooseTeamBinding((ConstraintLayout) rootView, titleText, closeImage,
                    contentLayout, leftIconView, leftLayout, leftNameText, leftTipsText, rightIconView,
                    rightLayout, rightNameText, rightTipsText);
        }
        // Resolves the failing id to its resource name; for a layout without vRightTips, all
        // earlier lookups succeed and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
