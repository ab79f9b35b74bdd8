/*
 * Sends HTTP GET and POST requests with HttpURLConnection and reports GET results through
 * ResultCallback, optionally binding a request to a given cellular Network. createUrlConnection
 * builds each connection with 7-second timeouts and the caller's headers. doGetRequestOnNetwork
 * runs the GET, follows a 302 Location by hand, and maps the outcome to onSuccess or a numbered
 * onFailure code. doGetRequest runs that on a new thread over the default route, while
 * doGetRequestByMobileNet first obtains a cellular path: requestNetwork with a 5-second timeout
 * from API 21, or a HIPRI route below it. doUrsGetRequest encrypts the query before handing off to
 * doGetRequest, closeWifi drops Wi-Fi and waits for mobile data before a GET, and connectWifi
 * turns Wi-Fi back on.
 */
package com.netease.nis.quick_pass_libary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nis.quick_pass_libary.utils.urs.Encryptor;
import com.netease.nis.quick_pass_libary.utils.urs.UrsUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HttpUtil {
    private static final int CONNECT_TIMEOUT_TIME = 7000;
    private static final int READ_TIMEOUT_TIME = 7000;
    /**
     * Shared zero-capacity map used as the default header set; addRequestHeaders only reads it.
     */
    public static final Map<String, Object> EMPTY_HEADER = new HashMap<String, Object>(0);
    /**
     * A null network makes createUrlConnection use URL.openConnection, so the request follows the
     * system's default route.
     */
    public static final Network DEFAULT_NETWORK = null;

    private static void addRequestHeaders(final HttpURLConnection urlConnection, final Map<String, Object> headers) {
        // Set before the caller's headers, so a caller-supplied "connection" entry is added as an
        // extra value rather than replacing this one.
        urlConnection.setRequestProperty("connection", "Keep-Alive");
        if (headers != null) {
            for (Map.Entry<String, Object> e: headers.entrySet()) {
                // addRequestProperty appends rather than replaces, and a null value is sent as an
                // empty string, e.g. {"k": null} yields header "k: ".
                urlConnection.addRequestProperty(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
        }
    }

    /**
     * Returns true only to the first caller and false afterwards; locking on the array itself lets
     * the timer thread and the network callback thread agree on a single winner.
     */
    private static boolean claimOnce(final boolean[] flag) {
        synchronized (flag) {
            if (flag[0]) {
                return false;
            }
            flag[0] = true;
            return true;
        }
    }

    // 断开wifi，等待移动网络连接后发起请求
    public static void closeWifi(
            final Context context,
            final String url,
            final ResultCallback callback
    ) {
        // Blocks the calling thread: if Wi-Fi or WiMAX is active it is disconnected, then the
        // active network is polled every 500 ms until it is a connected mobile network.
        ConnectivityManager conMan = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getActiveNetworkInfo();
        if (info != null && (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_WIMAX)) {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                wm.disconnect();
            }
        }
        while (true) {
            NetworkInfo ni = conMan.getActiveNetworkInfo();
            if (ni != null &&
                    ni.getType() == ConnectivityManager.TYPE_MOBILE &&
                    ni.isConnected()) {
                // doGetRequest starts its own thread, so this loop returns right after the request
                // is launched.
                doGetRequest(url, callback);
                break;
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                    // The interrupt flag is restored and the method returns without starting a
                    // request or calling the callback.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    // 开启wifi并自动重连
    public static void connectWifi(final Context mContext) {
        ConnectivityManager conMan = (ConnectivityManager) mContext.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getActiveNetworkInfo();
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        //这里开启并连接wifi
        if (wifiManager != null) {
            // Enables Wi-Fi and asks it to reconnect; nothing here waits for the connection to
            // come up.
            wifiManager.setWifiEnabled(true);
            wifiManager.reconnect();
        }
    }

    private static HttpURLConnection createUrlConnection(String url, String method, Network network, Map<String, Object> headers) {
        try {
            URL urlO = new URL(url);

            HttpURLConnection urlConnection = null;
            // With a specific Network the connection is opened through that network's socket
            // factory, which needs API 21; otherwise the default route is used.
            if (network != null) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    urlConnection = null;
                } else {
                    urlConnection = (HttpURLConnection) network.openConnection(urlO);
                }
            } else {
                urlConnection = (HttpURLConnection) urlO.openConnection();
            }
            // Any exception while building the connection is caught below, and null is returned,
            // which callers report as a connection failure.
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_TIME);
            urlConnection.setReadTimeout(READ_TIMEOUT_TIME);
            urlConnection.setRequestMethod(method);
            urlConnection.setDoInput(true);
            // POST turns on output so the body can be written; GET turns it off; any other method
            // leaves the default.
            if (method.equals("POST")) {
                urlConnection.setDoOutput(true);
            } else if (method.equals("GET")) {
                urlConnection.setDoOutput(false);
            }
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);
            addRequestHeaders(urlConnection, headers);
            return urlConnection;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends no extra headers beyond the keep-alive one.
     */
    public static void doGetRequest(final String url, final ResultCallback callback) {
        doGetRequest(url, callback, EMPTY_HEADER);
    }

    /**
     * Each call starts a new thread, so the callback runs on that background thread, not on the
     * caller's.
     */
    public static void doGetRequest(final String url, final ResultCallback callback, final Map<String, Object> headers) {
        new Thread() {
            @Override
            public void run() {
                OnTapListener.log("request url:" + url);
                doGetRequestOnNetwork(url, callback, DEFAULT_NETWORK, headers);
            }
        }.start();
    }

    /**
     * Runs on the caller's thread. Failure codes: 10000 for a non-200 status, 10001 for an
     * IOException, 10002 when no connection could be built.
     */
    private static void doGetRequestOnNetwork(final String url, final ResultCallback callback, Network network, Map<String, Object> headers) {
        HttpURLConnection urlConnection = createUrlConnection(url, "GET", network, headers);

        if (urlConnection != null) {
            try {
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    // A 302 with a non-empty Location is retried recursively with the same
                    // network, headers and callback, so only the final hop's result reaches the
                    // callback.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String location = urlConnection.getHeaderField("Location");
                        if (!TextUtils.isEmpty(location)) {
                            doGetRequestOnNetwork(location, callback, network, headers);
                            return;
                        }
                    }
                    // Response Code异常
                    callback.onFailure(10000,
                            "Http状态码异常" + ":" + urlConnection.getResponseCode());
                } else {
                    InputStream respons = urlConnection.getInputStream();
                    callback.onSuccess(UrsUtils.readStream(respons, "utf-8"));
                }
            } catch (IOException e) {
                OnTapListener.log(e.toString());
                callback.onFailure(10001,
                        "网络请求出现异常" + e.toString());
            } finally {
                // Runs after either callback, including the recursive redirect path, so each hop
                // releases its own connection.
                urlConnection.disconnect();
            }
        } else {
            // 网络建立异常
            callback.onFailure(10002, "与服务端网络建立连接失败");
            OnTapListener.log("与服务端网络建立连接失败");
        }
    }

    /**
     * From API 21, cellular transport with internet capability is requested and the GET runs on
     * the network handed to onAvailable; below 21, a HIPRI route to the URL's host is requested
     * and the GET uses the default route.
     */
    public static void doGetRequestByMobileNet(final Context mContext, final String url, final ResultCallback callback, final Map<String, Object> headers) {

        final ConnectivityManager conMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 限制在21之上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            OnTapListener.log("sdk ver 大于21");
            ConnectivityManager.NetworkCallback networkCallback;
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            NetworkRequest request = builder.build();
            // Single-element array shared by onAvailable and the timeout task; claimOnce on it
            // ensures only one of them acts.
            final boolean[] result = {false};
            final Timer timer = new Timer();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network n) {
                    super.onAvailable(n);
                    OnTapListener.log("切换网络成功");
                    // Cancelling stops a pending 5 s timeout; the shared flag keeps a timeout that
                    // is already running from also reporting failure after the network arrived.
                    timer.cancel();
                    timer.purge();
                    //保证只请求一次
                    if (claimOnce(result)) {
                        // Runs synchronously on the connectivity callback's thread, and the
                        // callback is unregistered only after the request finishes.
                        doGetRequestOnNetwork(url, callback, n, headers);
                        conMan.unregisterNetworkCallback(this);
                    }
                }
            };
            //强制使用网络信息
            conMan.requestNetwork(request, networkCallback);
            // If no cellular network arrives within 5000 ms, the task claims the flag, releases
            // the network request and reports 10004.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (!claimOnce(result)) {
                        return;
                    }
                    conMan.unregisterNetworkCallback(networkCallback);
                    callback.onFailure(10004, "当前状态为wifi和数据流量同时开启，切换到数据流量超时，请重试");

                }
            }, 5000);
        } else {
            OnTapListener.log("sdk ver 小于21");
            //21以下的处理
            boolean reSwitch = false;
            try {
                // The call is made by reflection, and its result is only logged.
                Object isTurnToMoblie = ReflectUtil.invokeMethod(conMan,
                        "startUsingNetworkFeature",
                        ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
                OnTapListener.log("startUsingNetworkFeature:%s", isTurnToMoblie);
                //等待移动网络就绪
                int WAIT_TIME_MILLS = 300;
                int RETRY_WAITING_TIME = 20;
                for (int i = 0; i < RETRY_WAITING_TIME; i++) {
                    NetworkInfo mMobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
                    if (mMobileInfo.getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
                        break;// GPRS 已经连接；
                    } else {
                        try {
                            Thread.sleep(WAIT_TIME_MILLS);
                        } catch (InterruptedException ignored) {
                            //do nothing
                        }
                    }
                }
                String hostAddress = OnTapListener.extractHost(url);

                // The legacy requestRouteToHost takes an IPv4 address as an int, so the host from
                // the URL is converted first.
                int inetAddr = OnTapListener.hostToInt(hostAddress);

                reSwitch = conMan.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, inetAddr);
                reSwitch = (Boolean) ReflectUtil.invokeMethod(conMan,
                        "requestRouteToHost", ConnectivityManager.TYPE_MOBILE_HIPRI
                        , inetAddr);
            } catch (Exception ignored) {

            }

            // reSwitch stays false if any step above threw, since the exception is swallowed and
            // the failure branch is taken.
            if (reSwitch) {
                OnTapListener.log("网络切换成功");
                // Runs on the caller's thread; the default route is used because the host's route
                // was pointed at the HIPRI network above.
                doGetRequestOnNetwork(url, callback, DEFAULT_NETWORK, headers);
            } else {
                callback.onFailure(10004,
                        "当前状态为wifi和数据流量同时开启，切换到数据流量超时,请重试");
                OnTapListener.log("当前状态为wifi和数据流量同时开启，切换到数据流量失败,系统API<21");
            }
        }
    }

    /**
     * Blocking POST of the UTF-8 bytes of data; returns the body on 200 and throws IOException on
     * any other status or I/O error. If no connection could be built, an empty string is returned
     * instead.
     */
    public static String doPostRequest(final String url, final String data, Network network, Map<String, Object> headers) throws IOException {
        BufferedOutputStream out;
        byte[] innerData;
        HttpURLConnection urlConnection = createUrlConnection(url, "POST", network, headers);
        if (urlConnection != null) {
            try {
                out = new BufferedOutputStream(urlConnection.getOutputStream());
                try {
                    innerData = data.getBytes("UTF-8");
                    out.write(innerData, 0, innerData.length);
                    out.flush();
                } catch (IOException e) {
                    throw e;
                } finally {
                    // Closed before reading the status, so the body is fully sent before
                    // getResponseCode waits for the reply.
                    out.close();
                }
                int responseStatus = urlConnection.getResponseCode();
                if (responseStatus == HttpURLConnection.HTTP_OK) {
                    InputStream responseStream = urlConnection.getInputStream();
                    String respones = UrsUtils.readStream(responseStream, "utf-8");
                    return respones;
                } else {
                    throw new IOException("Response status code is invalid " + responseStatus);
                }
            } catch (IOException e) {
                OnTapListener.log("Post request error:%s", e);
                throw e;
            } finally {
                // Disconnects on both the success return and the rethrow path.
                urlConnection.disconnect();
            }
        }

        return "";
    }

    /**
     * @param url      请求地址
     * @param id       appId
     * @param secKey   app secret key
     * @param param    请求参数
     * @param callback 回调
     * @param headers  请求头
     */
    public static void doUrsGetRequest(final String url, final String id, final String secKey, Map param, final ResultCallback callback, final Map<String, Object> headers) {
        try {
            // The caller's param map is cleared and reused: after this, it holds only "id" and the
            // encrypted "params", and the final URL is built from them.
            String query = UrsUtils.buildQuery(param);
            String encryptedQuery = Encryptor.encrypt(query, secKey);
            param.clear();
            param.put("id", id);
            param.put("params", encryptedQuery);
            String finalUrl = UrsUtils.buildUrl(url, param);
            HttpUtil.doGetRequest(finalUrl, callback, headers);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure(-2, e.toString());
            }
        }
    }

    /**
     * onFailure receives -2 or 10000 to 10004 from this class, each paired with a readable
     * message.
     */
    public interface ResultCallback {
        void onSuccess(String message);

        void onFailure(int status, String message);
    }
}
