/*
 * Collect module contract as other code sees it: an SDK module over the agent config that also
 * exposes the request snapshot recorder and its queue.
 */
package com.netease.mam.agent.framework.modules.collect;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.collect.apmsnapshot.ApmRequestSnapshotRecorder;
import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.ApmRequestSnapshot;

import java.util.Queue;

public interface ICollectModule extends SDKModule<AgentConfig> {

    Queue<ApmRequestSnapshot> getApmRequestSnapshotQueue();

    ApmRequestSnapshotRecorder getApmRequestSnapshotRecorder();
}
