/*
 * Binds fragment_before_fellow_view_page to a ConstraintLayout root, a nested
 * SlidingTabLayoutBinding for an included layout, and a ViewPager. bind finds the included root
 * view by vIncludeSlidingTabLayout, wraps it with SlidingTabLayoutBinding.bind, then finds the
 * pager. The binding is built only when both lookups succeed; otherwise the first missing ID is
 * reported.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.lotterynews.R;

public final class FragmentBeforeFellowViewPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds the binding of an included layout rather than a single view, so that
     * layout's child views are reached through this object.
     */
    @NonNull
    public final SlidingTabLayoutBinding includedTabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentBeforeFellowViewPageBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull SlidingTabLayoutBinding includedTabLayout,
                                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.includedTabLayout = includedTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeforeFellowViewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The same inflate-then-attach pattern applies: the parent supplies layout params, and a
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_before_fellow_view_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeFellowViewPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vIncludeSlidingTabLayout;
            View vIncludeSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (vIncludeSlidingTabLayout == null) {
                break missingId;
            }
            // The included view is bound before the pager is looked up. Any exception thrown from
            // SlidingTabLayoutBinding.bind therefore escapes directly instead of going through the
            // missing-ID message below.
            SlidingTabLayoutBinding includedTabLayout = SlidingTabLayoutBinding.bind(vIncludeSlidingTabLayout);

            id = R.id.vViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentBeforeFellowViewPageBinding((ConstraintLayout) rootView, includedTabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
