/*
 * Gif ad variant that requires both a static image URL and a gif URL, each taken from the first
 * entry of its resource array. The image is checked first, so a missing image is the reason logged
 * even when the gif is also missing.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class BigGifAdInfo extends AdInfo {
	private static final String TAG = BigGifAdInfo.class.getName();

	public BigGifAdInfo(AdItem adItem) {
		super(adItem);
	}

	public int getGifAutoplay() {
		return adItem.getResources().getGifAutoplay();
	}

	/**
	 * Returns null for a null or empty array; entries after the first are ignored.
	 */
	public String getGifUrl() {
		String[] gifUrls = adItem.getResources().getGifUrls();
		if (gifUrls == null) {
			return null;
		} else if (gifUrls.length > 0) {
			return gifUrls[0];
		}
		return null;
	}

	public String getImageUrl() {
		String[] imageUrls = adItem.getResources().getImageUrls();
		if (imageUrls == null) {
			return null;
		} else if (imageUrls.length > 0) {
			return imageUrls[0];
		}
		return null;
	}

	/**
	 * Runs from the base validateAdInfo(boolean) for ads that are not Pangolin ads. It passes only
	 * when both URLs are non-blank, then defers to the base hook.
	 */
	@Override
	public boolean validateAdInfo() {
		if (StringUtils.isBlank(getImageUrl())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-动态图ImageUrl不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		} else if (StringUtils.isBlank(getGifUrl())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-动态图GifUrl不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		}
		return super.validateAdInfo();
	}

}
