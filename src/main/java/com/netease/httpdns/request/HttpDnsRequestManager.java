/*
 * Resolves domains over HTTP against the servers ServerCacheManager holds. It tries them in order
 * and stops at the first one that answers 200 with a JSON body, whose clientIp and line it stores
 * back into ServerCacheManager. Server refreshes run on ThreadPool and report the network's IP
 * versions to a listener set from outside.
 */
package com.netease.httpdns.request;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.httpdns.cache.IpStackTypeListener;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.module.IpStackType;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.util.HttpDnsLogger;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the HttpDNS servers: "<server>/d?dn=host1,host2" answers the addresses of the hosts
 * (see DomainInfo.parseDomainInfoList) and this device's "clientIp" and "line".
 */
public final class HttpDnsRequestManager {

    private static final String TAG = "[HttpDnsRequestManager]";
    /**
     * Applies separately to connecting and to each read, per server, before the next server is
     * tried.
     */
    private static final int TIMEOUT_MS = 5000;
    private static final HttpDnsRequestManager INSTANCE = new HttpDnsRequestManager();

    /**
     * Volatile because it is set and removed by callers but read on a ThreadPool thread.
     */
    private volatile IpStackTypeListener ipStackTypeListener;

    public static HttpDnsRequestManager getInstance() {
        return INSTANCE;
    }

    /** The first server answer with code 200, or null when no server answers. */
    public NAHttpEntity getDomainResult(DomainRequestTask task) {
        // Null or empty input returns null without contacting any server.
        if (task == null || task.getDomains() == null || task.getDomains().isEmpty()) {
            return null;
        }
        // For example, ["a.com", "b.com"] becomes "a.com,b.com".
        String domains = TextUtils.join(",", task.getDomains());
        for (String server : ServerCacheManager.getInstance().getServerAddresses()) {
            // Appends the path segment d to the server base and adds dn; appendQueryParameter
            // percent-encodes the value, so the commas travel as %2C.
            String url = Uri.parse(server).buildUpon().appendEncodedPath("d")
                    .appendQueryParameter("dn", domains).build().toString();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                // getResponseCode sends the request. Any code other than 200 closes the connection
                // and falls through to the next server.
                int code = connection.getResponseCode();
                if (code != 200) {
                    connection.disconnect();
                    continue;
                }
                StringBuilder body = new StringBuilder();
                BufferedReader reader = null;
                try {
                    // Lines are appended without separators, which the JSON body tolerates.
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                } finally {
                    // Nested finally so disconnect still runs when close throws.
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                }
                // A body that is not a JSON object throws here and is handled like a failed
                // server, so the next server is tried.
                JSONObject json = new JSONObject(body.toString());
                // Absent fields are passed as null and -1.
                ServerCacheManager.getInstance().setClient(json.optString("clientIp", null), json.optInt("line", -1));
                return new NAHttpEntity(url, code, body.toString());
            } catch (Exception e) {
                if (HttpDnsLogger.LOG.showLog()) {
                    HttpDnsLogger.LOG.i(TAG + "getDomainResult, " + url + " failed: " + e);
                }
            }
        }
        // Reached when the server list is empty or every server failed.
        return null;
    }

    /** Loads the servers when the SDK starts. */
    public void initServerRequest() {
        serverRequest(0);
    }

    /** Reloads the servers and the IP versions of the network after delayMs. */
    public void serverRequest(int delayMs) {
        // refresh runs on a pool thread after the delay, and its IP stack type is handed to the
        // current listener, if any.
        ThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                IpStackType type = ServerCacheManager.getInstance().refresh();
                // Read once so a concurrent removeIpStackTypeListener cannot turn the checked
                // value null before the call.
                IpStackTypeListener listener = ipStackTypeListener;
                if (listener != null) {
                    listener.onIpStackTypeChanged(type);
                }
            }
        }, delayMs);
    }

    public void setIpStackTypeListener(IpStackTypeListener listener) {
        this.ipStackTypeListener = listener;
    }

    public void removeIpStackTypeListener() {
        this.ipStackTypeListener = null;
    }
}
