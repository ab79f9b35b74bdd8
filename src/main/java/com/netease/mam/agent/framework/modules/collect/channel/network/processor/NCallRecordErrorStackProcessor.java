/*
 * Passes the newest call record to an error-stack sampling strategy only when the record carries a
 * throwable; the strategy's answer is ignored and the method returns false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.sampling.NCallRecordErrorStackSamplingStrategy;
import com.netease.mam.agent.framework.modules.collect.sampling.SamplingStrategy;

public class NCallRecordErrorStackProcessor<T> implements NCallRecordProcessor<T> {

    /**
     * One strategy instance per processor, reused for every record it handles.
     */
    private SamplingStrategy<NCallRecord<T>> samplingStrategy = new NCallRecordErrorStackSamplingStrategy<T>();

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        NCallRecord<T> record = callRecord.getLatestCallRecord();
        if (record.getThrowable() != null) {
            samplingStrategy.sampling(record);
        }
        return false;
    }
}
