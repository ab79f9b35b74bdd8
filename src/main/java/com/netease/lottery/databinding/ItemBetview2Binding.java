/*
 * Binds a bet row laid out in a ConstraintLayout that holds a name label, a recommendation count
 * label, a ProgressBar and a plain View divider. inflate creates the row from
 * R.layout.item_betview2 and delegates to bind. bind resolves the four children by id and throws a
 * NullPointerException naming the first one that is missing.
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

import com.netease.lotterynews.R;

public final class ItemBetview2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView betName;

    @NonNull
    public final TextView betRecommendCount;

    /**
     * Stored as found; this class sets no progress or maximum on it.
     */
    @NonNull
    public final ProgressBar chatPourLevelProgress;

    /**
     * Typed as a plain View because bind needs only its presence and no widget-specific methods.
     */
    @NonNull
    public final View div;

    private ItemBetview2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView betName,
            @NonNull TextView betRecommendCount, @NonNull ProgressBar chatPourLevelProgress,
            @NonNull View div) {
        this.rootView = rootView;
        this.betName = betName;
        this.betRecommendCount = betRecommendCount;
        this.chatPourLevelProgress = chatPourLevelProgress;
        this.div = div;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater with attachToParent false, so the root gets layout params from
     * parent without being added to it; the root is then added explicitly only when asked. parent
     * may be null only when attachToParent is false, since with true, addView is called on it.
     */
    @NonNull
    public static ItemBetview2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_betview2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id throws only after the row has already
        // been attached to parent.
        return bind(root);
    }

    /**
     * Example: with vBetName and vBetRecommendCount present but vChatPourLevelProgress absent, the
     * third check breaks out with id still set to that id, and vDiv is never looked up.
     */
    @NonNull
    public static ItemBetview2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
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

            id = R.id.vChatPourLevelProgress;
            ProgressBar chatPourLevelProgress = ViewBindings.findChildViewById(rootView, id);
            if (chatPourLevelProgress == null) {
                break missingId;
            }

            id = R.id.vDiv;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            return new ItemBetview2Binding((ConstraintLayout) rootView, betName, betRecommendCount,
                    chatPourLevelProgress, div);
        }
        // The resource name of the failed id goes into the exception message so the missing view
        // can be traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
