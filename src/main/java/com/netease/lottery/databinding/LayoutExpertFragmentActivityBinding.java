/*
 * Binds the layout_expert_fragment_activity layout, a LinearLayout holding a back icon, two
 * further icons, a MagicIndicator and a ViewPager2. inflate builds the view tree and hands its
 * root to bind. bind looks up the five children by id and throws a NullPointerException naming the
 * first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * 大神中心
 */
public final class LayoutExpertFragmentActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HCImageView back;

    @NonNull
    public final HCImageView expDesIcon;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final HCImageView searchIcon;

    @NonNull
    public final ViewPager2 viewPager;

    private LayoutExpertFragmentActivityBinding(@NonNull LinearLayout rootView,
                                                @NonNull HCImageView back,
                                                @NonNull HCImageView expDesIcon,
                                                @NonNull MagicIndicator magicIndicator,
                                                @NonNull HCImageView searchIcon,
                                                @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.expDesIcon = expDesIcon;
        this.magicIndicator = magicIndicator;
        this.searchIcon = searchIcon;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in the order vBack, vExpDesIcon, vMagicIndicator, vSearchIcon, vViewPager.
     * Because id is set before each search, a missing vSearchIcon, for example, leaves id equal to
     * R.id.vSearchIcon after the first three succeed.
     */
    @NonNull
    public static LayoutExpertFragmentActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and reaching the
        // shared throw.
        missingId:
        {
            id = R.id.vBack;
            HCImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.vExpDesIcon;
            HCImageView expDesIcon = ViewBindings.findChildViewById(rootView, id);
            if (expDesIcon == null) {
                break missingId;
            }

            id = R.id.vMagicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.vSearchIcon;
            HCImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.vViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated or supplied root is not a
            // LinearLayout.
            return new LayoutExpertFragmentActivityBinding((LinearLayout) rootView, back, expDesIcon, magicIndicator, searchIcon, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * parameters and the returned root is the inflated view, not the parent. When attachToParent
     * is true, the view is then added by hand, which needs a non-null parent.
     */
    @NonNull
    public static LayoutExpertFragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_expert_fragment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required child is already attached
        // when the exception is thrown.
        return bind(root);
    }

}
