/*
 * Static helpers that log analytics calls through LogUtil and then forward them to Galaxy. track,
 * onEvent and trackEvent all route to logEvent, and the duration helpers clean their data the same
 * way. initGalaxy delegates to the GalaxyTracker in app.analytics and does not use its context
 * argument.
 */
package app.analytics2;

import android.content.Context;

import com.netease.galaxy.Galaxy;
import com.netease.lottery.util.LogUtil;

public class GalaxyTracker {


	public static void logEvent(String label, String data) {
		if (data == null)
			data = "";
		// A null value becomes "" and slashes become hyphens before sending, so "a/b" is sent as
		// "a-b".
		data = data.replace('/', '-');
		LogUtil.debug("GalaxyEvent", "doEvent " + label + " " + data);
		Galaxy.doEvent(label, data);
	}

	public static void track(String label, String data) {
		logEvent(label, data);
	}

	public static void onEvent(String label, String data) {
		logEvent(label, data);
	}

	public static void trackEvent(String label, String data) {
		logEvent(label, data);
	}



	public static void initGalaxy(Context context) {
		app.analytics.GalaxyTracker.getInstance().initDefault();
	}

	public static void startGalaxy() {
		Galaxy.start();
	}

	public static void startDurationEvent(String label, String data) {
		if (data == null)
			data = "";
		data = data.replace('/', '-');
		LogUtil.debug("GalaxyEvent", "startEvent " + label + " " + data);
		Galaxy.doStartDurationEvent(label, data);
	}

	public static void finishGalaxy() {
		Galaxy.finish();
	}

	public static void stopDurationEvent(String label, String data) {
		if (data == null)
			data = "";
		data = data.replace('/', '-');
		LogUtil.debug("GalaxyEvent", "stopEvent " + label + " " + data);
		Galaxy.doStopDurationEvent(label, data);
	}

}
