/*
 * Wraps one ad request configuration. The constructor builds the request parameters with duplicate
 * locations removed. postRequest hands those parameters to a new LoadNetRequest, starts it and
 * returns its result object. Ad data itself reaches the caller through the AdCallback given at
 * construction, not through the returned value.
 */
package app.ad;

import org.json.JSONException;
import org.json.JSONObject;

import ad.util.AdLog;
import adlistener.AdCallback;

public class AdFetch {
    private AdRequestParams params;
    private JSONObject extras;
    private AdCallback callback;

    protected AdFetch(String category, String location, String province, String city, AdCallback callback) {
        try {
            params = new AdRequestParams(category, location);
            params.province = province;
            params.city = city;
            this.callback = callback;
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdFetch-AdFetch" +
                    "方法-Exception-", e);
        }

    }

    /**
     * Returns an independent copy made by serializing and reparsing, so the request cannot change
     * extras. Returns null when no extras are set.
     */
    private JSONObject copyExtras() throws JSONException {
        JSONObject extrasCopy = null;
        if (extras != null) {
            extrasCopy = new JSONObject(extras.toString());
        }
        return extrasCopy;
    }

    private AdResult loadServerAdInternal(boolean saveCache, boolean isAdClickRequest, JSONObject adClickPostData, JSONObject extrasParam) {
        LoadNetRequest loadNetRequest;
        try {
            // When adClickPostData is given, it replaces the extras copy as the request body.
            loadNetRequest = new LoadNetRequest(
                    this.params,
                    adClickPostData == null ? copyExtras() : adClickPostData,
                    saveCache,
                    isAdClickRequest,
                    extrasParam,
                    this.callback
            );
            loadNetRequest.startRequest();
            return loadNetRequest.getResult();
        } catch (Exception e) {
            AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_AdFetch-" +
                    "loadServerAdInternal-Exception-", e);
            // Any exception while building or starting the request yields null instead of a
            // result.
            return null;
        }
    }

    public AdResult postRequest(boolean saveCache) {
        AdLog.info("[AD_EVENT]_#REQUEST#_AdFetch-向广告API发送POST请求-" +
                "category=" + this.params.category + " location=" + this.params.location);
        return loadServerAdInternal(saveCache, false, null, null);
    }

}
