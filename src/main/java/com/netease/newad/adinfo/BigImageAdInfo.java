/*
 * Big-image ad variant whose only extra requirement is a non-blank first image URL.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class BigImageAdInfo extends AdInfo {

	private static final String TAG = BigImageAdInfo.class.getName();

	public BigImageAdInfo(AdItem adItem) {
		super(adItem);
	}

	/**
	 * Returns the first entry of the image array, or null when the array is null or empty.
	 */
	public String getBigImageUrl() {
		String[] imageUrls = adItem.getResources().getImageUrls();
		if (imageUrls == null) {
			return null;
		} else if (imageUrls.length > 0) {
			return imageUrls[0];
		}
		return null;
	}

	/**
	 * Fails on a blank URL before it defers to the base hook, which always passes.
	 */
	@Override
	public boolean validateAdInfo() {
		if (StringUtils.isBlank(getBigImageUrl())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-大图ImageUrl不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		}
		return super.validateAdInfo();
	}

}
