/*
 * Turns a finished call record into an ApmRequestSnapshot and queues it on the collect module's
 * snapshot recorder. Send and receive start and end are copied from the record's timing points.
 * Time and rtt are differences measured from fetch start.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot;

import com.netease.android.extension.error.SDKProcessorInterruptedException;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecordTime;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.NCallRecordProcessor;
import com.netease.mam.agent.util.MamAgentUtil;

public class NCallRecordRequestSnapshotProcessor<T> implements NCallRecordProcessor<T> {

  @Override
  public boolean process(NCallRecord<T> lastCallRecord) throws SDKProcessorInterruptedException {
    final ApmRequestSnapshot snapshot = new ApmRequestSnapshot();
    final NCallRecordTime callRecordTime = lastCallRecord.getCallRecordTime();
    snapshot.setUrl(lastCallRecord.getReportUrl());
    snapshot.setStatusCode(lastCallRecord.getStatusCode());
    // Example with fetch start 1000, first package 1120 and response end 1300: time is 300 here
    // and rtt below is 120.
    snapshot.setTime(callRecordTime.getResponseEndTime() - callRecordTime.getFetchStartTime());
    snapshot.setSendStart(callRecordTime.getRequestStartTime());
    snapshot.setSendEnd(callRecordTime.getRequestEndTime());
    snapshot.setReceiveStart(callRecordTime.getFirstPackageTime());
    snapshot.setReceiveEnd(callRecordTime.getResponseEndTime());
    snapshot.setRtt(callRecordTime.getFirstPackageTime() - callRecordTime.getFetchStartTime());
    snapshot.setRecordTimeStamp(System.currentTimeMillis());
    MamAgentUtil.getCollectModule().getApmRequestSnapshotRecorder().addSnapshotIntoQueue(snapshot);
    // The result is false on every path through this method.
    return false;
  }
}
