/*
 * Binds a fragment layout that holds a ViewPager and an included tab indicator layout. inflate
 * builds live_remind_setting_fragment and passes its root to bind. bind first finds the include's
 * root view and binds it through TabLayoutMagicIndicatorBinding, then finds the viewpager. A
 * missing id at either step throws with that id's name.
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
import androidx.viewpager.widget.ViewPager;

import com.netease.lotterynews.R;

public final class LiveRemindSettingFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds a nested binding object rather than a View, so the included layout's children are
     * reached through that binding, not through this class.
     */
    @NonNull
    public final TabLayoutMagicIndicatorBinding vIncludeMagicIndicator;
    @NonNull
    public final ViewPager viewpager;

    private LiveRemindSettingFragmentBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayoutMagicIndicatorBinding vIncludeMagicIndicator, @NonNull ViewPager viewpager) {
        this.rootLayout = rootLayout;
        this.vIncludeMagicIndicator = vIncludeMagicIndicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRemindSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens through addView below and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.live_remind_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRemindSettingFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vIncludeMagicIndicator;
            // Found as a plain View because only its existence is checked here; the typed access
            // comes from the nested binding built next.
            View vIncludeMagicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIncludeMagicIndicator == null) {
                break missingId;
            }
            // The nested bind runs before viewpager is looked up, so if it throws, that happens
            // ahead of any check for a missing viewpager.
            TabLayoutMagicIndicatorBinding magicIndicator = TabLayoutMagicIndicatorBinding.bind(vIncludeMagicIndicator);

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new LiveRemindSettingFragmentBinding((LinearLayout) rootView, magicIndicator,
                    viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
