/*
 * Throttles automatic network diagnoses per cache key and reports their results. diagno skips a
 * key that finished a diagnosis within the last ten minutes and otherwise hands the request to the
 * net-diagnose module with an AutoDiagnoseListener. That listener rejects stale or already cached
 * runs just before they start and, on finish, caches the record's domain, adds a ping of the
 * client IPv4 and reports it. A network change clears the cache, and results from runs started
 * before the change are dropped. The cache map is also the lock for all cache and timestamp
 * updates.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

import com.netease.mam.agent.framework.modules.netdiagnose.impl.NetPing;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.HashMap;
import java.util.Map;

public class AutoDiagnoseManager {
    /**
     * Ten minutes, 600000 ms: how long a finished diagnosis keeps its key from being diagnosed
     * again.
     */
    private static final long EXPIRED_TIME = 10 * 60 * 1000;
    /**
     * Ten minutes: how long a listener, timed from its creation, may still let its diagnosis
     * start.
     */
    private static final long AUTO_DIAGNO_EXPIRED_TIME = 10 * 60 * 1000;

    /**
     * Maps a cache key to the time its last diagnosis finished; entries are added only in
     * onDiagnoFinished.
     */
    private final Map<String,Long> diagnoCache;
    /**
     * Stays 0 until the first real network change, so no record counts as predating a change
     * before then.
     */
    private long networkChangeTime = 0;
    //启动时调用networkChanged()不要清缓存
    private boolean firstNetworkChange = true;
    public AutoDiagnoseManager(){
        diagnoCache = new HashMap<>();
    }

    public void networkChanged(){
        synchronized (diagnoCache) {
            // The first call, made at start-up, is ignored so the cache survives it.
            if(firstNetworkChange){
                firstNetworkChange = false;
                return;
            }
            diagnoCache.clear();
            networkChangeTime = System.currentTimeMillis();
        }
    }

    private void addCache(String cacheKey){
        synchronized (diagnoCache) {
            diagnoCache.put(cacheKey, System.currentTimeMillis());
        }
    }

    private boolean checkNetChanged(NetDiagnoseRecord record){
        // A run that started before the last network change measured the old network, so its
        // result is dropped.
        return record.getDiagnoseStart() < networkChangeTime;
    }

    public void diagno(DiagnoseRequest request) {
        synchronized (diagnoCache) {
            String cacheKey = request.getCacheKey();
            if (diagnoCache.containsKey(cacheKey)) {
                Long lastTime = diagnoCache.get(cacheKey);
                long currentTime = System.currentTimeMillis();
                // A null timestamp counts as 0 and so as expired. Example: cached at t=0 and
                // called at t=300000, the call is skipped; called at t=700000, the entry is
                // removed and a new diagnosis is queued.
                if (currentTime - (lastTime == null ? 0 : lastTime) < EXPIRED_TIME) {
                    return;
                }
                diagnoCache.remove(cacheKey);
            }
            // Diagnosing does not add a cache entry, so the same key can be queued again until one
            // run finishes.
            doDiagno(request);
        }
    }

    private void doDiagno(DiagnoseRequest request){
        INetDiagnoseModule netDiagnoseModule = MamAgentUtil.getNetDiagnoseModule();
        // Marks the run as automatic, so the listener's start check applies its age and cache
        // filters.
        netDiagnoseModule.diagno(request, "AutoDiagno", NetDiagnose.DiagnoType.NETDIAGNO, new AutoDiagnoseListener(), MamAgentUtil.getNetInformationModule().getNetworkTypeInMobile(),true);
    }

    private boolean hasCache(String cacheKey) {
        synchronized (diagnoCache) {
            Long lastTime = diagnoCache.get(cacheKey);
            if (lastTime == null) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            // The same ten-minute window as diagno, with no entry meaning not cached.
            if (currentTime - lastTime < EXPIRED_TIME) {
                return true;
            }
            return false;
        }
    }

    public class AutoDiagnoseListener implements NetworkDiagnoseListener {
        /**
         * Creation time of the listener, which is when the request was handed over, not when the
         * diagnosis runs.
         */
        private long startTime = System.currentTimeMillis();

        @Override
        public boolean onPreDiagnoseStartCheck(DiagnoseInfo diagnoseInfo) {
            if (!diagnoseInfo.autoDiagno) {
                //先让非autoDiagno过，若要过滤可完善该方法
                return true;
            }

            int netType = MamAgentUtil.getNetInformationModule().getNetworkTypeInMobile();
            // The network type is refreshed at start time, since it may differ from when the
            // request was queued.
            diagnoseInfo.setNetEnvironment(netType);
            //超时10分钟的探测不做
            if(System.currentTimeMillis() - startTime > AUTO_DIAGNO_EXPIRED_TIME){
                return false;
            }
            //缓存未失效不探测
            return !hasCache(diagnoseInfo.getDiagnoseRequest().getCacheKey());
        }

        @Override
        public void onDiagnoFinished(NetDiagnoseRecord record) {
            if (record == null) {
                return;
            }
            try {
                // The record is dropped when it predates the latest network change.
                if(checkNetChanged(record)){
                    //网络已发生变化
                    return;
                }
                // Caches the record's domain, which is checked against the request's cache key
                // (its host) by diagno and hasCache.
                addCache(record.getDomain());
                record.setClientIpPingInfo(NetPing.getPingResultUseJava(MamAgentUtil.getNetInformationModule().getClientIpv4()));
                MamAgentUtil.getReporterModule().reportNetDiagnoseRecord(record);
            } catch (Throwable t) {
                AgentLog.LOG.error("[AutoDiagnoseManager]AutoDiagnoseListener::onDiagnoFinished, error: ", t);
            }
        }
    }

}
