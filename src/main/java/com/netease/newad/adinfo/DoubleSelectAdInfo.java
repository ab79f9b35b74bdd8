/*
 * Two-choice ad variant that needs at least two image URLs, with top at index 0 and bottom at
 * index 1. It also needs an APNG URL, taken from the first entry of its own array. Validation
 * reports a missing image pair before it checks the APNG.
 */
package com.netease.newad.adinfo;

import android.text.TextUtils;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;

public class DoubleSelectAdInfo extends AdInfo {
    private static final String TAG = "DoubleSelectAdInfo";


    public DoubleSelectAdInfo(AdItem adItem) {
        super(adItem);
    }

    /**
     * Returns null unless there are at least two images, so a one-image array gives null for both
     * top and bottom. For example, ["a"] gives null and ["a","b","c"] gives "a".
     */
    public String getTopImgUrl() {
        String[] imageUrls = adItem.getResources().getImageUrls();
        if (imageUrls == null) {
            return null;
        }
        if (imageUrls.length >= 2) {
            return imageUrls[0];
        }
        return null;
    }

    public String getBottomImgUrl() {
        String[] imageUrls = adItem.getResources().getImageUrls();
        if (imageUrls == null) {
            return null;
        }
        // Uses index 1. Entries after the second are ignored.
        if (imageUrls.length >= 2) {
            return imageUrls[1];
        }
        return null;
    }

    public String getApngUrl() {
        String[] apngUrls = adItem.getResources().getApngUrls();
        if (apngUrls == null) {
            return null;
        }
        if (apngUrls.length > 0) {
            return apngUrls[0];
        }
        return null;
    }

    @Override
    protected boolean validateAdInfo() {
        // TextUtils.isEmpty tests only for null or zero length. Unlike the isBlank checks in other
        // variants, a whitespace-only URL passes here.
        if(TextUtils.isEmpty(getTopImgUrl()) || TextUtils.isEmpty(getBottomImgUrl())){
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-双选广告ImageUrl必须有两条-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        } else if(TextUtils.isEmpty(getApngUrl())){
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-双选广告动态图url不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }

        return super.validateAdInfo();
    }
}
