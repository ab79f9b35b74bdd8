/*
 * Slideshow ad variant that exposes every image URL as a list and requires at least one.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import java.util.Arrays;
import java.util.List;

import ad.util.AdLog;

public class SlideshowAdInfo extends AdInfo {

    private static final String TAG = "SlideshowAdInfo";

    public SlideshowAdInfo(AdItem adItem) {
        super(adItem);
    }

    /**
     * 获取所有大图轮播图片地址
     * @return 大图地址列表，空则返回null
     */
    public List<String> getImageUrls() {
        // A null item, null resources, or a null or empty array all give null, so callers get
        // either null or a non-empty list.
        AdItem adItem = this.getAdItem();
        if (adItem == null) {
            return null;
        }
        if (adItem.getResources() == null) {
            return null;
        }
        String[] imageUrls = adItem.getResources().getImageUrls();
        if (imageUrls == null || imageUrls.length <= 0) {
            return null;
        }
        // Arrays.asList returns a fixed-size list backed by the resources array. Calling set on it
        // writes into that array, and add or remove throws.
        return Arrays.asList(imageUrls);
    }



    @Override
    protected boolean validateAdInfo() {
        // The null test alone covers every missing case the getter can produce.
        List<String> images = getImageUrls();
        if (images == null || images.size() == 0) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-信息流大图轮播广告#getResources().getImageUrls()不能为空-adItem-" + adItem.getAdItemJsonStr());
            return false;
        }

        return super.validateAdInfo();
    }
}
