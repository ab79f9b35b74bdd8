/*
 * Binds a ConstraintLayout row to four children: a nested ConstraintLayout and three TextViews.
 * bind looks them up by id in order (vPackService, vPackServiceTitle, vScribe, vTitle) and passes
 * all four to the private constructor. The first one missing stops binding with a
 * NullPointerException that names its id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemPackServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by vPackService, distinct from rootView. Only this reference
     * to it is bound, not its contents.
     */
    @NonNull
    public final ConstraintLayout packService;

    @NonNull
    public final TextView packServiceTitle;

    @NonNull
    public final TextView scribe;

    @NonNull
    public final TextView title;

    private ItemPackServiceBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout packService, @NonNull TextView packServiceTitle,
                                   @NonNull TextView scribe, @NonNull TextView title) {
        this.rootView = rootView;
        this.packService = packService;
        this.packServiceTitle = packServiceTitle;
        this.scribe = scribe;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first missing view. Example: if vScribe is absent, id holds vScribe's
     * value when the break runs, so the message names vScribe and vTitle is never searched. The
     * root cast happens only after all four lookups succeed.
     */
    @NonNull
    public static ItemPackServiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.vPackService;
            ConstraintLayout packService = ViewBindings.findChildViewById(rootView, R.id.vPackService);
            if (packService == null) {
                break missingId;
            }

            id = R.id.vPackServiceTitle;
            TextView packServiceTitle = ViewBindings.findChildViewById(rootView, R.id.vPackServiceTitle);
            if (packServiceTitle == null) {
                break missingId;
            }

            id = R.id.vScribe;
            TextView scribe = ViewBindings.findChildViewById(rootView, R.id.vScribe);
            if (scribe == null) {
                break missingId;
            }

            id = R.id.vTitle;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.vTitle);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemPackServiceBinding((ConstraintLayout) rootView, packService,
                    packServiceTitle, scribe, title);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
