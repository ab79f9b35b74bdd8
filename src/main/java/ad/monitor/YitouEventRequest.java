/*
 * Reports one ad event as an encrypted POST. sendEvent checks the YITOU tracking flag and its
 * arguments, stores the event in instance fields and starts the request. createBody, reached
 * through MonitorRequest.getBody, reads those fields to build a JSON body. That body holds a
 * one-element data array plus device and SDK identifiers. Because the event lives in fields,
 * createBody describes whatever sendEvent stored last.
 */
package ad.monitor;

import android.text.TextUtils;

import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.AdMonitor;
import com.netease.newad.em.MonitorAction;
import com.netease.newad.em.MonitorTracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adconfig.AdConfig;
import app.ad.AdManager;
import ad.util.AdLog;
import ad.util.StringUtils;

public class YitouEventRequest extends MonitorRequest {


    private static final String TAG = "v5.f";

    /**
     * Event state written by sendEvent and read by createBody; action selects which counter key
     * goes into the data object.
     */
    private MonitorAction action = null;
    private AdItem item = null;
    private AdMonitor.MonitorItem monitorItem = null;
    private String tag = null;
    /**
     * Sent as the amount for CLOSE_FUBIAO, PLAY_PAUSE, SKIP_INTERVAL and VIDEO_QUIT_INTERVAL;
     * every other listed action sends the constant 1.
     */
    private long value = 0;

    public YitouEventRequest() {
    }

    @Override
    public JSONObject createBody() {

        JSONObject bodyJb = new JSONObject();

        try {
            JSONObject dataJb = new JSONObject();

            JSONArray dataJa = new JSONArray();
            // Copies five ext_param entries as they are. With org.json, putting a null value
            // removes the key, so an entry missing from ext_param is simply absent from the data
            // object.
            if (item != null && item.getExt_param() != null) {
                dataJb.put("refresh_time", item.getExt_param().get("refresh_time"));
                dataJb.put("id", item.getExt_param().get("id"));
                dataJb.put("req_id", item.getExt_param().get("req_id"));
                dataJb.put("flight_id", item.getExt_param().get("flight_id"));
                dataJb.put("ext_info", item.getExt_param().get("ext_info"));
            }
            // A blank tag is left out entirely rather than sent empty.
            if (!StringUtils.isBlank(tag)) {
                dataJb.put("tag", tag);
            }

            // Each listed action adds exactly one key. If action is null, the switch throws a
            // NullPointerException, which the catch below turns into a null return. getBody then
            // sends only android_id.
            switch (action) {
                case CLICK:
                    dataJb.put("click", 1);
                    break;
                case CLOSE_FUBIAO:
                    dataJb.put("close", value);
                    break;
                case DOWNLOAD:
                    dataJb.put("download", 1);
                    break;
                case DOWNLOAD_CONTINUE:
                    dataJb.put("download_continue", 1);
                    break;
                case DOWNLOAD_FINISH:
                    dataJb.put("download_finish", 1);
                    break;
                case DOWNLOAD_INTERRUPT:
                    dataJb.put("download_interrupt", 1);
                    break;
                case DOWNLOAD_OPEN:
                    dataJb.put("download_open", 1);
                    break;
                case DOWNLOAD_PAUSE:
                    dataJb.put("download_pause", 1);
                    break;
                case DOWNLOAD_RESTART:
                    dataJb.put("download_restart", 1);
                    break;
                case DOWNLOAD_SETUP:
                    dataJb.put("download_setup", 1);
                    break;
                case DOWNLOAD_SETUP_AUTO:
                    dataJb.put("download_setup_auto", 1);
                    break;
                case SHOW:
                    dataJb.put("show", 1);
                    break;
                case STORE_DOWNLOAD:
                    dataJb.put("store_download", 1);
                    break;
                case CLICK_DETAIL:
                    dataJb.put("click_detail", 1);
                    break;
                case CONTINUE:
                    // The keys sent do not follow the enum names. CONTINUE sends "continuep",
                    // PLAY_START "startp", PLAY_END "endp" and VIEWMAP_LBS "view_map", so the
                    // strings, not the constants, define the payload.
                    dataJb.put("continuep", 1);
                    break;
                case PLAY_END:
                    dataJb.put("endp", 1);
                    break;
                case PLAY_PAUSE:
                    dataJb.put("pause", value);
                    break;
                case PLAY_START:
                    dataJb.put("startp", 1);
                    break;
                case SEEN:
                    dataJb.put("seen", 1);
                    break;
                case SKIP_INTERVAL:
                    dataJb.put("skip_interval", value);
                    break;
                case VIDEO_QUIT_INTERVAL:
                    dataJb.put("video_quit_interval", value);
                    break;
                case CLICK_FORM:
                    dataJb.put("click_form", 1);
                    break;
                case CLICK_CALL:
                    dataJb.put("click_call", 1);
                    break;
                case VIEWMAP_LBS:
                    dataJb.put("view_map", 1);
                    break;
                case CALLAPP:
                    dataJb.put("call_app", 1);
                    break;
                case INSTALL_COMPLETION:
                    dataJb.put("install_completion", 1);
                    break;
                case SUBSCRIBE:
                    dataJb.put("subscribe", 1);
                    break;
                case SHOW1:
                    dataJb.put("show1", 1);
                    break;
                case LOAD:
                    dataJb.put("load", 1);
                    break;
                // Unlisted actions add no counter key; the body still carries the ext_param ids
                // and tag.
                default:
                    break;
            }
            // When a body is returned, its data array holds exactly this one event.
            dataJa.put(dataJb);
            bodyJb.put("data", dataJa);

            // Device and SDK identifiers sit at the top level of the body, beside data, not inside
            // the event object.
            bodyJb.put("oaid", AdConfig.getOaid());
            bodyJb.put("device_id", AdConfig.getClientId());

            bodyJb.put("virtual_id", AdConfig.getVirtualId());
            bodyJb.put("sdkVer", AdManager.getVersion());
            bodyJb.put("appVer", AdManager.getChannel());
        } catch (JSONException e){
            AdLog.logException("[AD_DATAHANDLING]_#REQUEST#_"+TAG+"-createBody方法-JSONException-", e);
            // Returning null makes MonitorRequest.getBody fall back to an object holding only
            // android_id.
            return null;
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#REQUEST#_"+TAG+"-createBody方法-Exception-", e);
            return null;
        }
        return bodyJb;
    }



    @Override
    protected boolean isEncrypted() {
        // Returning true makes getBody send the JSON through PostDataBuilder.getPostData instead
        // of as raw bytes.
        return true;
    }

    /**
     * Unlike the GET monitors, this sends a POST and leaves __TS__ alone. It returns silently when
     * the flag is off, the url is empty, or item or monitorItem is null. The info log is written
     * before that argument check.
     */
    public void sendEvent(String url, MonitorAction action, AdItem item, AdMonitor.MonitorItem monitorItem, String tag, long value) {
        try {

            if (!MonitorTracking.YITOU.checkTracking(AdConfig.trackingFlags)){
                return;
            }
            AdLog.info("[AD_EVENT]_#EXPOSE#_" + TAG + "-sendEvent方法-开始发起曝光");
            if (TextUtils.isEmpty(url) || item == null || monitorItem == null) {
                return;
            }
            // The fields are set before startRequest so that the body built from them reflects
            // this event.
            this.action = action;
            this.item = item;
            this.monitorItem = monitorItem;
            this.tag = tag;
            this.value = value;
            super.url = url;
            super.isGet = false;
            super.startRequest(null);
        } catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" +
                    TAG + "-sendEvent方法-url-" + url + "-Exception-", e);
        }
    }
}
