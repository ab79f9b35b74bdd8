/*
 * Configures and assembles the monitoring agent. The with methods write options into the
 * AgentConfig template and return this for chaining. registerModules creates nine feature modules
 * and keeps each one in a field, and createConfigurationModule keeps the configuration module the
 * same way. Network libraries are mapped by name to collect containers, and launching the SDK adds
 * an HttpURLConnection container unless one was already given. Several accessors read through
 * MamAgentUtil's static lookups instead of this instance's fields.
 */
package com.netease.mam.agent;

import android.text.TextUtils;

import com.netease.android.extension.converter.Converter;
import com.netease.android.extension.timingschedule.TimingSchedule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.eirene.collect.network.urlconnection.URLConnectionNetworkContainer;
import com.netease.mam.agent.framework.ext.datahandler.DataHandler;
import com.netease.mam.agent.framework.ext.exception.APMRuntimeException;
import com.netease.mam.agent.framework.ext.httpdns.HttpDns;
import com.netease.mam.agent.framework.modules.collect.CollectModule;
import com.netease.mam.agent.framework.modules.collect.ICollectModule;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.NetworkLibraryContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.ApmRequestSnapshot;
import com.netease.mam.agent.framework.modules.collect.channel.webview.DefaultWebViewConverter;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.configuration.ConfigurationModule;
import com.netease.mam.agent.framework.modules.configuration.IConfigurationModule;
import com.netease.mam.agent.framework.modules.location.ILocationModule;
import com.netease.mam.agent.framework.modules.location.LocationModule;
import com.netease.mam.agent.framework.modules.netdiagnose.INetDiagnoseModule;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseModule;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecord;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecordReportable;
import com.netease.mam.agent.framework.modules.netinformation.INetInformationModule;
import com.netease.mam.agent.framework.modules.netinformation.NetInformationModule;
import com.netease.mam.agent.framework.modules.netmonitor.INetworkMonitorModule;
import com.netease.mam.agent.framework.modules.netmonitor.NetworkMonitorModule;
import com.netease.mam.agent.framework.modules.performance.IPerformanceModule;
import com.netease.mam.agent.framework.modules.performance.PerformanceModule;
import com.netease.mam.agent.framework.modules.phoneinformation.IPhoneInformationModule;
import com.netease.mam.agent.framework.modules.phoneinformation.PhoneInformationModule;
import com.netease.mam.agent.framework.modules.report.IReporterModule;
import com.netease.mam.agent.framework.modules.report.ReporterModule;
import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.framework.modules.storage.EireneStorageModule;
import com.netease.mam.agent.framework.modules.storage.IEireneStorageModule;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DeviceUtils;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MamAgentInstance extends AbstractSDKInstance<AgentConfig> {

    /**
     * Keyed by library name in insertion order. The values are raw CollectNetworkContainer
     * instances, and getCollectContainer hands them out under the caller's type parameter without
     * a check.
     */
    private LinkedHashMap<String, CollectNetworkContainer> usedNetworkLibraryContainerMapper = new LinkedHashMap<>();

    /**
     * Both converters are built once with the instance and handed out by the getters below; the
     * diagnose converter wraps each record in a new NetDiagnoseRecordReportable.
     */
    private Converter<NWebViewRecord, Reportable> webViewRecordReportableConverter = new DefaultWebViewConverter();
    private Converter<NetDiagnoseRecord, Reportable> netDiagnoseRecordReportableConverter = new Converter<NetDiagnoseRecord, Reportable>() {
        @Override
        public Reportable convert(NetDiagnoseRecord val) {
            return new NetDiagnoseRecordReportable(val);
        }
    };

    /**
     * These module fields stay null until registerModules has run (or createConfigurationModule,
     * for the configuration module), and the getters below return them as they are.
     */
    private IPhoneInformationModule phoneInformationModule;
    private IReporterModule reporterModule;

    private INetworkMonitorModule networkMonitorModule;
    private INetInformationModule netInformationModule;
    private INetDiagnoseModule netDiagnoseModule;
    private IPerformanceModule performanceModule;
    private ILocationModule locationModule;
    private IEireneStorageModule eireneStorageModule;
    private IConfigurationModule configurationModule;
    private ICollectModule collectModule;


    static {
        // Runs once when the class loads, so the log tag is set before any instance exists.
        AgentLog.LOG.setTag("MamAgentV3");
    }

    public MamAgentInstance(AgentConfig configTemplate) {
        super(configTemplate, null);
    }

    public MamAgentInstance withUsedNetworkLibraryContainers(NetworkLibraryContainer... networkLibraryContainers) {
        // Each container's factory is called once, here at registration, and the result is stored
        // under the container's name. A repeated name replaces the earlier value but keeps its
        // first position, and an empty argument list changes nothing. For example, containers
        // named a, b and then a again leave two entries, a then b, where a holds the container
        // from the third factory.
        for (NetworkLibraryContainer networkLibraryContainer : networkLibraryContainers) {
            usedNetworkLibraryContainerMapper.put(networkLibraryContainer.getName(), networkLibraryContainer.getCreateCollectNetworkContainerFunc().call());
        }
        return this;
    }

    @Override
    public void registerModules(List<SDKModule<AgentConfig>> moduleList) {
        // Each new module is stored in its field by the same expression that adds it, so the
        // getters return exactly the instances in the list, and the list order is the order of
        // these lines.
        moduleList.add(phoneInformationModule = new PhoneInformationModule());
        moduleList.add(networkMonitorModule = new NetworkMonitorModule());
        moduleList.add(netDiagnoseModule = new NetDiagnoseModule());
        moduleList.add(netInformationModule = new NetInformationModule());
        moduleList.add(locationModule = new LocationModule());
        moduleList.add(eireneStorageModule = new EireneStorageModule());
        moduleList.add(performanceModule = new PerformanceModule());
        moduleList.add(reporterModule = new ReporterModule());
        moduleList.add(collectModule = new CollectModule());
    }

    @Override
    protected SDKConfigurationModule<AgentConfig> createConfigurationModule() {
        // The configuration module comes from this factory rather than from registerModules, and
        // it is stored in its field as it is returned.
        return configurationModule = new ConfigurationModule();
    }

    @Override
    public void onSDKLaunch(SDKLaunchMode sdkLaunchMode) {
        // The base launch runs first. After that, the default HttpURLConnection container is added
        // under "httpurlconnection" only when that key is absent, so a container registered
        // earlier under that name wins. Since it is added last, it comes after any caller-supplied
        // entries in iteration order.
        super.onSDKLaunch(sdkLaunchMode);
        if (!usedNetworkLibraryContainerMapper.containsKey("httpurlconnection")) {
            usedNetworkLibraryContainerMapper.put("httpurlconnection", new URLConnectionNetworkContainer());
        }
    }

    public <T> CollectNetworkContainer<T> getCollectContainer(String networkLibrary) {
        // Returns null for a name with no container. The caller picks T, and the map does not
        // check it against the stored container.
        return usedNetworkLibraryContainerMapper.get(networkLibrary);
    }

    public LinkedHashMap<String, CollectNetworkContainer> getUsedNetworkLibraryContainerMapper() {
        // Returns the live map itself, so changes made through it affect later lookups and the
        // launch default.
        return usedNetworkLibraryContainerMapper;
    }

    public Converter<NWebViewRecord, Reportable> getWebViewRecordReportableConverter() {
        return webViewRecordReportableConverter;
    }

    public Converter<NetDiagnoseRecord, Reportable> getNetDiagnoseRecordReportableConverter() {
        return netDiagnoseRecordReportableConverter;
    }

    @Deprecated
    MamAgentInstance setConfig(AgentConfig configTemplate) {
        // Swaps the whole template: with calls made before this went to the old template, and
        // later ones go to the new one.
        this.configTemplate = configTemplate;
        return this;
    }

    public IReporterModule getReporterModule() {
        return reporterModule;
    }

    public IEireneStorageModule getEireneStorageModule() {
        return eireneStorageModule;
    }

    public INetDiagnoseModule getNetDiagnoseModule() {
        return netDiagnoseModule;
    }

    public IPerformanceModule getPerformanceModule() {
        return performanceModule;
    }

    public INetworkMonitorModule getNetworkMonitorModule() {
        return networkMonitorModule;
    }

    public ILocationModule getLocationModule() {
        return locationModule;
    }

    public INetInformationModule getNetInformationModule() {
        return netInformationModule;
    }

    public IPhoneInformationModule getPhoneInformationModule() {
        return phoneInformationModule;
    }

    public ICollectModule getCollectModule() {
        return collectModule;
    }

    public String getClientIpv4() {
        // This and the next three methods go through MamAgentUtil's static module lookups, not
        // this instance's fields, so they return whatever those lookups resolve to.
        return MamAgentUtil.getNetInformationModule().getClientIpv4();
    }

    public String getClientIpv6() {
        return MamAgentUtil.getNetInformationModule().getClientIpv6();
    }

    public void reportCDNErrorMsg(String errorMsg) {
        MamAgentUtil.getReporterModule().reportCDNErrorMsg(errorMsg);
    }

    public Queue<ApmRequestSnapshot> getRequestSnapshotQueue() {
        return MamAgentUtil.getCollectModule().getApmRequestSnapshotQueue();
    }

    public MamAgentInstance withProductKey(String productKey) {
        // The with methods below write straight into the template. None except withSecret checks
        // its argument in this class, so a null or unusual value is passed on as given.
        configTemplate.setProductKey(productKey);
        return this;
    }

    public MamAgentInstance withSecret(String secret) {
        // Null and empty secrets are both rejected with APMRuntimeException before anything is
        // stored, since TextUtils.isEmpty is true for either.
        if (TextUtils.isEmpty(secret)) {
            throw new APMRuntimeException("secret should not be null or empty!");
        } else {
            configTemplate.setSecret(secret);
            return this;
        }
    }

    public MamAgentInstance withDeviceId(String deviceId) {
        configTemplate.setProductDeviceId(deviceId);
        return this;
    }

    public MamAgentInstance withUserId(String userId) {
        configTemplate.setProductUserId(userId);
        return this;
    }

    public MamAgentInstance withUploadingNetwork(int network) {
        configTemplate.setUploadNetwork(network);
        return this;
    }

    public MamAgentInstance withUploadBatchSize(int uploadBatchSize) {
        configTemplate.setUploadBatchSize(uploadBatchSize);
        return this;
    }

    public MamAgentInstance withUploadInterval(int uploadInterval) {
        configTemplate.setUploadInterval(uploadInterval);
        return this;
    }

    public MamAgentInstance withMaxHolderCacheSize(int maxHolderCacheSize) {
        configTemplate.setMaxHolderCacheSize(maxHolderCacheSize);
        return this;
    }

    public MamAgentInstance withDebugMode(boolean debug) {
        configTemplate.setDebug(debug);
        // The flag goes to both the template and the shared static AgentLog, so logging output
        // changes at once for the whole process.
        AgentLog.LOG.setDebug(debug);
        return this;
    }

    public MamAgentInstance withCompressed(boolean compressed) {
        configTemplate.setCompressed(compressed);
        return this;
    }

    public MamAgentInstance withHeader(boolean withHeader) {
        configTemplate.setWithHeader(withHeader);
        return this;
    }

    public MamAgentInstance withDataHandler(DataHandler dataHandler) {
        configTemplate.setDataHandler(dataHandler);
        return this;
    }

    public MamAgentInstance withHttpDns(HttpDns httpDns) {
        configTemplate.setHttpDns(httpDns);
        return this;
    }

    public MamAgentInstance withSamplingRate(Map<String, Integer> samplingRates, int defaultSamplingRate) {
        // A map of rates and a default rate are set together in one call.
        configTemplate.setSamplingRates(samplingRates, defaultSamplingRate);
        return this;
    }

    public MamAgentInstance withAppVersion(String appVersion) {
        // Unlike the other with methods, this writes to the static DeviceUtils rather than the
        // template, so setConfig does not affect it.
        DeviceUtils.setAppVersion(appVersion);
        return this;
    }

    public MamAgentInstance withUserHttpClient(com.netease.mam.agent.framework.api.call.UserHttpClient userHttpClient) {
        configTemplate.setUserHttpClient(userHttpClient);
        return this;
    }

    public MamAgentInstance withChannel(String channel) {
        configTemplate.setChannel(channel);
        return this;
    }

    public MamAgentInstance withUserName(String userName) {
        configTemplate.setUserName(userName);
        return this;
    }

    public MamAgentInstance withLocationEnable(boolean locationEnable) {
        configTemplate.setLocationEnable(locationEnable);
        return this;
    }

    public MamAgentInstance withHookEventListener(boolean hookEventListener) {
        configTemplate.setHookEventListener(hookEventListener);
        return this;
    }

    public MamAgentInstance withPerformanceAnalyze(int performanceAnalyze) {
        configTemplate.setPerformanceType(performanceAnalyze);
        return this;
    }

    public MamAgentInstance withMarkDns(boolean markDns) {
        configTemplate.setMarkDns(markDns);
        return this;
    }

    public MamAgentInstance withErrorSamplingRate(int errorRate) {
        configTemplate.setErrorSamplingRate(errorRate);
        return this;
    }

    public MamAgentInstance withErrorStackSamplingRate(int errorStackSampleRate) {
        configTemplate.setErrorStackSampleRate(errorStackSampleRate);
        return this;
    }

    public MamAgentInstance withWhiteList(List<String> whiteList) {
        configTemplate.setWhiteUserList(whiteList);
        return this;
    }

    public MamAgentInstance withOpenGetClientIpv6(boolean openGetClientIpv6) {
        configTemplate.setOpenGetClientIpv6(openGetClientIpv6);
        return this;
    }

    public MamAgentInstance withRequestSnapshotQueueSize(int requestSnapshotQueueSize) {
        configTemplate.setRequestSnapshotQueueSize(requestSnapshotQueueSize);
        return this;
    }

    public MamAgentInstance withWebSamplingRate(Map<String, Integer> webSamplingRates, int defaultWebSamplingRate) {
        configTemplate.setWebSamplingRates(webSamplingRates, defaultWebSamplingRate);
        return this;
    }

    public MamAgentInstance withWebErrorSamplingRate(int webErrorSamplingRate) {
        configTemplate.setWebErrorSamplingRate(webErrorSamplingRate);
        return this;
    }

    public MamAgentInstance withTimingSchedule(TimingSchedule timingSchedule) {
        configTemplate.setTimingSchedule(timingSchedule);
        return this;
    }

    public MamAgentInstance withShareDatabaseInMultiProcess(String mainProcessName) {
        // Sets sharing and the report process name together. The variant below sets them to false
        // and null, and whichever of the two runs last decides both values.
        configTemplate.setShareDatabaseInMultiProcess(true);
        configTemplate.setReportProcessName(mainProcessName);
        return this;
    }

    public MamAgentInstance withNotShareDatabaseInMultiProcess() {
        configTemplate.setShareDatabaseInMultiProcess(false);
        configTemplate.setReportProcessName(null);
        return this;
    }

}
