/*
 * Runs the data request on a new dedicated thread instead of a pool, calling doInBackground
 * directly and handing its response to the stored listener on that same thread.
 */
package ad.request;

import org.json.JSONObject;

import ad.response.AdResponseListener;
import ad.response.AdResponse;
import ad.util.AdLog;

public class AdSyncRequest extends AdDataRequest {

    private static final String TAG = "x5.e";

    public AdSyncRequest(String category, String location, String extParam,  String adUnit, JSONObject extParams,JSONObject extras) {
        super(category, location, extParam, adUnit, extParams, extras);
    }

    @Override
    public void startRequest(AdResponseListener listener) {
        this.listener = listener;
        (new Thread() {
            @Override
            public void run() {
                try {
                    AdResponse adResponse = AdSyncRequest.this.doInBackground(new Void[0]);
                    // The listener is read after the request ends, so a null listener drops the
                    // response; an exception skips the callback and is only logged.
                    AdResponseListener currentListener = AdSyncRequest.this.listener;
                    if (currentListener != null) {
                        currentListener.onResponse(adResponse);
                    }
                } catch (Exception e) {
                    AdLog.logException("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-StartRequestSync-请求信息-" + AdSyncRequest.this.describe() + "-Exception-", e);
                }

            }
        }).start();
    }
}
