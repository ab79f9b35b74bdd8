package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

/**
 * Banner ad without title, also used for deadline ads; read through the AdInfo getters.
 */
public class BannerAdInfo extends AdInfo {

    public BannerAdInfo(AdItem adItem) {
        super(adItem);
    }
}
