/*
 * Text-link ad variant that requires only a non-blank title, checked before the base hook.
 */
package com.netease.newad.adinfo;

import com.netease.newad.bo.AdItem;

import ad.util.AdLog;
import ad.util.StringUtils;

public class TextLinkAdInfo extends AdInfo {
	private static final String TAG = TextLinkAdInfo.class.getName();

	public TextLinkAdInfo(AdItem adItem) {
		super(adItem);
	}

	/**
	 * Called by the base validateAdInfo(boolean) for ads that are not Pangolin ads. A blank title
	 * is logged with the item JSON and fails validation.
	 */
	@Override
	public boolean validateAdInfo() {
		if (StringUtils.isBlank(getTitle())) {
			AdLog.warn("[AD_DATAHANDLING]_#VALIDATE#_" + TAG + "-validateAdInfo方法-文字链接广告title不能为空-adItem-"
					+ adItem.getAdItemJsonStr());
			return false;
		}
		return super.validateAdInfo();
	}

}
