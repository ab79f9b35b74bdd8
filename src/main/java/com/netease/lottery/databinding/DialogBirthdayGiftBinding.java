/*
 * Binds the dialog_birthday_gift layout: a background image, a close image, a look text, a title
 * text and a LinearLayout that holds the coupon list. The one-argument inflate delegates with a
 * null parent and no attach; the three-argument form inflates detached and then calls bind, which
 * resolves the five children in order and throws naming the first id it cannot find. Field names
 * differ from the layout ids, for instance backgroundImage is found under bg and closeImage under
 * close.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogBirthdayGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView backgroundImage;

    @NonNull
    public final HCImageView closeImage;

    @NonNull
    public final LinearLayout couponListLayout;

    @NonNull
    public final TextView lookText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order follows bind's lookup order, not the field declaration order, so lookText
     * comes before titleText and couponListLayout comes last; a new view must be added in the same
     * position here and in the bind call.
     */
    private DialogBirthdayGiftBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull HCImageView backgroundImage,
                                      @NonNull HCImageView closeImage,
                                      @NonNull TextView lookText,
                                      @NonNull TextView titleText,
                                      @NonNull LinearLayout couponListLayout) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.lookText = lookText;
        this.titleText = titleText;
        this.couponListLayout = couponListLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: the root is then not attached anywhere and gets no parent-based
     * layout parameters from the inflater.
     */
    @NonNull
    public static DialogBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root itself;
        // attaching is done by hand below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_birthday_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBirthdayGiftBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path can name it after a break.
        int id;
        missingId:
        {
            id = R.id.bg;
            HCImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.close;
            HCImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.look;
            TextView lookText = ViewBindings.findChildViewById(rootView, id);
            if (lookText == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from the androidx.media R class rather
            // than from this module's R.
            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Last lookup; the coupon list container has no other name mapping, its field is
            // couponListLayout while the id is vCouponListLayout.
            id = R.id.vCouponListLayout;
            LinearLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponListLayout == null) {
                break missingId;
            }

            // Each argument is non-null here, since every lookup above breaks out on null; the
            // cast requires the layout root to be a ConstraintLayout.
            return new DialogBirthdayGiftBinding((ConstraintLayout) rootView, backgroundImage, closeImage,
                    lookText, titleText, couponListLayout);
        }
        // id still holds the last attempted lookup, so the message names the first missing view: a
        // layout without close reports that id even if later ids are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
