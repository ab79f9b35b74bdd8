/*
 * Binds the dialog_buy_x_give_n layout to five final fields: background and close images, look and
 * title texts, and a LinearLayout for the coupon list. Callers use the one-argument inflate, the
 * three-argument inflate or bind directly; all routes end in bind, which looks up each child by id
 * in a fixed order and throws on the first that is absent. Its fields, ids and lookup order match
 * the birthday gift dialog binding, only the layout resource differs.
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

public final class DialogBuyXGiveNBinding implements ViewBinding {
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
     * Arguments arrive in bind's lookup order (bg, close, look, title, coupon list), which differs
     * from the field order, so the call in bind and this list must change together.
     */
    private DialogBuyXGiveNBinding(@NonNull ConstraintLayout rootView,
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
     * Passes a null parent and false, so the view is neither attached nor given layout parameters
     * from a parent.
     */
    @NonNull
    public static DialogBuyXGiveNBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyXGiveNBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root; when
        // attachToParent is true the view is added to parent afterwards, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.dialog_buy_x_give_n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyXGiveNBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the exception below reports the view that was actually
        // missing.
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

            // This one id comes from the androidx.media R class while the rest come from this
            // module's R.
            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vCouponListLayout;
            LinearLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponListLayout == null) {
                break missingId;
            }

            // Reached only after all five lookups found a view; a root that is not a
            // ConstraintLayout makes the cast throw ClassCastException.
            return new DialogBuyXGiveNBinding((ConstraintLayout) rootView, backgroundImage, closeImage,
                    lookText, titleText, couponListLayout);
        }
        // Resolves the integer id to its resource name for the message; lookups stop at the first
        // failure, so only one missing view is ever reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
