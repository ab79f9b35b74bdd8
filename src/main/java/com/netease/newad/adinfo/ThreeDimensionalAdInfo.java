/*
 * Wraps an AdItem for a 3D ad, exposing the first image URL, video URL and compressed-file URL
 * from its resources, plus the autoplay value. getImageUrl and getCompressedFileUrl guard against
 * a missing item or resources and return null. getVideoUrl and getVideoAutoplay read resources
 * directly from the inherited adItem field. validateAdInfo checks the image, then the video, then
 * the compressed file, logs the item's JSON and returns false at the first missing one, and only
 * then runs the base class check.
 */
package com.netease.newad.adinfo;

import android.text.TextUtils;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class ThreeDimensionalAdInfo extends AdInfo {

    private static final String TAG = "ThreeDimensionalAdInfo";

    public ThreeDimensionalAdInfo(AdItem adItem) {
        super(adItem);
    }

    /**
     * Returns the first compressed-file URL, or null when the item, its resources or the URL array
     * is missing or empty; for example ["a.zip","b.zip"] gives "a.zip".
     */
    public String getCompressedFileUrl() {
        AdItem adItem = getAdItem();
        if (adItem == null) {
            return null;
        }
        if (adItem.getResources() == null) {
            return null;
        }
        String[] urlArray = adItem.getResources().getCompressedFileUrls();
        if (urlArray != null && urlArray.length > 0) {
            return urlArray[0];
        }
        return null;
    }

    public String getImageUrl() {
        AdItem adItem = getAdItem();
        if (adItem == null) {
            return null;
        }
        if (adItem.getResources() == null) {
            return null;
        }
        String[] urlArray = adItem.getResources().getImageUrls();
        if (urlArray != null && urlArray.length > 0) {
            return urlArray[0];
        }
        return null;
    }

    /**
     * Reads straight through the adItem field and its resources with no null check, so both must
     * be set before calling.
     */
    public int getVideoAutoplay() {
        return adItem.getResources().getVideoAutoplay();
    }

    /**
     * Takes element 0 of the video URL array; a null or empty array yields null, which
     * validateAdInfo then rejects.
     */
    public String getVideoUrl() {
        String[] array = adItem.getResources().getVideoUrls();
        if (array == null) {
            return null;
        }
        if (array.length > 0) {
            return array[0];
        }
        return null;
    }

    @Override
    public boolean validateAdInfo() {
        if (StringUtils.isBlank(getImageUrl())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-3D裸眼广告ImageUrl不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        if (StringUtils.isBlank(getVideoUrl())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-3D裸眼广告VideoUrl不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        // This check uses TextUtils.isEmpty, while the two checks above use StringUtils.isBlank.
        if (TextUtils.isEmpty(getCompressedFileUrl())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-3D裸眼广告#getResources().getCompressedFileUrls()不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        // The base validation is reached only when all three URLs pass.
        return super.validateAdInfo();
    }

}
