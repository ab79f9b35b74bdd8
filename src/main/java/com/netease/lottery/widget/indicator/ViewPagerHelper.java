/*
 * Binds a pager to a MagicIndicator by registering a page-change listener that passes each scroll,
 * selection and state event straight through. Overloads cover the androidx ViewPager, the
 * support-library ViewPager and ViewPager2; the last one delegates to ViewPager2Helper. Each call
 * adds another listener, so binding the same pair twice delivers every event twice.
 */
package com.netease.lottery.widget.indicator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/** Forwards a pager's page events to a MagicIndicator. */
public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added rather than set, so other listeners on the pager keep working.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public static void bind(final MagicIndicator magicIndicator, android.support.v4.view.ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // ViewPager2 reports page changes through a callback rather than this listener type, so
        // the binding is handed to ViewPager2Helper.
        ViewPager2Helper.INSTANCE.bind(magicIndicator, viewPager);
    }
}
