/*
 * Fixes the order of the sampling decision: hinting picks the case, then onHint or onMiss gives
 * the result.
 */
package com.netease.mam.agent.framework.modules.collect.sampling;

public abstract class AbstractSamplingStrategy<T> implements SamplingStrategy<T> {

    @Override
    public final boolean sampling(T t) {
        return hinting(t) ? onHint(t) : onMiss(t);
    }
}
