/*
 * Provides a monotonic millisecond clock and a current time read from agent configuration.
 */
package com.netease.mam.agent.util;

public class TimeUtils {
	
	public static long getDeviceTime() {
		return System.nanoTime()/1000000;
	}
	
	public static long getCurrentTime() {
		return MamAgentUtil.getConfig().getCurrentTime();
	}
}
