/*
 * Binds a layout rooted in a FrameLayout to six children: a list, a login text, an open-VIP text
 * and three alternative containers for the normal, unlogged-in and VIP states. The static bind
 * method looks up the children in a fixed order and builds the instance only when all six are
 * present. At the first absent id it throws an exception naming that id. The fields are final and
 * set once in the private constructor.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ViewHongcaiimglistBinding implements ViewBinding {
    /**
     * Bound from R.id.recyclerView, the only id here without a v prefix.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.vLogin, so the field name adds Text and drops the v.
     */
    @NonNull
    public final TextView loginText;

    @NonNull
    public final LinearLayout normalLayout;

    /**
     * Bound from R.id.vOpenVIP.
     */
    @NonNull
    public final TextView openVipText;

    /**
     * Bound from R.id.vUnLoginLayout, while the other two containers come from vNormalLayout and
     * vVipNormalLayout.
     */
    @NonNull
    public final LinearLayout unLoginLayout;

    @NonNull
    public final LinearLayout vipNormalLayout;

    /**
     * Holds the exact view passed to bind, after the cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    private ViewHongcaiimglistBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView loginText, @NonNull LinearLayout normalLayout, @NonNull TextView openVipText,
            @NonNull LinearLayout unLoginLayout, @NonNull LinearLayout vipNormalLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.loginText = loginText;
        this.normalLayout = normalLayout;
        this.openVipText = openVipText;
        this.unLoginLayout = unLoginLayout;
        this.vipNormalLayout = vipNormalLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The lookups run in the order recyclerView, vLogin, vNormalLayout, vOpenVIP, vUnLoginLayout,
     * vVipNormalLayout. Because id is written before each lookup, it still names the failing child
     * when a null result breaks the block. A child of the wrong class throws ClassCastException at
     * its assignment instead.
     */
    @NonNull
    public static ViewHongcaiimglistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vLogin;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.vNormalLayout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.vOpenVIP;
            TextView openVipText = ViewBindings.findChildViewById(rootView, id);
            if (openVipText == null) {
                break missingId;
            }

            id = R.id.vUnLoginLayout;
            LinearLayout unLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (unLoginLayout == null) {
                break missingId;
            }

            id = R.id.vVipNormalLayout;
            LinearLayout vipNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipNormalLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, and this cast runs only after every child has been
            // found.
            return new ViewHongcaiimglistBinding((FrameLayout) rootView, recyclerView, loginText,
                    normalLayout, openVipText, unLoginLayout, vipNormalLayout);
        }
        // Reports only the first missing id in lookup order, as a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
