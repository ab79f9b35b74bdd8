/*
 * Works out a label for the active network ("wifi_<ssid>", "wifi_unknown", "mobile_<operator>",
 * "mobile_cellphone", or "" when nothing usable is connected) and tells registered listeners when
 * it changes. syncNetworkType reads the connection state, builds the label, stores it in the
 * static currentNetworkLabel and hands it to updateNetworkType. updateNetworkType compares the
 * label with the last one it stored and, only on a change, queues a notifier task on a
 * single-thread executor. Listeners therefore run off the caller's thread, one change after
 * another in submission order. When a Wi-Fi SSID cannot be read, a delayed main-thread task later
 * rewrites currentNetworkLabel without notifying anyone.
 */
package netmonitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.ASMPrivacyUtil;
import com.netease.android.extension.func.NFunc1R;
import com.netease.android.extension.log.NLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.SdkContext;

/**
 * 用于获取网络的基本信息的管理类
 */
public class NetInformationManager {

    /**
     * Only used to put a random number into currentNetworkLabel at the start of each sync. That
     * value is overwritten at the end unless an exception is thrown first.
     */
    private static final Random random = new Random();

    /**
     * Static and volatile, so it is shared by every instance. It is written both by
     * syncNetworkType and by the delayed main-thread SSID retry.
     */
    private static volatile String currentNetworkLabel = "";
    private String previousNetworkType = "";
    /**
     * The last label accepted by updateNetworkType. It starts as "", so a first sync that finds no
     * connection ("" equals "") triggers no notification.
     */
    private String networkType = "";

    /**
     * One worker thread, so queued listener notifications run strictly one after another in the
     * order changes were recorded.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private List<NetworkTypeListener> observers = new ArrayList<NetworkTypeListener>();
    private Context context;

    /**
     * Turns a label into a task that passes that same captured label to every observer. A queued
     * task still reports its own label even if networkType changes before it runs.
     */
    private NFunc1R<String, Runnable> notifier = new NFunc1R<String, Runnable>() {
        @Override
        public Runnable call(final String networkType) {
            return new Runnable() {
                @Override
                public void run() {
                    Iterator iterator = NetInformationManager.this.observers.iterator();

                    while(iterator.hasNext()) {
                        NetworkTypeListener listener = (NetworkTypeListener)iterator.next();
                        listener.onNetworkTypeChanged(networkType);
                    }

                }
            };
        }
    };

    public NetInformationManager(Context context) {
        this.context = context;
    }

    /**
     * A null label skips the equality test, so it always counts as a change. A non-null label
     * equal to the stored one returns early with nothing logged or queued.
     */
    private void updateNetworkType(String networkType) {
        if (null != networkType && networkType.equals(this.networkType)) {
            return;
        }

        NLogger logger = SdkContext.logger;
        if (logger.showLog()) {
            logger.i("[NetInformationManager]networkType : " + networkType + "  preNetworkType : " + this.networkType);
        }

        this.previousNetworkType = this.networkType;
        this.networkType = networkType;
        // Notification is queued after both fields are updated, so listeners never run on the
        // thread that called syncNetworkType.
        executor.execute(notifier.call(networkType));
    }

    /**
     *  获取wifi的名称
     */
    private String getWifiSsid() {
        // Returns null without a context or when the connection info cannot be read. Otherwise the
        // value comes from ASMPrivacyUtil.getSsid().
        if (null == this.context) {
            return null;
        }

        // The Wi-Fi service is taken from the application context rather than the context passed
        // in.
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (null != wifiManager) {
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {
            }
        }

        return null != wifiInfo ? ASMPrivacyUtil.getSsid(): null;
    }

    /**
     * 设置观察者
     */
    public void addObserver(NetworkTypeListener observer) {
        observers.add(observer);
    }

    /**
     * 获取Operator name
     */
    public String getOperatorName() {
        if (null == context) {
            return null;
        }

        // If no TelephonyManager is available the method returns "" from the initial value. If it
        // is available but the operator name is null it also returns "". null is returned only
        // when there is no context.
        TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String operatorName = "";
        if (tm != null) {
            operatorName = ASMPrivacyUtil.getSimOperatorName2();
            if (null == operatorName) {
                return "";
            }
        }

        return operatorName;
    }

    /**
     * Any Throwable is caught and logged, including a null context failing at getSystemService. A
     * failed sync leaves networkType and the listeners untouched.
     */
    public void syncNetworkType() {
        try {
            String netType = "";
            currentNetworkLabel = String.valueOf(random.nextInt());
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = null;

            if (null != connectivityManager) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }

            // A network must be both available and connected. Otherwise, and for any transport
            // other than Wi-Fi or mobile, the label stays "".
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    String ssid = getWifiSsid();
                    // A null or empty SSID gives "wifi_unknown" at once, and a re-read is
                    // scheduled 500 ms later on the main looper.
                    if (TextUtils.isEmpty(ssid)) {
                        netType = "wifi_unknown";
                        // 查询ssid, 但ssid没有获取到, 这里做一次延迟加载
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String ssid = getWifiSsid();
                                // Only null is tested here, so an empty SSID on the retry yields
                                // "wifi_". The retry sets currentNetworkLabel only and does not
                                // call updateNetworkType.
                                if (null != ssid) {
                                    currentNetworkLabel = "wifi" + "_" + ssid;
                                } else {
                                    currentNetworkLabel = "wifi" + "_" + "unknown";
                                }
                            }
                        }, 500);
                    } else {
                        netType = "wifi" + "_" + ssid;
                    }
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // For example, an operator name "ABC" gives "mobile_ABC", and a null or empty
                    // name keeps "mobile_cellphone".
                    netType = "mobile_cellphone";
                    String operatorName = getOperatorName();
                    if (!TextUtils.isEmpty(operatorName)) {
                        netType = "mobile_" + operatorName;
                    }
                }

            }

            // The label is published before updateNetworkType decides whether it is a change worth
            // notifying.
            currentNetworkLabel = netType;
            updateNetworkType(currentNetworkLabel);
        } catch (Throwable throwable) {
            NLogger logger = SdkContext.logger;
            logger.e("[NetInformationManager]syncNetworkType error: " + throwable.getMessage());
        }
    }

}
