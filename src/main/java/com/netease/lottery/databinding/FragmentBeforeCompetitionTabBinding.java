/*
 * Binds the views of the fragment_before_competition_tab layout to typed fields: a
 * SlidingTabLayout, a ViewPager and a TitleToolBar under a ConstraintLayout root. inflate builds
 * the view tree and hands it to bind. bind looks up each child by ID and calls the private
 * constructor only once all three are found, so every instance holds non-null references. A
 * missing child ends binding with an exception naming that ID.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lotterynews.R;

public final class FragmentBeforeCompetitionTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TitleToolBar titleToolBar;

    private FragmentBeforeCompetitionTabBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager,
                                                @NonNull TitleToolBar titleToolBar) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleToolBar = titleToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeforeCompetitionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_before_competition_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeCompetitionTabBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, and id always holds the ID last tried, so a break out
        // of this block leaves the first missing one. For example, if mTabLayout is found but
        // mViewPager is not, id is R.id.mViewPager when the error is built.
        missingId: {
            id = R.id.mTabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.titleToolBar;
            TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }

            // The unchecked cast requires the bound view to be a ConstraintLayout; any other root
            // fails with ClassCastException.
            return new FragmentBeforeCompetitionTabBinding((ConstraintLayout) rootView, tabLayout,
                    viewPager, titleToolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
