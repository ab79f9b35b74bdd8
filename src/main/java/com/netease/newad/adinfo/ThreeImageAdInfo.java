/*
 * Wraps an AdItem for a three-image ad. Each image getter reads the resources' image URL array and
 * returns element 0, 1 or 2, but only when the array holds at least three entries; otherwise it
 * returns null. validateAdInfo requires a non-blank title and all three images, logs the item's
 * JSON at the first failure and returns false, and otherwise defers to the base check.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class ThreeImageAdInfo extends AdInfo {

    private static final String TAG = ThreeImageAdInfo.class.getName();

    public ThreeImageAdInfo(AdItem adItem) {
        super(adItem);
    }

    public String getFirstImage() {
        String[] array = adItem.getResources().getImageUrls();
        if (array == null) {
            return null;
        }
        // With fewer than three URLs every image getter returns null, even for an index that
        // exists; a two-entry array gives null here, so validation fails.
        if (array.length > 2) {
            return array[0];
        }
        return null;
    }

    public String getSecondImage() {
        String[] array = adItem.getResources().getImageUrls();
        if (array == null) {
            return null;
        }
        if (array.length > 2) {
            return array[1];
        }
        return null;
    }
    
    public String getThirdImage() {
        String[] array = adItem.getResources().getImageUrls();
        if (array == null) {
            return null;
        }
        if (array.length > 2) {
            return array[2];
        }
        return null;
    }

    @Override
    public boolean validateAdInfo() {
        if (StringUtils.isBlank(getTitle())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-三图广告title不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        // The checks short-circuit, so the first blank or missing image fails validation without
        // calling the remaining getters.
        if (StringUtils.isBlank(getFirstImage())
                || StringUtils.isBlank(getSecondImage())
                || StringUtils.isBlank(getThirdImage())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-三图广告ImageUrl必须有三条-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        return super.validateAdInfo();
    }

}
