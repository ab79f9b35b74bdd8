/*
 * Holds the monitoring agent's runtime settings: identity, upload limits and cycles, host and
 * header filters, sampling rates, a server-based clock and the current user. Several getters
 * prefer a value from the server-supplied ProductConfig and fall back to a local field when that
 * value is absent, unparseable or not positive. setAppUserId resets the numeric id, asks
 * UserIdManager for a new one and reloads the stored UserConfig on a background thread.
 * UserIdManager reports back through the listener callbacks. Static fields hold the launch time,
 * the constructing thread and the started flag, so every instance and clone shares them.
 */
package com.netease.mam.agent;

import android.text.TextUtils;

import com.netease.mam.agent.android.tracing.TraceMachine;
import com.netease.mam.agent.config.ConfigParser;
import com.netease.mam.agent.config.product.ProductConfig;
import com.netease.mam.agent.config.user.UserConfig;
import com.netease.mam.agent.db.ConfigDao;
import com.netease.mam.agent.user.UserIdManager;
import com.netease.android.extension.timingschedule.TimingSchedule;
import com.netease.mam.agent.framework.api.call.UserHttpClient;
import com.netease.mam.agent.framework.ext.datahandler.DataHandler;
import com.netease.mam.agent.framework.ext.httpdns.HttpDns;
import com.netease.mam.agent.framework.modules.report.V3DefaultDataHandler;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DnsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dns;

public class AgentConfig implements UserIdManager.UserIdListener, Cloneable {

    private static final String TAG = "AgentConfig";

    public static final int PERFORMANCE_NONE = -1; //没有监控
    public static final int PERFORMANCE_ANR = 101;  // ANR

    /**
     * String and numeric forms of the unset-user marker; tryInitUserConfig skips loading while
     * appUserId still equals the string form.
     */
    public static final String DEFAULT_PRODUCT_STR_USER_ID = "-1";
    public static final long DEFAULT_PRODUCT_USER_ID = -1L;
    public static final boolean DEFAULT_APM_SWITCH = true;

    /**
     * 30 minutes in milliseconds; getLocationMinTime returns it unchanged, as
     * getLocationMinDistance does with 1000.
     */
    private static final long DEFAULT_LOCATION_MIN_TIME = 30 * 60 * 1000;
    private static final long DEFAULT_LOCATION_MIN_DISTANCE = 1000;

    private static final int DEFAULT_UPLOAD_TRACE_SIZE = 10;
    private static final int DEFAULT_QUEUE_SIZE = 1000;
    private static final int DEFAULT_UPLOAD_CYCLE = 30;
    private static final int DEFAULT_UPLOAD_MAX_NUM = 500;

    /**
     * Returned by getUploadPolymerizeThreshold when the server gives no positive value; no setter
     * overrides it.
     */
    private static final int DEFAULT_UPLOAD_POLYMERIZE_THRESHOLD = 300;
    private static final int DEFAULT_POLYMERIZATION_CYCLE = 20;

    private static final String sdkVersion = "2.8.0";

    /**
     * Static, so each constructor call overwrites it with its own thread's id; clone does not,
     * because super.clone skips the constructor.
     */
    private static long mainThreadId;

    private int queueSize = DEFAULT_QUEUE_SIZE;

    private String productKey;

    private String deviceId;

    private String productDeviceId;

    /**
     * Stays -1 after setAppUserId(String) until onUserIdSuccess supplies the resolved id;
     * getUserId and getWhiteUserList read it.
     */
    private long userId = DEFAULT_PRODUCT_USER_ID;

    private String appUserId = DEFAULT_PRODUCT_STR_USER_ID;

    private UserIdManager userIdManager;

    /**
     * Cleared both by onRequestUserIdStart and by startToRequestUserId before it requests.
     */
    private boolean hasSetUserId = false;  //false 不请求userId true 开始请求userId

    private boolean tracingEnable = false;

    private boolean isDebug = false;

    private boolean isCompressed = true;

    /**
     * Chooses the mode in withHeaders and passFilter: true filters headers per host or globally,
     * while false first requires the host to be whitelisted in hostFilter.
     */
    private boolean withHeader = false;

    /**
     * Local fallback; getUploadMaxNum prefers a positive ProductConfig value.
     */
    private int uploadMaxNum = DEFAULT_UPLOAD_MAX_NUM;

    private int uploadTraceSize = DEFAULT_UPLOAD_TRACE_SIZE;

    private int uploadCycle = DEFAULT_UPLOAD_CYCLE;

    /**
     * 原始数据聚合周期
     */
    private int primitivePolymerizeCycle = DEFAULT_POLYMERIZATION_CYCLE;

    private int uploadNetwork = 1;

    private DataHandler dataHandler;

    /**
     * Null until setDbManager runs; tryInitUserConfig's task stops early while it is null.
     */
    private ConfigDao dbManager;

    /**
     * Host to whitelist flag; passHostFilter needs the key present and its value true.
     */
    private Map<String, Boolean> hostFilter = new HashMap<>();

    /**
     * Used in withHeader mode for hosts without their own entry; null or empty lets every header
     * pass.
     */
    private List<String> headerFilterForAllHost = new ArrayList<>();

    /**
     * Per-host header lists; a null list means any header passes for that host.
     */
    private Map<String, List<String>> headerFilterForHost = new HashMap<>();

    private Dns dns;

    private HttpDns httpDns;

    private String channel;

    private String userName;

    private int performanceType = PERFORMANCE_NONE;

    /**
     * 服务器返回的时间
     */
    private long mRemoteTime = 0;

    /**
     * 从网络获取config的系统时间
     */
    private long asyncTime = 0;

    private boolean locationEnable = false;

    /**
     * Static like mainThreadId: every constructor call resets it, and getLaunchTime returns it
     * from any instance.
     */
    private static long launchTime;

    private UserHttpClient mUserHttpClient;

    private String secret;

    private int errorStackSampleRate = 0;

    private boolean isHookEventListener = false;

    //是否使用 httpdns 进行标记
    private boolean markDns = false;

    /**
     * 白名单 userid 列表
     */
    private List<String> whiteUserList = new ArrayList<>();
    //用户配置信息
    private UserConfig userConfig;
    //产品配置信息
    private ProductConfig productConfig;

    private String okHttpVersion;

    /**
     * Static, so setStarted affects every instance.
     */
    private static boolean isStarted;

    //最大请求网络快照数量
    private int requestSnapshotQueueSize = 50;

    private String productUserId;

    private String reportProcessName;

    private boolean shareDatabaseInMultiProcess = false;

    /**
     * Start from the same constants as queueSize and uploadTraceSize but are separate fields;
     * setting one leaves the other unchanged.
     */
    private int maxHolderCacheSize = DEFAULT_QUEUE_SIZE;

    private int uploadBatchSize = DEFAULT_UPLOAD_TRACE_SIZE;

    /** Seconds between two uploads. */
    private int uploadInterval = DEFAULT_UPLOAD_CYCLE;

    private TimingSchedule timingSchedule;

    private boolean openGetClientIpv6 = false;

    /** Percent of successful requests reported, by host; defaultSamplingRate for other hosts. */
    private Map<String, Integer> samplingRates = new HashMap<>();
    /**
     * Returned by getSamplingRate for a null host or one missing from samplingRates.
     */
    private int defaultSamplingRate = 100;
    /**
     * A single rate, not per host.
     */
    private int errorSamplingRate = 100;

    /**
     * Web counterparts of the request sampling fields, resolved the same way by
     * getWebSamplingRate.
     */
    private Map<String, Integer> webSamplingRates = new HashMap<>();
    private int defaultWebSamplingRate = 100;
    private int webErrorSamplingRate = 100;

    //需要过滤的header列表
    private List<String> shouldFilterHeaderList;

    /**
     * 数据上传地址
     */
    private String uploadDataUrl;

    /**
     * Each construction resets the static launch time and thread id, and binds a new UserIdManager
     * to this instance as its listener.
     */
    public AgentConfig() {
        launchTime = System.currentTimeMillis();
        mainThreadId = Thread.currentThread().getId();
        userIdManager = new UserIdManager(this);
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static boolean isStarted() {
        return isStarted;
    }

    public ConfigDao getDbManager() {
        return dbManager;
    }

    public String getProductKey() {
        return productKey;
    }

    boolean isTracingEnable() {
        return tracingEnable;
    }

    /**
     * Only a null value falls back to the built-in address; an empty string is returned as is,
     * unlike getUploadDataUrl, which also skips empty values.
     */
    public String getUserIdUrl() {
        if (productConfig != null) {
            String idUrl = productConfig.getValue("apm_get_user_id_url");
            if (idUrl != null) {
                return idUrl;
            }
        }
        return "https://apm.example/open/api/user/index/value";
    }

    /**
     * 多次设置 userId，会覆盖之前的配置
     * 不可以设置为null，否则直接忽略
     */
    void setAppUserId(String userId) {
        // Empty ids are ignored too, not only null.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Marks a request as wanted, so startToRequestUserId can issue it again later.
        hasSetUserId = true;
        this.userId = DEFAULT_PRODUCT_USER_ID;
        // Only a different id notifies the manager; setting the same id again skips onUserChanged
        // but still resets the numeric id and requests it.
        if(!TextUtils.equals(appUserId,userId)){
            userIdManager.onUserChanged();
        }
        appUserId = userId;
        this.userId = DEFAULT_PRODUCT_USER_ID;
        // Must follow the assignment above, since the background task loads the config for
        // appUserId.
        tryInitUserConfig();
        userIdManager.requestUserId(userId);
    }

    /**
     * Numeric overload: sets both ids directly, with no UserIdManager request and no hasSetUserId;
     * for example, 42 gives userId 42 and appUserId "42".
     */
    void setAppUserId(long userId) {
        this.userId = userId;
        appUserId = String.valueOf(userId);
        tryInitUserConfig();
    }

    public String getAppUserId() {
        return appUserId;
    }

    void setTracingEnable(boolean tracingEnable) {
        // TraceMachine.disabled holds the inverse flag, so both are updated together.
        TraceMachine.disabled.set(!tracingEnable);
        this.tracingEnable = tracingEnable;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * After setRemoteTime with a positive time, returns server time plus the nanoseconds elapsed
     * since then, converted to ms; for example, remote 1,000,000 and 2,500,000,000 ns later gives
     * 1,002,500. Otherwise it returns the device clock.
     */
    public long getCurrentTime() {
        long workTime = 0;
        if (asyncTime > 0 && mRemoteTime > 0) {
            workTime = (System.nanoTime() - asyncTime) / (1000 * 1000);
            return workTime + mRemoteTime;
        }

        return System.currentTimeMillis();
    }

    public String getDeviceId() {
        return deviceId;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductDeviceId() {
        return productDeviceId;
    }

    void setProductDeviceId(String productDeviceId) {
        this.productDeviceId = productDeviceId;
    }

    void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    @Override
    public long getCurrentNumberUserId() {
        return userId;
    }

    @Override
    public String getCurrentUserId() {
        return appUserId;
    }

    @Override
    public void onUserIdSuccess(long id) {
        // Listener callback that stores the resolved numeric id.
        this.userId = id;
    }

    @Override
    public void onRequestUserIdStart() {
        // Clears the pending flag when a request begins, so startToRequestUserId does not issue
        // another.
        hasSetUserId = false;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    void setCompressed(boolean compressed) {
        isCompressed = compressed;
    }

    private boolean isWithHeader() {
        return withHeader;
    }

    void setWithHeader(boolean withHeader) {
        this.withHeader = withHeader;
    }

    public void setUploadTraceSize(int uploadTraceSize) {
        this.uploadTraceSize = uploadTraceSize;
    }

    void setUploadMaxNum(int uploadMaxNum) {
        this.uploadMaxNum = uploadMaxNum;
    }

    void setUploadCycle(int uploadCycle) {
        // Values of 1 or less are ignored; for example, 0 keeps the current 30.
        if(uploadCycle <= 1){
            return;
        }
        this.uploadCycle = uploadCycle;
    }

    void setUploadNetwork(int uploadNetwork) {
        this.uploadNetwork = uploadNetwork;
    }

    public void setDataHandler(DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    void setDbManager(ConfigDao dbManager) {
        this.dbManager = dbManager;
    }

    public AgentConfig setShouldFilterHeaderList(List<String> headerList) {
        shouldFilterHeaderList = headerList;
        return this;
    }


    /**
     * Records non-blank urls in hostFilter with isInWhite, then stores the headers. In withHeader
     * mode, a null urls array sets the global list, otherwise each url gets the list; outside that
     * mode, only whitelisted urls get a per-host list. A null headers array stores null, which
     * passFilter treats as allowing any header. The mode is read now, so setWithHeader must be
     * called first.
     */
    void withHeaders(String[] urls, boolean isInWhite, String[] headers) {
        if (urls != null) {
            for (String url : urls) {
                if (url != null && !url.trim().equals("")) {
                    hostFilter.put(url, isInWhite);
                }
            }
        }
        List<String> headerList = null;
        if (headers != null) {
            headerList = new ArrayList<>();
            Collections.addAll(headerList, headers);
        }
        if (isWithHeader()) {
            if (urls == null) {
                headerFilterForAllHost = headerList;
            } else {
                for (String url : urls) {
                    headerFilterForHost.put(url, headerList);
                }
            }
        } else if (isInWhite) {
            if (urls != null) {
                for (String url : urls) {
                    headerFilterForHost.put(url, headerList);
                }
            }
        }
    }



    public int getUploadTraceSize() {
        return uploadTraceSize;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    public int getUploadMaxNum() {
        // A positive parsed server value wins; a null, malformed or non-positive one, e.g. "0" or
        // "abc", is caught or skipped and the local field (500 by default) is returned.
        try {
            if (productConfig != null) {
                int uploadMaxNum = Integer.parseInt(productConfig.getUploadMaxNum());
                if (uploadMaxNum > 0) {
                    return uploadMaxNum;
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.log("[" + TAG + "] getUploadMaxNum error : " + e.getMessage());
        }

        return uploadMaxNum;
    }

    /**
     * uploadCycle单位为秒
     */
    public int getUploadCycle() {
        // Same server-first rule as getUploadMaxNum, in seconds; the server may set 1, which the
        // local setter rejects.
        try {
            if (productConfig != null) {
                int uploadCycle = Integer.parseInt(productConfig.getUploadCycle());
                if (uploadCycle > 0) {
                    return uploadCycle;
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.log("[" + TAG + "] getUploadCycle error : " + e.getMessage());
        }

        return uploadCycle;
    }

    /**
     * 原始数据聚合周期
     * @return  秒
     */
    public int getPrimitivePolymerizeCycle() {
        // Same server-first rule, falling back to the local cycle.
        try {
            if (productConfig != null) {
                int cycle = Integer.parseInt(productConfig.getPrimitivePolymerizeCycle());
                if (cycle > 0) {
                    return cycle;
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.log("[" + TAG + "] getPrimitivePolymerizeCycle error : " + e.getMessage());
        }

        return primitivePolymerizeCycle;
    }

    public void setPrimitivePolymerizeCycle(int primitivePolymerizeCycle) {
        // Values of 1 or less are ignored, as in setUploadCycle.
        if (primitivePolymerizeCycle <= 1) {
            return;
        }
        this.primitivePolymerizeCycle = primitivePolymerizeCycle;
    }

    public int getUploadNetwork() {
        return uploadNetwork;
    }

    public DataHandler getDataHandler() {
        // Built on first use when none was set, bound to this config.
        if (dataHandler == null) {
            dataHandler = new V3DefaultDataHandler(this);
        }
        return dataHandler;
    }

    public boolean passFilter(String url, String header) {
        if (header == null) {
            return false;
        }
        String host = DnsUtils.getHost(url);
        if (host == null) {
            return false;
        }

        if (isWithHeader()) {
            if (headerFilterForHost.containsKey(host)) {
                if (headerFilterForHost.get(host) == null || headerFilterForHost.get(host).contains(header)) {
                    return true;
                }
            } else {
                if (headerFilterForAllHost == null || headerFilterForAllHost.size() == 0
                        || headerFilterForAllHost.contains(header)) {
                    return true;
                }
            }
        } else {
            if (passHostFilter(host)) {
                if (headerFilterForHost.get(host) == null || headerFilterForHost
                        .get(host).contains(header)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean passHostFilter(String host) {
        // Hosts recorded with isInWhite false fail just like unknown hosts.
        return hostFilter.containsKey(host) && hostFilter.get(host);
    }

    public Dns getDns() {
        return dns;
    }

    public void setDns(Dns dns) {
        this.dns = dns;
    }

    public HttpDns getHttpDns() {
        return httpDns;
    }

    public void setHttpDns(HttpDns httpDns) {
        this.httpDns = httpDns;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPerformanceType() {
        return performanceType;
    }

    /**
     * Pairs the server time with a monotonic reading; calling it again rebases getCurrentTime.
     */
    public void setRemoteTime(long remoteTime) {
        mRemoteTime = remoteTime;
        asyncTime = System.nanoTime();
    }
    public void setPerformanceType(int performanceType) {
        this.performanceType = performanceType;
    }

    public static void setStarted(boolean isStart){
        isStarted = isStart;
    }

    public long getLocationMinTime() {
        return DEFAULT_LOCATION_MIN_TIME;
    }

    public long getLocationMinDistance() {
        return DEFAULT_LOCATION_MIN_DISTANCE;
    }

    public boolean isLocationEnable() {
        return locationEnable;
    }

    public void setLocationEnable(boolean locationEnable) {
        this.locationEnable = locationEnable;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public UserHttpClient getUserHttpClient() {
        return mUserHttpClient;
    }

    void setUserHttpClient(UserHttpClient httpClient) {
        mUserHttpClient = httpClient;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public int getErrorStackSampleRate() {
        return errorStackSampleRate;
    }

    public void setErrorStackSampleRate(int errorStackSampleRate) {
        // Clamps to 0..100; for example, 150 stores 100 and -5 stores 0.
        if(errorStackSampleRate < 0){
            errorStackSampleRate = 0;
        }
        if(errorStackSampleRate > 100){
            errorStackSampleRate = 100;
        }
        this.errorStackSampleRate = errorStackSampleRate;
    }

    public boolean isHookEventListener() {
        return isHookEventListener;
    }

    public void setHookEventListener(boolean isHookEventListener) {
        this.isHookEventListener = isHookEventListener;
    }

    public boolean isMarkDns() {
        return markDns;
    }

    public void setMarkDns(boolean markDns) {
        this.markDns = markDns;
    }

    public void setWhiteUserList(List<String> userList) {
        // Refills the existing list rather than keeping the caller's list.
        whiteUserList.clear();
        whiteUserList.addAll(userList);
    }

    public boolean getWhiteUserList() {
        // Returns whether the numeric id, in string form, is listed; before an id is resolved this
        // looks up "-1".
        return whiteUserList.contains(getUserId());
    }

    public void startToRequestUserId() {
        // Acts only while a request is pending from setAppUserId(String); clearing the flag first
        // makes a repeat call do nothing until the id is set again.
        if (hasSetUserId) {
            hasSetUserId = false;
            userIdManager.requestUserId(appUserId);
        }
    }

    //网络改变
    public void networkChanged() {
        if (userIdManager != null) {
            userIdManager.networkChanged();
        }
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public AgentConfig setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
        return this;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    public void setOkHttpVersion(String okHttpVersion) {
        this.okHttpVersion = okHttpVersion;
    }

    public String getOkHttpVersion() {
        return okHttpVersion;
    }

    /**
     * Does nothing until MamAgentV3 reports running. Otherwise it drops userConfig at once and
     * loads the stored config for appUserId in the background. userConfig stays null if the
     * database, user id, stored text or parsed result is missing. Callers may see null until the
     * task ends.
     */
    public void tryInitUserConfig() {
        if (!MamAgentV3.getInstance().isRunning()) {
            AgentLog.LOG.log("[" + TAG + "] tryInitUserConfig MamAgent is not start");
            return;
        }
        userConfig = null;
        // A new executor on each call; shutdown right after submit lets the queued task finish and
        // then releases the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigDao dbManager = getDbManager();
                    if (dbManager == null) {
                        AgentLog.LOG.log("[" + TAG + "] tryInitUserConfig dbManager == null");
                        return;
                    }
                    if (TextUtils.equals(DEFAULT_PRODUCT_STR_USER_ID, appUserId)) {
                        AgentLog.LOG.log("[" + TAG + "] tryInitUserConfig appUserId has not set");
                        return;
                    }
                    // appUserId is read when the task runs, not when it was submitted.
                    String info = dbManager.queryUserConfig(appUserId);
                    if (TextUtils.isEmpty(info)) {
                        AgentLog.LOG.log("[" + TAG + "] user configJson is empty");
                        return;
                    }
                    UserConfig userConfig = ConfigParser.getInstance().parseUserConfig(info);
                    if (userConfig == null) {
                        AgentLog.LOG.log("[" + TAG + "] userConfig is empty");
                        return;
                    }
                    setUserConfig(userConfig);
                } catch (Exception e) {
                    AgentLog.LOG.log("[" + TAG + "] tryInitUserConfig error: " + e.getMessage());
                }
            }
        });
        executorService.shutdown();

    }

    public int getRequestSnapshotQueueSize() {
        return requestSnapshotQueueSize;
    }

    public void setRequestSnapshotQueueSize(int requestSnapshotQueueSize) {
        this.requestSnapshotQueueSize = requestSnapshotQueueSize;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public String getUserId() {
        // String form of the numeric id, "-1" until resolved; getAppUserId gives the app's own id
        // instead.
        return String.valueOf(userId);
    }

    public List<String> getShouldFilterHeaderList() {
        return shouldFilterHeaderList;
    }

    public String getUploadDataUrl() {
        // The server value is used only when non-empty; otherwise the locally set url is returned,
        // which may be null.
        if (productConfig != null) {
            String uploadDataUrl = productConfig.getValue("apm_collect_upload_url");
            if (!TextUtils.isEmpty(uploadDataUrl)) {
                return uploadDataUrl;
            }
        }
        return uploadDataUrl;
    }

    public void setUploadDataUrl(String uploadDataUrl) {
        this.uploadDataUrl = uploadDataUrl;
    }

    public int getUploadPolymerizeThreshold() {
        // Falls back to the constant when the server value is absent, malformed or not positive.
        try {
            if (productConfig != null) {
                int threshold = Integer.parseInt(productConfig.getUploadPolymerizeThreshold());
                if (threshold > 0) {
                    return threshold;
                }
            }
        } catch (Exception e) {
            AgentLog.LOG.log("[" + TAG + "] getUploadMaxNum error : " + e.getMessage());
        }

        return DEFAULT_UPLOAD_POLYMERIZE_THRESHOLD;
    }

    public String getProductUserId() {
        return productUserId;
    }

    void setProductUserId(String productUserId) {
        this.productUserId = productUserId;
    }

    public String getReportProcessName() {
        return reportProcessName;
    }

    public void setReportProcessName(String reportProcessName) {
        this.reportProcessName = reportProcessName;
    }

    public boolean isShareDatabaseInMultiProcess() {
        return shareDatabaseInMultiProcess;
    }

    void setShareDatabaseInMultiProcess(boolean shareDatabaseInMultiProcess) {
        this.shareDatabaseInMultiProcess = shareDatabaseInMultiProcess;
    }

    public int getMaxHolderCacheSize() {
        return maxHolderCacheSize;
    }

    void setMaxHolderCacheSize(int maxHolderCacheSize) {
        this.maxHolderCacheSize = maxHolderCacheSize;
    }

    public int getUploadBatchSize() {
        return uploadBatchSize;
    }

    void setUploadBatchSize(int uploadBatchSize) {
        this.uploadBatchSize = uploadBatchSize;
    }

    public int getUploadInterval() {
        return uploadInterval;
    }

    void setUploadInterval(int uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public TimingSchedule getTimingSchedule() {
        return timingSchedule;
    }

    public void setTimingSchedule(TimingSchedule timingSchedule) {
        this.timingSchedule = timingSchedule;
    }

    public boolean isOpenGetClientIpv6() {
        return openGetClientIpv6;
    }

    void setOpenGetClientIpv6(boolean openGetClientIpv6) {
        this.openGetClientIpv6 = openGetClientIpv6;
    }

    void setSamplingRates(Map<String, Integer> samplingRates, int defaultSamplingRate) {
        // A null map becomes an empty one, so getSamplingRate can call get directly; the given map
        // is kept, not copied.
        this.samplingRates = samplingRates == null ? new HashMap<String, Integer>() : samplingRates;
        this.defaultSamplingRate = defaultSamplingRate;
    }

    public int getSamplingRate(String host) {
        // For example, with {"a.com": 20} and default 100, "a.com" gives 20, while "b.com" or null
        // gives 100.
        Integer rate = host == null ? null : samplingRates.get(host);
        return rate != null ? rate : defaultSamplingRate;
    }

    void setErrorSamplingRate(int errorSamplingRate) {
        this.errorSamplingRate = errorSamplingRate;
    }

    public int getErrorSampleRate() {
        return errorSamplingRate;
    }

    void setWebSamplingRates(Map<String, Integer> webSamplingRates, int defaultWebSamplingRate) {
        this.webSamplingRates = webSamplingRates == null ? new HashMap<String, Integer>() : webSamplingRates;
        this.defaultWebSamplingRate = defaultWebSamplingRate;
    }

    public int getWebSamplingRate(String host) {
        Integer rate = host == null ? null : webSamplingRates.get(host);
        return rate != null ? rate : defaultWebSamplingRate;
    }

    void setWebErrorSamplingRate(int webErrorSamplingRate) {
        this.webErrorSamplingRate = webErrorSamplingRate;
    }

    public int getWebErrorSamplingRate() {
        return webErrorSamplingRate;
    }

    /** A copy to run with; later changes to this template do not reach it. */
    @Override
    public AgentConfig clone() {
        try {
            // super.clone is shallow, so the collections that withHeaders and setWhiteUserList
            // change in place get fresh copies. Fields those methods only reassign stay shared
            // until reassigned.
            AgentConfig copy = (AgentConfig) super.clone();
            copy.hostFilter = new HashMap<>(hostFilter);
            copy.headerFilterForHost = new HashMap<>(headerFilterForHost);
            copy.whiteUserList = new ArrayList<>(whiteUserList);
            // Bound to the copy, so its callbacks update the copy's ids rather than the
            // template's.
            copy.userIdManager = new UserIdManager(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable while this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // productConfig is printed under the label dynamicConfig, and whiteUserList under
        // whiteListRate.
        return "AgentConfig{" +
                "queueSize=" + queueSize +
                ", productKey='" + productKey + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", productDeviceId='" + productDeviceId + '\'' +
                ", userId=" + userId +
                ", appUserId='" + appUserId + '\'' +
                ", userIdManager=" + userIdManager +
                ", hasSetUserId=" + hasSetUserId +
                ", tracingEnable=" + tracingEnable +
                ", isDebug=" + isDebug +
                ", isCompressed=" + isCompressed +
                ", withHeader=" + withHeader +
                ", uploadMaxNum=" + uploadMaxNum +
                ", uploadTraceSize=" + uploadTraceSize +
                ", uploadCycle=" + uploadCycle +
                ", uploadNetwork=" + uploadNetwork +
                ", dataHandler=" + dataHandler +
                ", dbManager=" + dbManager +
                ", hostFilter=" + hostFilter +
                ", headerFilterForAllHost=" + headerFilterForAllHost +
                ", headerFilterForHost=" + headerFilterForHost +
                ", dns=" + dns +
                ", httpDns=" + httpDns +
                ", channel='" + channel + '\'' +
                ", userName='" + userName + '\'' +
                ", performanceType=" + performanceType +
                ", mRemoteTime=" + mRemoteTime +
                ", asyncTime=" + asyncTime +
                ", locationEnable=" + locationEnable +
                ", mUserHttpClient=" + mUserHttpClient +
                ", secret='" + secret + '\'' +
                ", errorStackSampleRate=" + errorStackSampleRate +
                ", isHookEventListener=" + isHookEventListener +
                ", markDns=" + markDns +
                ", whiteListRate=" + whiteUserList +
                ", okHttpVersion='" + okHttpVersion + '\'' +
                ", requestSnapshotQueueSize=" + requestSnapshotQueueSize +
                ", shouldFilterHeaderList=" + shouldFilterHeaderList +
                ", uploadDataUrl='" + uploadDataUrl + '\'' +
                ", dynamicConfig=" + productConfig +
                '}';
    }

}
