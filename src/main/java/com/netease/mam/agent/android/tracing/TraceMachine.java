package com.netease.mam.agent.android.tracing;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switch of method tracing; AgentConfig.setTracingEnable turns it on.
 */
public final class TraceMachine {
    public static final AtomicBoolean disabled = new AtomicBoolean(true);
}
