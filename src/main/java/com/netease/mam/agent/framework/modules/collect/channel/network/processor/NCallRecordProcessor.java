/*
 * Binds the generic Processor to call records carrying a given entry type, adding no methods of
 * its own.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.android.extension.processor.Processor;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;

public interface NCallRecordProcessor<CallEntry> extends Processor<NCallRecord<CallEntry>> {


}
