/*
 * Holds the ordered records of one call: index 0 is the original, and the tail is the latest
 * redirect.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.holder;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要负责存放 {@link NCallRecord}。 通常我们都放进去一个，但是 redirect 时，一个 call 对象会有多个 {@link NCallRecord}.所以需要使用 list 放置。
 * 每放入一个，就将前一个的 nextRedirectionCallRecord 赋值。
 */
public class NCallRecordGroup<CallEntry> {

	/**
	 * An initial capacity of 1 fits the single-record case.
	 */
	private List<NCallRecord<CallEntry>> callRecords = new ArrayList<NCallRecord<CallEntry>>(1);

	public NCallRecordGroup(NCallRecord<CallEntry> record) {
		callRecords.add(record);
	}

	public void addCallRecord(NCallRecord<CallEntry> record) {
		callRecords.add(record);
		int size = callRecords.size();
		if (size <= 1) {
			return;
		}
		// 前一个
		NCallRecord<CallEntry> preRecord = callRecords.get(size - 1 - 1);
		// With records [A, B], size is 2, so index 0 (A) gets B as its next redirection.
		preRecord.setNextRedirectionCallRecord(record);
	}

	public NCallRecord<CallEntry> getLastCallRecord() {
		// The constructor always adds one record, so the list is never empty here.
		return callRecords.isEmpty() ? null : callRecords.get(callRecords.size() - 1);
	}

	public NCallRecord<CallEntry> getOriginalCallRecord() {
		return callRecords.isEmpty() ? null : callRecords.get(0);
	}

    @Override
    public String toString() {
        return "NCallRecordGroup{" + "callRecords=" + callRecords + '}';
    }
}
