/*
 * Keeps the most recent request snapshots in a bounded first-in first-out queue, dropping the
 * oldest entry once the limit is reached; a limit of zero or less falls back to 50.
 */
package com.netease.mam.agent.framework.modules.collect.apmsnapshot;

import com.netease.mam.agent.framework.modules.collect.channel.network.processor.requestSnapshot.ApmRequestSnapshot;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ApmRequestSnapshotRecorder {

    // 默认队列的最大容量
    private static final int DEFAULT_MAX_QUEUE_SIZE = 50;
    // 队列的最大容量
    private int maxQueueSize;
    private Queue<ApmRequestSnapshot> requestSnapshotQueue;

    /**
     * The size is stored as given and only checked when snapshots are added.
     */
    public ApmRequestSnapshotRecorder(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
        requestSnapshotQueue = new LinkedBlockingQueue<>();
    }

    public void addSnapshotIntoQueue(ApmRequestSnapshot snapshot) {

        // Example: with a limit of 50 and 50 queued, poll drops the oldest and offer appends the
        // new one, so the size stays 50. A null snapshot makes LinkedBlockingQueue.offer throw
        // NullPointerException.
        if (requestSnapshotQueue.size() < getMaxQueueSize()) {
            requestSnapshotQueue.offer(snapshot);
        } else {
            // 如果队列超过最大值，先剔除头，后添加
            requestSnapshotQueue.poll();
            requestSnapshotQueue.offer(snapshot);
        }
    }

    public Queue<ApmRequestSnapshot> getRequestSnapshotQueue() {
        return requestSnapshotQueue;
    }

    private int getMaxQueueSize() {
        int maxQueueSize = this.maxQueueSize;
        // Read on every add, so a configured size of zero or a negative one means the default of
        // 50.
        if (maxQueueSize <= 0) {
            return DEFAULT_MAX_QUEUE_SIZE;
        } else {
            return maxQueueSize;
        }

    }

}
