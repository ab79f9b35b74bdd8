/*
 * Wraps an AdItem for a video ad, exposing the first image URL, the first video URL and the
 * autoplay value from its resources. validateAdInfo requires a non-blank image URL and then a
 * non-blank video URL. At the first miss it logs the item's JSON and returns false; otherwise it
 * defers to the base check.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class VideoAdInfo extends AdInfo {

    private static final String TAG = VideoAdInfo.class.getName();

    public VideoAdInfo(AdItem adItem) {
        super(adItem);
    }

    /**
     * Returns element 0 of the image URL array, or null when the array is null or empty; adItem
     * and its resources are dereferenced without a check.
     */
    public String getImageUrl() {
        String[] array = adItem.getResources().getImageUrls();
        if (array == null) {
            return null;
        }
        if (array.length > 0) {
            return array[0];
        }
        return null;
    }
    
    /**
     * Needs a non-null adItem and resources, as this reads through both directly.
     */
    public int getVideoAutoplay() {
        return adItem.getResources().getVideoAutoplay();
    }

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
                    + "-validateAdInfo方法-视频广告ImageUrl不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        if (StringUtils.isBlank(getVideoUrl())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-视频广告VideoUrl不能为空-adItem-"
                    + adItem.getAdItemJsonStr());
            return false;
        }
        return super.validateAdInfo();
    }

}
