/*
 * Binds a bet row rooted in a LinearLayout that holds two HCImageViews, a name label and a
 * recommendation count label. inflate builds the row from R.layout.item_betview and hands it to
 * bind. bind checks the four child ids in order and returns a binding holding all of them, or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemBetviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * betHot and betResult are both HCImageView, looked up from vBetHot and vBetResult. Like the
     * other fields here, they drop the v prefix of their ids.
     */
    @NonNull
    public final HCImageView betHot;

    @NonNull
    public final TextView betName;

    @NonNull
    public final TextView betRecommendCount;

    @NonNull
    public final HCImageView betResult;

    private ItemBetviewBinding(@NonNull LinearLayout rootView, @NonNull HCImageView betHot,
            @NonNull TextView betName, @NonNull TextView betRecommendCount,
            @NonNull HCImageView betResult) {
        this.rootView = rootView;
        this.betHot = betHot;
        this.betName = betName;
        this.betRecommendCount = betRecommendCount;
        this.betResult = betResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the root still takes layout params from parent, then adds it
     * only when attachToParent is true. In that case parent must be non-null, because addView is
     * called on it.
     */
    @NonNull
    public static ItemBetviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_betview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBetviewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        // Lookups run vBetHot, vBetName, vBetRecommendCount, vBetResult. If only vBetResult is
        // missing, the first three succeed and id is left at R.id.vBetResult for the message.
        missingId: {
            id = R.id.vBetHot;
            HCImageView betHot = ViewBindings.findChildViewById(rootView, id);
            if (betHot == null) {
                break missingId;
            }

            id = R.id.vBetName;
            TextView betName = ViewBindings.findChildViewById(rootView, id);
            if (betName == null) {
                break missingId;
            }

            id = R.id.vBetRecommendCount;
            TextView betRecommendCount = ViewBindings.findChildViewById(rootView, id);
            if (betRecommendCount == null) {
                break missingId;
            }

            id = R.id.vBetResult;
            HCImageView betResult = ViewBindings.findChildViewById(rootView, id);
            if (betResult == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout and throws ClassCastException
            // otherwise, even when all four children were found.
            return new ItemBetviewBinding((LinearLayout) rootView, betHot, betName,
                    betRecommendCount, betResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
