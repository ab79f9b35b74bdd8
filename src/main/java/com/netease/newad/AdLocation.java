/*
 * Pairs one ad item with the category and location it belongs to, and turns the three into a JSON
 * string. The item's own stored JSON is nested under the adItem key, with the item's current
 * feedbackMarked flag added to it. The item is held by reference, so setCache acts on that same
 * item.
 */
package com.netease.newad;

import com.netease.newad.bo.AdItem;

import java.io.Serializable;

import org.json.JSONObject;

import ad.util.AdLog;

public class AdLocation implements Serializable {

	private static final long serialVersionUID = -4679667395269999318L;
	public static final String TAG_CATEGORY = "category";
	public static final String TAG_LOCATION = "location";
	public static final String TAG_ADITEM = "adItem";

	private static final String TAG = "AdLocation";

	private AdItem adItem;
	private String category;
	private String location;


	public AdLocation(AdItem adItem, String category, String location) {
		this.adItem = adItem;
		this.category = category;
		this.location = location;
	}

	public AdItem getAdItem() {
		return adItem;
	}

	public String getCategory() {
		return category;
	}

	public String getLocation() {
		return location;
	}

	public void setAdItem(AdItem adItem) {
		this.adItem = adItem;
	}
	
	/**
	 * Passes the flag straight to the held item, because this class keeps no cache state of its
	 * own.
	 */
	public void setCache(boolean isCache) {
		adItem.setCache(isCache);
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Builds the JSON fresh on each call. Any failure, such as a null item or an item JSON string
	 * that cannot be parsed, is logged and the method returns null instead of throwing.
	 */
	public String toJson() {
		try {
			JSONObject json = new JSONObject();
			json.put(TAG_CATEGORY, category);
			json.put(TAG_LOCATION, location);
			// A new JSONObject is parsed from the item's string, so adding feedbackMarked below
			// does not change the string the item keeps.
			JSONObject adItemObj = new JSONObject(adItem.getAdItemJsonStr());
			adItemObj.put("feedbackMarked", adItem.isFeedbackMarked());
			json.put(TAG_ADITEM, adItemObj);
			return json.toString();
		} catch (Exception e) {
			AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-toJson方法-Exception-", e);
		}
		return null;
	}
}
