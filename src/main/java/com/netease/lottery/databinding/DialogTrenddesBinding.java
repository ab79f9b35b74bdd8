/*
 * Gives typed access to the views of the dialog_trenddes layout: an HCImageView and a LinearLayout
 * under a LinearLayout root. inflate creates the tree and delegates to bind, which resolves vClose
 * and then vExpTrendList. bind throws a NullPointerException naming the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogTrenddesBinding implements ViewBinding {

    /**
     * The LinearLayout root returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the vClose id.
     */
    @NonNull
    public final HCImageView close;

    /**
     * Bound from the vExpTrendList id.
     */
    @NonNull
    public final LinearLayout expTrendList;

    private DialogTrenddesBinding(@NonNull LinearLayout rootView, @NonNull HCImageView close,
                                  @NonNull LinearLayout expTrendList) {
        this.rootView = rootView;
        this.close = close;
        this.expTrendList = expTrendList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTrenddesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTrenddesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root itself. A true attachToParent
        // needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.dialog_trenddes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTrenddesBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.vClose;
            HCImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.vExpTrendList;
            LinearLayout expTrendList = ViewBindings.findChildViewById(rootView, id);
            if (expTrendList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new DialogTrenddesBinding((LinearLayout) rootView, close, expTrendList);
        }
        // id holds the failed lookup. If vClose is missing, vExpTrendList is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
