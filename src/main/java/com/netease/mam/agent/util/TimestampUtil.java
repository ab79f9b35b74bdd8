/*
 * Exposes the system wall-clock time in milliseconds.
 */
package com.netease.mam.agent.util;

public final class TimestampUtil {

	/**
	 * 获取当前系统自1970年1月1日起的毫秒数。
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

}
