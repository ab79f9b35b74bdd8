/*
 * Samples the newest call record with a sampling strategy and returns the strategy's result.
 * Unlike most processors here, its return value comes straight from the strategy rather than being
 * a fixed false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.sampling.NCallRecordSamplingStrategy;
import com.netease.mam.agent.framework.modules.collect.sampling.SamplingStrategy;

public class NCallRecordSamplingProcessor<T> implements NCallRecordProcessor<T> {

    private SamplingStrategy<NCallRecord<T>> samplingStrategy = new NCallRecordSamplingStrategy<T>();

    @Override
    public boolean process(NCallRecord<T> callRecord) {
        return samplingStrategy.sampling(callRecord.getLatestCallRecord());
    }
}
