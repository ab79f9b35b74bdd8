/*
 * Binds a LinearLayout root to its one TextView child, which bind finds by the id
 * vItemChatContent. If that child is missing, bind throws a NullPointerException naming the id.
 * Otherwise it builds the binding, and getRoot returns the root that was passed in.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemMessageEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The field keeps the id name vItemChatContent, while the constructor parameter drops the v
     * prefix.
     */
    @NonNull
    public final TextView vItemChatContent;

    private ItemMessageEntranceBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView itemChatContent) {
        this.root = rootView;
        this.vItemChatContent = itemChatContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the inflated root of this layout. A child under the id that is not a
     * TextView throws ClassCastException when it is assigned.
     */
    @NonNull
    public static ItemMessageEntranceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.vItemChatContent;
            TextView itemChatContent = ViewBindings.findChildViewById(rootView, id);
            if (itemChatContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemMessageEntranceBinding((LinearLayout) rootView, itemChatContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
