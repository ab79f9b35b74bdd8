/*
 * Sends an MZ tracking GET through MonitorRequest only when the MZ flag is set and the URL is not
 * blank, stamping __TS__ with current epoch milliseconds.
 */
package ad.monitor;

import com.netease.newad.em.MonitorTracking;

import adconfig.AdConfig;
import ad.util.StringUtils;

public class MzMonitorRequest extends MonitorRequest {
    public MzMonitorRequest() {
    }

    @Override
    public void setUrl(String url) {
        if (MonitorTracking.MZ.checkTracking(AdConfig.trackingFlags)&&!StringUtils.isBlank(url)) {
            super.setUrl(url.replace("__TS__", System.currentTimeMillis() + ""));
        }
    }
}
