package com.netease.lottery.widget.indicator.abs;

/** What a {@link com.netease.lottery.widget.indicator.MagicIndicator} shows and forwards page events to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
