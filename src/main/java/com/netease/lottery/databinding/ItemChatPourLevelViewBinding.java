/*
 * Binds a ConstraintLayout showing a level icon, a level name, a progress bar and a level text.
 * inflate creates the layout from item_chat_pour_level_view and passes its root to bind. bind
 * looks up the four children by id and throws naming the first one that is absent. bind can also
 * be called on a view inflated elsewhere, as long as it has the same child ids.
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

public final class ItemChatPourLevelViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView icon;

    @NonNull
    public final TextView levelName;

    @NonNull
    public final ProgressBar levelProgress;

    @NonNull
    public final TextView levelText;

    private ItemChatPourLevelViewBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView icon,
            @NonNull TextView levelName, @NonNull ProgressBar levelProgress,
            @NonNull TextView levelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.levelName = levelName;
        this.levelProgress = levelProgress;
        this.levelText = levelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatPourLevelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params, but it
        // returns the inflated root rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_chat_pour_level_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already attached at this point when requested, so a missing child throws
        // only after the root has been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemChatPourLevelViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The lookups run in this order: icon, name, progress, then text. The first absent id is
        // the one reported.
        missingId: {
            id = R.id.vChatPourLevelIcon;
            HCImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.vChatPourLevelName;
            TextView levelName = ViewBindings.findChildViewById(rootView, id);
            if (levelName == null) {
                break missingId;
            }

            id = R.id.vChatPourLevelProgress;
            ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
            if (levelProgress == null) {
                break missingId;
            }

            id = R.id.vLevelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ItemChatPourLevelViewBinding((ConstraintLayout) rootView, icon, levelName,
                    levelProgress, levelText);
        }
        // getResourceName turns the failing int id into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
