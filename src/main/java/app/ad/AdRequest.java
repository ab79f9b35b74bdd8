/*
 * Base class for one ad request. It keeps the request parameters and callback, gives the request
 * an id, and turns server ad locations into validated ad infos. A subclass feeds a response's
 * locations to splitAdLocations, which fills adLocations. It then passes those to
 * convertToAdInfos, which fills adInfos for the callback.
 */
package app.ad;

import com.netease.newad.AdLocation;
import com.netease.newad.adinfo.AdInfo;
import com.netease.newad.bo.AdItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adlistener.AdCallback;
import ad.util.AdLog;
import ads.AdParser;

abstract class AdRequest {
    /**
     * Carries no data; getResult hands this same object back for the whole life of the request.
     */
    private final class LocalResult implements AdResult {
    }

    private final String requestId;
    protected List<AdLocation> adLocations = new ArrayList();
    protected List<AdInfo> adInfos = new ArrayList();
    private final AdResult result;
    protected AdCallback callback;

    protected AdRequestParams params;

    AdRequest(AdRequestParams params2, AdCallback callback) {
        this.params = params2;
        this.callback = callback;
        this.requestId = generateRequestId();
        this.result = new LocalResult();
    }

    private String generateRequestId() {
        // The id is the current time in milliseconds, an underscore and this object's hash code,
        // e.g. 1234_5678. Two requests made in the same millisecond therefore still differ unless
        // their hash codes match.
        return String.valueOf(System.currentTimeMillis()) + "_" + String.valueOf(hashCode());
    }

    /**
     * Appends to adInfos without clearing it. Null locations, locations without an item, items the
     * parser cannot convert and infos failing validation are skipped. Any exception stops the loop
     * and is only logged.
     */
    protected void convertToAdInfos(List<AdLocation> adLocations) {
        try {
            if (adLocations != null && !adLocations.isEmpty()) {
                for (int i = 0; i < adLocations.size(); i++) {
                    AdLocation location = adLocations.get(i);
                    if (location != null) {
                        AdItem item = location.getAdItem();
                        if (item != null) {
                            AdInfo info = AdParser.getAdInfo(item);
                            if (info != null && info.validateAdInfo(params.validateAds)) {
                                adInfos.add(info);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdRequest-convertAdLocation2AdInfo方法-Exception-", ex);
        }
    }

    AdResult getResult() {
        return this.result;
    }

    protected String getRequestId() {
        return requestId;
    }

    protected void splitAdLocations(List<AdLocation> locations) {
        // Works on a copy so params.locationSet stays whole; each removal means a location is
        // accepted at most once. E.g. requesting a,b for category c with a response of c/a, c/a,
        // c/x keeps the first c/a and logs the other two.
        Set<String> locationSet = new HashSet<>(this.params.locationSet);
        if (locations != null && locations.size() > 0) {
            for (AdLocation location : locations) {
                String category = location.getCategory();
                String locationStr = location.getLocation();

                if (category.equals(this.params.category)
                        && locationSet.size() > 0) {
                    if (locationSet.remove(locationStr)) {
                        this.adLocations.add(location);
                    } else {
                        AdLog.info("[AD_DATAHANDLING]_#BUILD#_AdRequest-splitAdLocations方法-" +
                                "Category = " + location.getCategory() + "-Location = " +
                                location.getLocation() + "信息在setLocation属性集合中删除失败。");
                    }
                } else {
                    AdLog.info("[AD_DATAHANDLING]_#BUILD#_AdRequest-splitAdLocations方法-" +
                            "Category = " + location.getCategory() + "-Location = " +
                            location.getLocation() + "与请求的category和location不同已被丢弃或集合为空。");
                }
            }
        }
    }
}
