/*
 * Sequence-frame ad variant whose validation requires only a compressed file URL, taken from the
 * first entry of the compressed-file array. The first image URL can also be read, but a missing
 * one does not fail validation.
 */
package com.netease.newad.adinfo;

import android.text.TextUtils;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;

public class SequenceFrameAdInfo extends AdInfo {

    private static final String TAG = "SequenceFrameAdInfo";

    public SequenceFrameAdInfo(AdItem adItem) {
        super(adItem);
    }

    /**
     * 获取第一个压缩文件地址
     * @return 压缩文件地址，空则返回null
     */
    public String getCompressedFileUrl() {
        // Unlike the other variants, this one guards against a null item and null resources and
        // returns null instead of dereferencing them.
        AdItem adItem = this.getAdItem();
        if (adItem == null) {
            return null;
        }
        if (adItem.getResources() == null) {
            return null;
        }
        String[] imageUrls = adItem.getResources().getCompressedFileUrls();
        // A null array and an empty one are treated the same and give null.
        if (imageUrls == null || imageUrls.length <= 0) {
            return null;
        }
        return imageUrls[0];
    }

    /**
     * 获取第一张图片地址
     * @return 图片地址，空则返回null
     */
    public String getImageUrl() {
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
        return imageUrls[0];
    }



    @Override
    protected boolean validateAdInfo() {
        // Only the compressed file is required. TextUtils.isEmpty accepts a whitespace-only URL.
        if (TextUtils.isEmpty(getCompressedFileUrl())) {
            AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG
                    + "-validateAdInfo方法-信息流大图轮播广告#getResources().getImageUrls()不能为空-adItem-" + adItem.getAdItemJsonStr());
            return false;
        }
        return super.validateAdInfo();
    }
}
