/*
 * Static pass-throughs that send OAuth logging to NELog, one per level plus stack-trace
 * formatting.
 */
package com.netease.oauth;

import com.netease.loginapi.NELog;

/**
 * 授权日志
 *
 */
public class OauthLog {

	public static void d(String tag, String msg) {
		NELog.d(tag, msg);
	}
	
	public static void i(String tag, String msg) {
		NELog.i(tag, msg);
	}
	
	public static void e(String tag, String msg) {
		NELog.e(tag, msg);
	}
	
	public static String stackWriter(Throwable throwable) {
		return NELog.stackWriter(throwable);
	}

}
