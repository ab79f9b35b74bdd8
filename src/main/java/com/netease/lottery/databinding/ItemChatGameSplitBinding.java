/*
 * Binds a chat item layout whose ConstraintLayout root holds a background image, a title image,
 * three button groups (each a LinearLayout with a title text and a tips text), and text views for
 * chat content, jackpot and result. The static bind method looks up each child by resource id in a
 * fixed order. If every child is found, it builds an instance holding all fourteen views. If one
 * is missing, it throws and names the first absent id. Callers then read the public final fields
 * and getRoot. Nothing is looked up again after construction, so each field stays tied to the view
 * found at bind time.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemChatGameSplitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView background;

    @NonNull
    public final LinearLayout btn1;

    @NonNull
    public final TextView btn1Tips;

    @NonNull
    public final TextView btn1Title;

    @NonNull
    public final LinearLayout btn2;

    @NonNull
    public final TextView btn2Tips;

    @NonNull
    public final TextView btn2Title;

    @NonNull
    public final LinearLayout btn3;

    @NonNull
    public final TextView btn3Tips;

    @NonNull
    public final TextView btn3Title;

    /**
     * Named after its layout id vChatContent, although the constructor parameter that fills it is
     * called chatContent.
     */
    @NonNull
    public final TextView vChatContent;

    @NonNull
    public final TextView jackpot;

    @NonNull
    public final TextView result;

    @NonNull
    public final HCImageView title;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views it has
     * already checked for null. The argument order must match the call in bind, since several
     * parameters share a type and a swap would still compile.
     */
    private ItemChatGameSplitBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView background,
            @NonNull LinearLayout btn1, @NonNull TextView btn1Tips, @NonNull TextView btn1Title,
            @NonNull LinearLayout btn2, @NonNull TextView btn2Tips, @NonNull TextView btn2Title,
            @NonNull LinearLayout btn3, @NonNull TextView btn3Tips, @NonNull TextView btn3Title,
            @NonNull TextView chatContent, @NonNull TextView jackpot, @NonNull TextView result,
            @NonNull HCImageView title) {
        this.rootView = rootView;
        this.background = background;
        this.btn1 = btn1;
        this.btn1Tips = btn1Tips;
        this.btn1Title = btn1Title;
        this.btn2 = btn2;
        this.btn2Tips = btn2Tips;
        this.btn2Title = btn2Title;
        this.btn3 = btn3;
        this.btn3Tips = btn3Tips;
        this.btn3Title = btn3Title;
        this.vChatContent = chatContent;
        this.jackpot = jackpot;
        this.result = result;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object given to bind, typed as ConstraintLayout because bind cast it on
        // the way in.
        return rootView;
    }

    @NonNull
    public static ItemChatGameSplitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still holds
        // the id that failed. The checks run in this fixed order, so if both vBtn2 and vJackpot
        // are absent, the message names vBtn2.
        missingId: {
            id = R.id.vBG;
            HCImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.vBtn1;
            LinearLayout btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.vBtn1Tips;
            TextView btn1Tips = ViewBindings.findChildViewById(rootView, id);
            if (btn1Tips == null) {
                break missingId;
            }

            id = R.id.vBtn1Title;
            TextView btn1Title = ViewBindings.findChildViewById(rootView, id);
            if (btn1Title == null) {
                break missingId;
            }

            id = R.id.vBtn2;
            LinearLayout btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.vBtn2Tips;
            TextView btn2Tips = ViewBindings.findChildViewById(rootView, id);
            if (btn2Tips == null) {
                break missingId;
            }

            id = R.id.vBtn2Title;
            TextView btn2Title = ViewBindings.findChildViewById(rootView, id);
            if (btn2Title == null) {
                break missingId;
            }

            id = R.id.vBtn3;
            LinearLayout btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.vBtn3Tips;
            TextView btn3Tips = ViewBindings.findChildViewById(rootView, id);
            if (btn3Tips == null) {
                break missingId;
            }

            id = R.id.vBtn3Title;
            TextView btn3Title = ViewBindings.findChildViewById(rootView, id);
            if (btn3Title == null) {
                break missingId;
            }

            id = R.id.vChatContent;
            TextView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.vJackpot;
            TextView jackpot = ViewBindings.findChildViewById(rootView, id);
            if (jackpot == null) {
                break missingId;
            }

            id = R.id.vResult;
            TextView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.vTitle;
            HCImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new ItemChatGameSplitBinding((ConstraintLayout) rootView, background, btn1, btn1Tips,
                    btn1Title, btn2, btn2Tips, btn2Title, btn3, btn3Tips, btn3Title, chatContent, jackpot, result,
                    title);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and it throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here reports a layout that lacks a required child, not a null
        // argument passed by the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
