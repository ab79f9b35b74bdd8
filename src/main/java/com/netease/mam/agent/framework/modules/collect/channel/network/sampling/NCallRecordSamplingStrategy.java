/*
 * Decides whether a finished network call record is sampled. Successful calls use the sampling
 * rate configured for the host of the latest URL, and failed calls use the global error rate.
 * hinting runs tryHint and stores the outcome on the record. When a record is sampled, onHint adds
 * to the missed-cache count under the record's cache key. When it is not sampled, onMiss saves the
 * record as a missed HTTP entry through the converter of its collect container. Records with no
 * cache key skip both steps and return true.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.sampling;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.missed.MissedCacheUtil;
import com.netease.mam.agent.framework.modules.collect.missed.MissedType;
import com.netease.mam.agent.framework.modules.collect.missed.httpdata.MissedHttpExtraInfo;
import com.netease.mam.agent.framework.modules.collect.sampling.AbstractSamplingStrategy;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedExtraInfo;
import com.netease.mam.agent.util.DnsUtils;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.util.Random;

public class NCallRecordSamplingStrategy<T> extends AbstractSamplingStrategy<NCallRecord<T>> {

    private static final Random sRandom = new Random(System.currentTimeMillis());

    /**
     * Percent scale: draws are taken from 0..99 and compared against a rate out of 100.
     */
    private static final int HUNDRED_PERCENT = 100;

    @Override
    public boolean hinting(NCallRecord<T> callRecord) {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NCallRecordSamplingStrategy]hinting...");
        }
        int samplingRate = MamAgentUtil.getConfig().getSamplingRate(DnsUtils.getHost(callRecord.getLatestUrl()));

        boolean ret = tryHint(samplingRate, callRecord);
        callRecord.setSamplingHint(ret);
        return ret;
    }

    private boolean tryHint(int hintValue, NCallRecord<T> callRecord) {
        // A whitelisted user is always sampled, and the record's sampling rate is left unset in
        // that case.
        boolean result = true;
        AgentConfig config = MamAgentUtil.getConfig();
        boolean whiteList = config.getWhiteUserList();
        if (whiteList) {//白名单
            if (AgentLog.LOG.isLogEnabled()) {
                AgentLog.LOG.log("[NCallRecordSamplingStrategy]tryHint, Sampling url = " + callRecord.getLatestUrl() + " 在白名单");
            }
            return true;
        }

        // A call counts as successful only with error code 0 and a status below 300. For example,
        // 204 takes this branch, while 404 or any nonzero error code takes the error branch.
        if (callRecord.getErrorCode() == 0 && callRecord.getStatusCode() < 300) {
            // A request carrying the X-NAPM-RETRY header is always sampled and recorded at a rate
            // of 100.
            if (callRecord.getRequestHeaders().containsKey("X-NAPM-RETRY")) {
                callRecord.setSamplingRate(HUNDRED_PERCENT);
                return true;
            }
            callRecord.setSamplingRate(hintValue);
            // The rate is not clamped here. A rate of 20 passes for draws 0..19, which is 20 of
            // 100; a negative rate never passes, and 100 or more always passes.
            result = sRandom.nextInt(HUNDRED_PERCENT) < hintValue;
        } else { //错误
            // The error branch draws against the error sample rate and does not set a sampling
            // rate on the record.
            int errorSampleRate = config.getErrorSampleRate();
            result = sRandom.nextInt(HUNDRED_PERCENT) < errorSampleRate;
        }
        return result;
    }

    @Override
    public boolean onHint(NCallRecord<T> callRecord) {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NCallRecordSamplingStrategy]onHint, callRecord: " + callRecord);
        }
        String cacheKey = callRecord.getCacheKey();
        if (cacheKey == null) { //没有缓存标记 跳出
            return true;
        }
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NCallRecordSamplingStrategy]onHint, url key: " + cacheKey);
        }
        //累加已缓存的次数
        String desc = callRecord.isRequestLeast300Error() ? "ERROR" : "CORRECT";
        MissedCacheUtil.appendMissedCache(callRecord, cacheKey, MissedType.HTTP_DATA, desc);
        return false;
    }

    @Override
    public boolean onMiss(NCallRecord<T> callRecord) {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NCallRecordSamplingStrategy]onMiss, callRecord: " + callRecord);
        }

        String cacheKey = callRecord.getCacheKey();
        if (cacheKey == null) { //没有缓存标记 跳出
            return true;
        }

        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NCallRecordSamplingStrategy]onMiss, url key: " + cacheKey);
        }
        //缓存MISS
        callRecord.setSamplePeriod("1");
        String desc = callRecord.isRequestLeast300Error() ? "ERROR" : "CORRECT";
        // The record is saved with the converter of its container. The supplied factory creates a
        // fresh MissedHttpExtraInfo for the extra data.
        MissedCacheUtil.saveMissedCache(callRecord, callRecord.getCollectNetworkContainer().getReportableConverter(), cacheKey, MissedType.HTTP_DATA, desc,
                                        new NFunc0R<MissedExtraInfo<NCallRecord>>() {

                                            @Override
                                            public MissedExtraInfo<NCallRecord> call() {
                                                return new MissedHttpExtraInfo();
                                            }
                                        });
        return true;
    }

}
