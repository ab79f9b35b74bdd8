/*
 * Converts a MissedHttpExtraInfo into a JSON object string with one entry per field, and parses
 * such a string back. Both directions return null for null input, and also when any Throwable is
 * caught, after logging it. The key constants are shared by the two methods, so a key renamed here
 * no longer matches strings written earlier.
 */
package com.netease.mam.agent.framework.modules.collect.missed.httpdata;

import com.netease.android.extension.converter.DuplexConverter;

import org.json.JSONObject;

import static com.netease.mam.agent.util.AgentLog.LOG;

public class MissedHttpExtraInfoDuplexConverter implements DuplexConverter<MissedHttpExtraInfo, String> {

	/**
	 * Key casing is mixed, so the constants must be used exactly as written on both sides.
	 */
	private static final String TOTAL_RRT_TIME = "TotalRrtTime";
	private static final String TOTAL_REQUEST_TIME = "TotalRequestTime";
	private static final String TOTAL_DNS_TIME = "TotalDnsTime";
	private static final String INCLUDE_COUNT = "IncludeCount";
	private static final String ACCUMULATOR_TOTAL_COUNT = "AccumulatorTotalCount";
	private static final String TOTAL_OF_ALL_COUNT = "totalOfAllCount";
	private static final String TOTAL_DNS_OF_EXCLUSIVE_ZERO = "totalDnsOfExclusiveZero";

	public MissedHttpExtraInfoDuplexConverter() {
		
	}

	@Override
	public String convert(MissedHttpExtraInfo missedHttpExtraInfo) {
		if (missedHttpExtraInfo == null) {
			return null;
		}

		// The values are boxed into the JSON object; any failure is logged and null is returned
		// instead.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(INCLUDE_COUNT, missedHttpExtraInfo.getIncludeCount());
			jsonObject.put(TOTAL_REQUEST_TIME, missedHttpExtraInfo.getTotalRequestTime());
			jsonObject.put(TOTAL_DNS_TIME, missedHttpExtraInfo.getTotalDnsTime());
			jsonObject.put(TOTAL_RRT_TIME, missedHttpExtraInfo.getTotalRrtTime());
			jsonObject.put(ACCUMULATOR_TOTAL_COUNT, missedHttpExtraInfo.getAccumulatorTotalCount());
			jsonObject.put(TOTAL_OF_ALL_COUNT, missedHttpExtraInfo.getTotalOfAllCount());
			jsonObject.put(TOTAL_DNS_OF_EXCLUSIVE_ZERO, missedHttpExtraInfo.getTotalDnsOfExclusiveZero());

			return jsonObject.toString();
		} catch (Throwable e) {
			LOG.error("[MissedHttpExtraInfoDuplexConverter]convert, error: ", e);
		}

		return null;
	}

	@Override
	public MissedHttpExtraInfo reverseConvert(String serializedMissedHttpExtraInfo) {
		// Null in gives null out, with no log.
		if (serializedMissedHttpExtraInfo == null) {
			return null;
		}

		try {
			JSONObject jsonObject = new JSONObject(serializedMissedHttpExtraInfo);
			MissedHttpExtraInfo missedHttpExtraInfo = new MissedHttpExtraInfo();

			// getInt and getLong throw when a key is missing or its value is not numeric. A string
			// lacking any of the seven keys, such as {"IncludeCount":3}, therefore yields null
			// rather than a partly filled object.
			missedHttpExtraInfo.setIncludeCount(jsonObject.getInt(INCLUDE_COUNT));
			missedHttpExtraInfo.setTotalRequestTime(jsonObject.getLong(TOTAL_REQUEST_TIME));
			missedHttpExtraInfo.setTotalDnsTime(jsonObject.getLong(TOTAL_DNS_TIME));
			missedHttpExtraInfo.setTotalRrtTime(jsonObject.getLong(TOTAL_RRT_TIME));
			missedHttpExtraInfo.setAccumulatorTotalCount(jsonObject.getInt(ACCUMULATOR_TOTAL_COUNT));
			missedHttpExtraInfo.setTotalOfAllCount(jsonObject.getInt(TOTAL_OF_ALL_COUNT));
			missedHttpExtraInfo.setTotalDnsOfExclusiveZero(jsonObject.getInt(TOTAL_DNS_OF_EXCLUSIVE_ZERO));

			return missedHttpExtraInfo;
		} catch (Throwable e) {
			LOG.error("[MissedHttpExtraInfoDuplexConverter]reverseConvert, error: ", e);
		}

		return null;
	}
}
