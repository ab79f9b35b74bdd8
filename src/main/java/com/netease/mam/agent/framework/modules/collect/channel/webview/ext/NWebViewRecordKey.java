/*
 * Pairs each field of a WebView performance record with a short string code that getCode()
 * returns; every code listed here is distinct.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview.ext;

public enum NWebViewRecordKey {

	URL("va"),
	DURATION("vb"),
	FETCH_START("vc"),
	DOMAIN_LOOKUP_START("vd"),
	DOMAIN_LOOKUP_END("ve"),
	CONNECT_START("vf"),
	CONNECT_END("vg"),
	SECURE_CONNECTION_START("vh"),
	REQUEST_START("vi"),
	RESPONSE_START("vj"),
	RESPONSE_END("vk"),
	TRANSFER_SIZE("vl"),
	ENCODED_BODY_SIZE("vm"),
	DECODED_BODY_SIZE("vn"),
	STATUS_CODE("vo"),
	DNS_SERVER("vp"),
	NETWORK("vq"),
	OPERATOR("vr"),
	WIFI_BSSID("vs"),
	WIFI_SSID("vt"),
	CLIENT_IP("vu"),
	/**
	 * TIMESTAMP and SAMPLING_COUNT are the only codes that do not follow the "v"-prefixed
	 * sequence.
	 */
	TIMESTAMP("t"),
	ERROR_MSG("vv"),
	SAMPLING_COUNT("sc")
	;

	String code;

	NWebViewRecordKey(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
