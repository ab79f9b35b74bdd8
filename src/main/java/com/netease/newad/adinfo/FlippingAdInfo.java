package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

/**
 * Flipping-image ad; read through the AdInfo getters.
 */
public class FlippingAdInfo extends AdInfo {

    public FlippingAdInfo(AdItem adItem) {
        super(adItem);
    }
}
