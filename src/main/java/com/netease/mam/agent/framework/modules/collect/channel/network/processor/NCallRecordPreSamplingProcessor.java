/*
 * Decides before full sampling whether a call record can be sampled at all. Error calls need a
 * positive error sample rate; other calls need a positive sampling rate for the host of the report
 * URL. When that check fails, the record's sampling hint is cleared and process returns true;
 * otherwise it returns false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.android.extension.error.SDKProcessorInterruptedException;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DnsUtils;
import com.netease.mam.agent.util.MamAgentUtil;

public class NCallRecordPreSamplingProcessor<T> implements NCallRecordProcessor<T> {

    @Override
    public boolean process(NCallRecord<T> callRecord) throws SDKProcessorInterruptedException {
        if (!isNeedSampling(callRecord)) {
            if (AgentLog.LOG.isDebugEnabled()) {
                AgentLog.LOG.debug("[NCallRecordPreSamplingProcessor]process, sampling rate is 0 !");
            }
            callRecord.setSamplingHint(false);
            return true;
        }
        return false;
    }

    private boolean isNeedSampling(NCallRecord<T> record) {
        final AgentConfig config = MamAgentUtil.getConfig();

        final String host = DnsUtils.getHost(record.getReportUrl());
        int errorSampleRate = config.getErrorSampleRate();
        int samplingRate = config.getSamplingRate(host);

        // Example: an error call with an error rate of 0 gives false even if the host's sampling
        // rate is 100.
        return (record.isError() && errorSampleRate > 0) || (!record.isError() && samplingRate > 0);
    }
}
