/*
 * Image-and-text ad variant that requires a non-blank first image URL and a non-blank title.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class ImageTextAdInfo extends AdInfo {
	private static final String TAG = ImageTextAdInfo.class.getName();

	public ImageTextAdInfo(AdItem adItem) {
		super(adItem);
	}

	/**
	 * Returns null for a null or empty array; otherwise returns the first entry.
	 */
	public String getImageUrl() {
		String[] imageUrls = adItem.getResources().getImageUrls();
		if (imageUrls == null) {
			return null;
		} else if (imageUrls.length > 0) {
			return imageUrls[0];
		}
		return null;
	}

	@Override
	public boolean validateAdInfo() {
		// The image is checked before the title. The first failure logs and returns false, so only
		// one reason is recorded.
		if (StringUtils.isBlank(getImageUrl())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-图文广告ImageUrl不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		} else if (StringUtils.isBlank(getTitle())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-图文广告title不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		}
		return super.validateAdInfo();
	}

}
