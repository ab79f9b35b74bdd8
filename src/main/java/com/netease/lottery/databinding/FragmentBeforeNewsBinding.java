/*
 * Binds fragment_before_news to a LinearLayout root holding a TitleToolBar, a
 * FragmentContainerView and a TextView. bind checks titleToolBar, vFragment and vTitle in that
 * order and constructs the binding only if all three exist, so each public field is non-null
 * afterwards. The first absent view produces a NullPointerException with its resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lotterynews.R;

public final class FragmentBeforeNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleToolBar titleToolBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView titleText;

    private FragmentBeforeNewsBinding(@NonNull LinearLayout rootView,
                                      @NonNull TitleToolBar titleToolBar,
                                      @NonNull FragmentContainerView fragmentContainer,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleToolBar = titleToolBar;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeforeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToParent false gives bind the layout root itself. Attaching by hand
        // below means a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_before_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeNewsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so a break reports exactly the view that failed;
        // for example, a missing vFragment leaves id as R.id.vFragment and vTitle is never
        // checked.
        missingId: {
            id = R.id.titleToolBar;
            TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }

            id = R.id.vFragment;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.vTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a root of any other type throws
            // ClassCastException here.
            return new FragmentBeforeNewsBinding((LinearLayout) rootView, titleToolBar, fragmentContainer,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
