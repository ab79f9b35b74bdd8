package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

/**
 * Parallel-window ad; read through the AdInfo getters.
 */
public class ScrollAdInfo extends AdInfo {

    public ScrollAdInfo(AdItem adItem) {
        super(adItem);
    }
}
