/*
 * Picks a share of failed network call records to carry the printed stack trace of their
 * throwable. hinting selects a record only if it has a throwable and a random draw passes against
 * the configured error-stack sample rate. onHint then stores the stack text on the record. Both
 * onHint and onMiss return false.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.sampling;

import com.netease.mam.agent.MamAgentInstance;
import com.netease.mam.agent.MamAgentV3;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.sampling.AbstractSamplingStrategy;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public class NCallRecordErrorStackSamplingStrategy<T> extends AbstractSamplingStrategy<NCallRecord<T>> {

    /**
     * One Random seeded with the start time, shared by every instance and used for each draw.
     */
    private static Random sRandom = new Random(System.currentTimeMillis());

    @Override
    public boolean hinting(NCallRecord<T> callRecord) {
        return callRecord.getThrowable() != null && checkStackPass();
    }

    private static boolean checkStackPass() {
        MamAgentInstance agent = MamAgentV3.getInstance();
        // With no agent instance or no config, the draw is skipped and no stack is captured.
        if (agent == null || MamAgentUtil.getConfig() == null) {
            return false;
        }

        int errorStackSampleRate = MamAgentUtil.getConfig().getErrorStackSampleRate();
        // The configured rate is clamped to 0..100 before the draw. For example, 150 becomes 100
        // and always passes, and -5 becomes 0 and never passes.
        if (errorStackSampleRate < 0) {
            errorStackSampleRate = 0;
        }
        if (errorStackSampleRate > 100) {
            errorStackSampleRate = 100;
        }
        // nextInt(100) yields 0..99, so a rate of 30 passes for the 30 values 0..29, which is
        // about 30% of failed calls.
        return sRandom.nextInt(100) < errorStackSampleRate;
    }

    @Override
    public boolean onHint(NCallRecord<T> callRecord) {
        callRecord.setErrorCallStack(getStackTrace(callRecord.getThrowable()));

        return false;
    }

    @Override
    public boolean onMiss(NCallRecord<T> callRecord) {
        return false;
    }

    private static String getStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // The trace is printed into an in-memory writer. If printing throws, the error is
            // logged and null is returned, so the record's error call stack is set to null. The
            // writer is closed on both paths.
            throwable.printStackTrace(printWriter);
            return stringWriter.toString();
        } catch (Throwable t) {
            AgentLog.LOG.d("[NCallRecordErrorStackProcessor]getStackTrace, throwable: " + t);
        } finally {
            printWriter.close();
        }

        return null;
    }

}
