/*
 * Runs one network ad request and reports its outcome through the callback. startRequest picks one
 * of two request classes and hands it the listener built in the constructor. On a successful
 * response with ads, the listener stores the raw response in AdConfig and optionally rewrites the
 * cache on a background thread. It then keeps the locations matching the request and converts them
 * to ad infos before calling back with status 1. Every other outcome, including exceptions, calls
 * back with status 0 and a null list.
 */
package app.ad;

import com.netease.newad.AdLocation;
import com.netease.newad.em.AdFrom;

import java.util.List;

import org.json.JSONObject;

import app.ad.cache.AdCacheManager;
import adconfig.AdConfig;
import adlistener.AdCallback;
import ad.response.AdResponseListener;
import ad.util.AdLog;
import ad.request.AdDataRequest;
import ad.request.AdSyncRequest;
import ad.response.AdResponse;
import ad.response.AdSuccessResponse;

class LoadNetRequest extends AdRequest {
    private final JSONObject extraParams;
    private final JSONObject requestJson;
    private final boolean saveCache;
    private final boolean useAltEndpoint;
    private final AdResponseListener responseListener;
    private AdDataRequest requestTask;

    LoadNetRequest(AdRequestParams params, JSONObject requestJson,
                   boolean saveCache, boolean useAltEndpoint, JSONObject extraParams, AdCallback callback) {
        super(params, callback);

        this.responseListener = new AdResponseListener() {
            @Override
            public void onResponse(AdResponse response) {
                AdLog.info("[AD_EVENT]_#RESPONSE#_LoadNetRequest" +
                        "-OnAdRequestComplete-category=" +
                        LoadNetRequest.this.params.category +
                        " location=" + LoadNetRequest.this.params.location);
                try {
                    // Cleared first so locations from an earlier response are not reported again.
                    adLocations.clear();
                    // Status 1 with at least one ad is the only success path; the cast below
                    // relies on status 1 meaning an AdSuccessResponse.
                    if (response != null
                            && response.getStatus() == 1
                            && response.adCount > 0) {
                        AdConfig.setStore(((AdSuccessResponse) response).getRawResponse());
                        parseAdResponse(response);
                        convertToAdInfos(adLocations);
                        notifySuccess();
                    } else {
                        notifyFailure();
                    }
                } catch (Exception ex) {
                    AdLog.logException("[AD_HTTP_NORMAL]_#RESPONSE#_LoadNetRequest" +
                            "-IAdResponseListener-OnAdRequestComplete方法-Exception-", ex);
                    notifyFailure();
                }

            }
        };
        this.requestJson = requestJson;
        this.saveCache = saveCache;
        this.useAltEndpoint = useAltEndpoint;
        this.extraParams = extraParams;
    }

    /**
     * Removes every requested location for the request's category before saving, so a location the
     * server left out loses its old entry. Each returned location is then saved under its own
     * category and location, including ones splitAdLocations rejects.
     */
    private void saveAdCache(List<AdLocation> list) {
        try {
            String[] temp = params.location.split(",");
            if (temp.length > 0) {
                for (String element : temp) {
                    AdCacheManager.removeLocation(params.category, element);
                }
            }

            if (list != null && list.size() > 0) {
                for (AdLocation location : list) {
                    AdCacheManager.saveLocation(location.getCategory(), location.getLocation(), location);
                }
            }

        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#CACHE#_LoadNetRequest-saveAdCache方法-Exception-", e);
        }

    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onResult(0, null, AdFrom.SSP.getFrom(), getRequestId());
        }

    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onResult(1, adInfos, AdFrom.SSP.getFrom(), getRequestId());
        }
    }

    private void parseAdResponse(AdResponse response) {
        try {
            List<AdLocation> adLocations = null;
            if (response.getStatus() == 1) {
                adLocations = ((AdSuccessResponse) response).getAdLocations();
                if (this.saveCache) {
                    // The cache is written on its own thread, so the callback can fire before the
                    // cache is updated.
                    saveCacheInBackground(adLocations);
                }
            }

            // For any status other than 1 the list is null and nothing is added.
            splitAdLocations(adLocations);
        } catch (Exception ex) {
            AdLog.logException("[AD_DATAHANDLING]_#RESPONSE#_LoadNetRequest-parseAdResponse方法-" +
                    "Exception-", ex);
        }

    }

    private void saveCacheInBackground(List<AdLocation> list) {
        new Thread(() -> saveAdCache(list)).start();
    }

    protected void startRequest() {
        // Both request classes take the same arguments; the flag only chooses which one, and it
        // comes from AdFetch's isAdClickRequest argument.
        if (this.useAltEndpoint) {
            this.requestTask = new AdSyncRequest(this.params.category, this.params.location,
                    params.province, params.city, this.requestJson, this.extraParams);
        } else {
            this.requestTask = new AdDataRequest(this.params.category, this.params.location,
                    params.province, params.city, this.requestJson, this.extraParams);
        }
        this.requestTask.startRequest(responseListener);
    }
}
