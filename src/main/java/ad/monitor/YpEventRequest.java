/*
 * Sends a YP exposure event as a GET. sendExposureEvent checks the YP flag and its arguments. It
 * then appends a cache marker, an optional tag and, for four video actions, a value as query
 * parameters. Finally it hands the URL to MonitorRequest.setUrl.
 */
package ad.monitor;

import android.text.TextUtils;

import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.AdMonitor;
import com.netease.newad.em.MonitorAction;
import com.netease.newad.em.MonitorTracking;

import adconfig.AdConfig;
import ad.util.AdLog;
import ad.util.StringUtils;

public class YpEventRequest extends MonitorRequest {
    private static final String TAG = "v5.g";

    public YpEventRequest() {
    }

    public void sendExposureEvent(String url, MonitorAction action, AdItem item, AdMonitor.MonitorItem monitorItem, String tag, long value) {

        if (!MonitorTracking.YP.checkTracking(AdConfig.trackingFlags)){
            return;
        }

        AdLog.info("[AD_EVENT]_#EXPOSE#_" + TAG + "-sendEvent方法-开始发起曝光");
        if (TextUtils.isEmpty(url) || item == null || monitorItem == null) {
            return;
        }

        if (url.indexOf("?") != -1) {
            url = url + "&";
        } else {
            url = url + "?";
        }

        if (item.isCache()) {
            url = url + "cache=1";
        } else {
            url = url + "cache=0";
        }

        if (!StringUtils.isBlank(tag)) {
            // The tag is appended as given, with no URL encoding.
            url = url + "&tag=" + tag;
        }

        // Only four actions add value, each under its own parameter; for example, PLAY_PAUSE with
        // value 3200 adds "&vpt=3200". A null action throws a NullPointerException, which nothing
        // here catches.
        switch (action) {
            case PLAY_START:
                url = url + "&vtt=" + value;
                break;
            case PLAY_PAUSE:
                url = url + "&vpt=" + value;
                break;
            case SKIP_INTERVAL:
                url = url + "&vs=" + value;
                break;
            case VIDEO_QUIT_INTERVAL:
                url = url + "&vq=" + value;
                break;
            default:
                break;

        }

        super.setUrl(url);
    }
}
