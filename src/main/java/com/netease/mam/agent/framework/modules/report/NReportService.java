/*
 * Runs one background thread that blocks on a shared queue and drains Reportable entries as they
 * arrive, logging each one's serialized form. report() enqueues from any thread and start()
 * creates the draining thread, both under the class-wide LOCK. The isTakeRunning flag is shared by
 * start() and the thread: it stops the loop and tells start() whether a thread is live.
 */
package com.netease.mam.agent.framework.modules.report;

import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.util.AgentLog;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

@Deprecated
public class NReportService {

    private static final int DEFAULT_INITIAL_CAPACITY = 11;

    private static final Object LOCK = new Object();

    private boolean isTakeRunning;

    /**
     * The comparator treats every entry as equal, so the queue puts no order among them. The queue
     * grows past its initial capacity of 11 as needed, so offers never wait.
     */
    private BlockingQueue<Reportable> waitQueue = new PriorityBlockingQueue<Reportable>(DEFAULT_INITIAL_CAPACITY,
            new Comparator<Reportable>() {
                @Override
                public int compare(Reportable left, Reportable right) {
                    return 0;
                }
            });

    private TakingThread takingThread;

    /**
     * A thread is created only when the flag is clear and either no thread exists yet or the
     * previous one reports itself interrupted; otherwise a warning is logged and nothing starts.
     */
    public void start() {
        synchronized (LOCK) {
            if (isTakeRunning) {
                AgentLog.LOG.warn("[NReportService]is already running.");
                return;
            }
            if (takingThread != null && !takingThread.isInterrupted()) {
                AgentLog.LOG.warn("takingThread: " + takingThread + ", isTakeRunning: " + isTakeRunning);
                return;
            }
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[NReportService]start, new takingThread and start.");
            }
            isTakeRunning = true;
            takingThread = new TakingThread();
            takingThread.start();
        }
    }

    public void report(Reportable reportable) {
        synchronized (LOCK) {
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[NReportService]report reportable entry: " + reportable);
            }
            // PriorityBlockingQueue is unbounded, so offer succeeds for any non-null entry and
            // rejects null with NullPointerException.
            waitQueue.offer(reportable);
        }
    }

    private class TakingThread extends Thread {


        @Override
        public void run() {
            super.run();
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.debug("[NReportService]TakingThread, START.");
            }
            try {
                while (isTakeRunning && !Thread.currentThread().isInterrupted()) {
                    try {
                        if (AgentLog.LOG.isEnabled()) {
                            AgentLog.LOG.debug("[NReportService]TakingThread, take reportable wait...");
                        }
                        Reportable item = waitQueue.take();

                        if (AgentLog.LOG.isEnabled()) {
                            AgentLog.LOG.debug("[NReportService]TakingThread, take reportable, reportable: " + item);
                        }

                        if (AgentLog.LOG.isEnabled()) {
                            AgentLog.LOG.debug("[NReportService]TakingThread, reportable.convertSerializableString(): "
                                    + item.convertSerializableString());
                        }
                    } catch (InterruptedException e) {
                        // take() clears the interrupt status when it throws, so the loop condition
                        // would not see the interrupt; clearing the flag here is what ends the
                        // loop.
                        AgentLog.LOG.warn("[NReportService]TakingThread, InterruptedException: " + e);
                        isTakeRunning = false;
                    } catch (Throwable t) {
                        // Any other failure, such as one thrown during serialization, is only
                        // logged, and the loop goes on to the next entry.
                        AgentLog.LOG.warn("[NReportService]TakingThread, throwable: " + t);
                    }
                }
            } finally {
                // Reset on every exit path so start() does not see a stale running flag.
                isTakeRunning = false;
                if (AgentLog.LOG.isEnabled()) {
                    AgentLog.LOG.debug("[NReportService]TakingThread, END.");
                }
            }
        }
    }
}
