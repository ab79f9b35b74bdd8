/*
 * Runs each lookup on a fixed pool of two threads. query() reuses a cached record while it is
 * fresh; otherwise it calls the GSLB server, parses the answer, measures the candidate urls and
 * sorts them, then caches the record only if parsing produced a list. Callers get either the
 * result list or the whole timed record through callbacks, and the returned Future lets them
 * cancel. Registered pull urls are used only by refresh() and the removals, which also drop their
 * cached records.
 */
package com.netease.gslb.core;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.gslb.core.network.Logger;
import com.netease.gslb.sdk.NELPGslbState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Asks the GSLB server (setGslbRequestUrl; "?url=<stream url>" answers {"results":[{"url",
 * "cdnType","priority","weight"}]}) where to pull a stream from, orders the answers by priority
 * and then by measured connect time, and keeps them for resultValidity seconds. Pull urls are
 * asked for again on refresh().
 */
public final class GslbClient {

    private static final Logger LOG = Logger.getLogger("GslbClient");
    private static final int SPEED_TIMEOUT_MS = 1000;
    private static final GslbClient INSTANCE = new GslbClient();

    /**
     * With more than two pending lookups, the later ones wait; for detailed queries, taskAddTime
     * versus taskStartTime shows that wait.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, GslbQueryResult> cache = new ConcurrentHashMap<>();
    private final Set<String> pullUrls = Collections.synchronizedSet(new HashSet<String>());
    private volatile String gslbRequestUrl;
    /**
     * Freshness window in seconds; query multiplies it by 1000L so that large values do not
     * overflow int.
     */
    private volatile int resultValiditySeconds = 60;

    public static GslbClient getInstance() {
        return INSTANCE;
    }

    public void setGslbRequestUrl(String url) {
        this.gslbRequestUrl = url;
    }

    public void setResultValidity(int seconds) {
        this.resultValiditySeconds = seconds;
    }

    public Object queryResult(final String originalUrl, final ResultCallback callback) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                // The add time is taken when the worker starts, so no queue wait is recorded; the
                // callback gets a null list when the lookup failed or no server url is set.
                GslbQueryResult result = query(originalUrl, System.currentTimeMillis());
                callback.onResult(originalUrl, result.results);
            }
        });
    }

    public Object queryDetailResult(final String originalUrl, final DetailResultCallback callback) {
        // Captured at submission, so the record shows how long the lookup waited for a free
        // worker.
        final long addTime = System.currentTimeMillis();
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                callback.onResult(originalUrl, query(originalUrl, addTime));
            }
        });
    }

    public void cancelQuery(Object token) {
        // Tokens are the Futures returned by the query methods; cancel(true) interrupts a running
        // lookup, and a lookup cancelled before it starts never calls back.
        if (token instanceof Future) {
            ((Future<?>) token).cancel(true);
        }
    }

    public void addPullUrls(List<String> urls) {
        pullUrls.addAll(urls);
    }

    public void removePullUrls(List<String> urls) {
        pullUrls.removeAll(urls);
        // Cached records of removed urls are dropped too, so a later query asks the server again.
        for (String url : urls) {
            cache.remove(url);
        }
    }

    public void removeAllPullUrls() {
        // Iterates a copy, since iterating a synchronized set is not locked by itself; cached
        // records of urls that were queried but never added stay.
        for (String url : new ArrayList<>(pullUrls)) {
            cache.remove(url);
        }
        pullUrls.clear();
    }

    /** Asks again for every pull url. */
    public void refresh() {
        // Removing the cache entry first forces query to go to the server; the fresh record only
        // lands in the cache and no callback is told.
        for (final String url : new ArrayList<>(pullUrls)) {
            cache.remove(url);
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    query(url, System.currentTimeMillis());
                }
            });
        }
    }

    public Map<String, NELPGslbState> queryState() {
        Map<String, NELPGslbState> states = new HashMap<>();
        for (Map.Entry<String, GslbQueryResult> entry : cache.entrySet()) {
            NELPGslbState state = new NELPGslbState();
            // Only cached records appear, so a url whose lookups all failed has no entry.
            state.resultCount = entry.getValue().results == null ? 0 : entry.getValue().results.size();
            state.updateTime = entry.getValue().taskEndTime;
            states.put(entry.getKey(), state);
        }
        return states;
    }

    private GslbQueryResult query(String originalUrl, long addTime) {
        GslbQueryResult cached = cache.get(originalUrl);
        // With the default 60 s, a record whose lookup ended 30000 ms ago is returned as is; at
        // 60000 ms or more the server is asked again.
        if (cached != null && System.currentTimeMillis() - cached.taskEndTime < resultValiditySeconds * 1000L) {
            return cached;
        }
        GslbQueryResult result = new GslbQueryResult();
        result.originalUrl = originalUrl;
        result.taskAddTime = addTime;
        result.taskStartTime = System.currentTimeMillis();
        String requestUrl = gslbRequestUrl;
        // With no server url set, the record keeps null results and is returned uncached.
        if (!TextUtils.isEmpty(requestUrl)) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                result.gslbHttpStartTime = System.currentTimeMillis();
                connection = (HttpURLConnection) new URL(Uri.parse(requestUrl).buildUpon()
                        .appendQueryParameter("url", originalUrl).build().toString()).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // An error status makes getInputStream throw, so the record keeps the code and the
                // exception but no results.
                result.httpResponseCode = connection.getResponseCode();
                StringBuilder body = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                connection.disconnect();
                result.gslbHttpEndTime = System.currentTimeMillis();
                result.responseJson = body.toString();
                result.results = parse(result.responseJson);
                sort(result);
            } catch (Exception e) {
                LOG.error("query " + originalUrl + " failed: " + e);
                result.exception = e;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        result.taskEndTime = System.currentTimeMillis();
        // Failed lookups are not cached, so the next query retries instead of serving the failure.
        if (result.results != null) {
            cache.put(originalUrl, result);
        }
        return result;
    }

    private static List<GslbResult> parse(String json) throws Exception {
        JSONArray array = new JSONObject(json).getJSONArray("results");
        List<GslbResult> results = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            GslbResult result = new GslbResult(item.getString("url"));
            // A missing url throws and fails the whole response; a missing cdnType keeps the
            // constructor's value, and priority and weight default to 0.
            result.cdnType = item.optString("cdnType", result.cdnType);
            result.priority = item.optInt("priority");
            result.weight = item.optInt("weight");
            results.add(result);
        }
        return results;
    }

    private static void sort(GslbQueryResult result) {
        List<String> urls = new ArrayList<>();
        for (GslbResult r : result.results) {
            urls.add(r.url);
        }
        result.urlSortStartTime = System.currentTimeMillis();
        // Measures all candidate urls in one call with a 1000 ms limit; a url missing from the map
        // counts as unmeasured.
        final Map<String, Integer> speeds = NetworkSpeedTester.getInstance().testSpeeds(urls, SPEED_TIMEOUT_MS);
        Collections.sort(result.results, new Comparator<GslbResult>() {
            @Override
            public int compare(GslbResult a, GslbResult b) {
                // Lower priority value first, then lower measured value, with unmeasured urls
                // last; for example, A (1, 80), B (1, none) and C (0, 300) sort to C, A, B.
                if (a.priority != b.priority) {
                    return Integer.compare(a.priority, b.priority);
                }
                return Integer.compare(speed(a), speed(b));
            }

            private int speed(GslbResult r) {
                Integer speed = speeds.get(r.url);
                return speed == null ? Integer.MAX_VALUE : speed;
            }
        });
        result.urlSortEndTime = System.currentTimeMillis();
        result.urlSorted = true;
    }
}
