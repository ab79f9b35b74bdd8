package com.netease.mam.agent.framework.modules.collect.channel.network.holder;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;

/**
 * Records are keyed by the call object. A redirect adds records to the same key, and removal
 * returns the first one.
 */
public interface NetworkCallRecordHolder<CallEntry> {

	/**
	 * 获取一个 {@link NCallRecord},如果缓存中没有，那么需要创建后进行缓存
	 * 
	 * @param callEntry key
	 * @return {@link NCallRecord}
	 */
	NCallRecord<CallEntry> obtainOrCache(CallEntry callEntry);

	/**
	 * 获取一个 {@link NCallRecord}
	 * 
	 * @param callEntry key
	 * @return {@link NCallRecord}
	 */
	NCallRecord<CallEntry> get(CallEntry callEntry);

	/**
	 * 被跳转时，需要重新创建一个 {@link NCallRecord}
	 * @param callEntry key
	 */
	NCallRecord<CallEntry> redirectionCache(CallEntry callEntry);

	/**
	 * 获取一个 {@link NCallRecord}，同时从 cache 中移除
	 * 
	 * @param callEntry call 对象
	 * @return {@link NCallRecord}
	 */
	NCallRecord<CallEntry> removeAndGetOriginal(Object callEntry);
}
