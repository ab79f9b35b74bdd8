package com.netease.mam.agent.framework.modules.collect.sampling;

/**
 * Sampling contract made of a hit test plus separate decisions for the hit and miss cases.
 */
public interface SamplingStrategy<T> {

    boolean sampling(T t);

    boolean hinting(T t);

    boolean onHint(T t);

    boolean onMiss(T t);
}
