/*
 * Runs an action against the network hook receiver registered for a host and keeps failures in
 * that action from reaching the caller.
 */
package com.netease.mam.agent.util;

import com.netease.android.extension.func.NFunc1;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;

import okhttp3.Request;
import okhttp3.Response;

public final class HookUtil {
    public static void invokeHookReceiver(String host, NFunc1<NetworkHookReceiver<Thread, Request, Response>> receiverAction) {
        if (receiverAction == null)
            return;

        // A missing container is only logged at debug level, and a missing receiver is skipped
        // silently.
        CollectNetworkContainer collectContainer = MamAgentUtil.getCollectContainer(host);
        if (collectContainer != null) {
            NetworkHookReceiver receiver = collectContainer.getNetworkHookReceiver();
            if (receiver != null) {
                // Any Throwable from the action, errors included, is caught and logged here, so it
                // never propagates to this method's caller.
                try {
                    receiverAction.call(receiver);
                } catch (Throwable e) {
                    AgentLog.LOG.e("[HookUtil]invokeHookReceiver, error: ", e);
                }
            }
        } else {
            AgentLog.LOG.d("[HookUtil]invokeHookReceiver(), collectContainer is null.");
        }
    }
}
