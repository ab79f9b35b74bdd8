package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

/**
 * Alpha-change ad; read through the AdInfo getters.
 */
public class AlphaAdInfo extends AdInfo {

    public AlphaAdInfo(AdItem adItem) {
        super(adItem);
    }
}
