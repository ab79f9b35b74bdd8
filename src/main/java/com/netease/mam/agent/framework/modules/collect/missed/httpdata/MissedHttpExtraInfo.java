/*
 * Holds seven counters and timing sums of a network call record so they can survive between saves
 * of a missed cache row. restoreExtraInfoTo passes each stored value to the record's matching add
 * method. syncExtraInfoFrom does the opposite: it overwrites each stored value with the record's
 * current one. Callers restore first and sync afterwards, so restoring the same instance twice
 * onto one record hands over the values twice. The converter in this package turns instances into
 * JSON and back.
 */
package com.netease.mam.agent.framework.modules.collect.missed.httpdata;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedExtraInfo;

public class MissedHttpExtraInfo implements MissedExtraInfo<NCallRecord> {

	/**
	 * Time totals are long and counts are int; a new instance starts all of them at zero.
	 */
	private long totalRrtTime;
	private long totalRequestTime;
	private long totalDnsTime;
	private int includeCount;
	private int accumulatorTotalCount;
	private int totalOfAllCount;
	private int totalDnsOfExclusiveZero;

	public MissedHttpExtraInfo() {
		
	}

	public long getTotalRrtTime() {
		return totalRrtTime;
	}

	public void setTotalRrtTime(long totalRrtTime) {
		this.totalRrtTime = totalRrtTime;
	}

	public long getTotalRequestTime() {
		return totalRequestTime;
	}

	public void setTotalRequestTime(long totalRequestTime) {
		this.totalRequestTime = totalRequestTime;
	}

	public long getTotalDnsTime() {
		return totalDnsTime;
	}

	public void setTotalDnsTime(long totalDnsTime) {
		this.totalDnsTime = totalDnsTime;
	}

	public int getIncludeCount() {
		return includeCount;
	}

	public void setIncludeCount(int includeCount) {
		this.includeCount = includeCount;
	}

	public int getAccumulatorTotalCount() {
		return accumulatorTotalCount;
	}

	public void setAccumulatorTotalCount(int accumulatorTotalCount) {
		this.accumulatorTotalCount = accumulatorTotalCount;
	}

	public int getTotalOfAllCount() {
		return totalOfAllCount;
	}

	public void setTotalOfAllCount(int totalOfAllCount) {
		this.totalOfAllCount = totalOfAllCount;
	}

	public int getTotalDnsOfExclusiveZero() {
		return totalDnsOfExclusiveZero;
	}

	public void setTotalDnsOfExclusiveZero(int totalDnsOfExclusiveZero) {
		this.totalDnsOfExclusiveZero = totalDnsOfExclusiveZero;
	}

	/**
	 * Uses the record's add methods rather than setters, so the record's existing values are
	 * combined with the stored ones and not replaced.
	 */
	@Override
	public void restoreExtraInfoTo(NCallRecord object) {
		object.addIncludeCount(includeCount);
		object.addTotalRrtTime(totalRrtTime);
		object.addTotalRequestTime(totalRequestTime);
		object.addTotalDnsTime(totalDnsTime);
		object.addAccumulatorTotalCount(accumulatorTotalCount);
		object.addTotalOfAllCount(totalOfAllCount);
		object.addTotalDnsOfExclusiveZero(totalDnsOfExclusiveZero);
	}

	/**
	 * Every field is overwritten with a plain set. The order differs from the restore method, but
	 * each field is independent.
	 */
	@Override
	public void syncExtraInfoFrom(NCallRecord object) {
		setTotalRrtTime(object.getTotalRrtTime());
		setIncludeCount(object.getIncludeCount());
		setTotalDnsTime(object.getTotalDnsTime());
		setTotalRequestTime(object.getTotalRequestTime());
		setAccumulatorTotalCount(object.getAccumulatorTotalCount());
		setTotalOfAllCount(object.getTotalOfAllCount());
		setTotalDnsOfExclusiveZero(object.getTotalDnsOfExclusiveZero());
	}

	/**
	 * Lists all seven fields; MissedCacheUtil prints it in its debug logs.
	 */
	@Override
	public String toString() {
		return "MissedHttpExtraInfo{" +
				"totalRrtTime=" + totalRrtTime +
				", totalRequestTime=" + totalRequestTime +
				", totalDnsTime=" + totalDnsTime +
				", includeCount=" + includeCount +
				", accumulatorTotalCount=" + accumulatorTotalCount +
				", totalOfAllCount=" + totalOfAllCount +
				", totalDnsOfExclusiveZero=" + totalDnsOfExclusiveZero +
				'}';
	}
}
