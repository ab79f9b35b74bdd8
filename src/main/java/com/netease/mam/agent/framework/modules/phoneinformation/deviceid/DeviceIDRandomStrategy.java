/*
 * Returns a new random id on every query and never stores one, so as the final strategy it fills
 * in when no store holds an id, and its save always reports failure.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.NTextUtil;

public class DeviceIDRandomStrategy implements DeviceIDStrategy {

    @Override
    public String query() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDRandomStrategy]query...");
        }
        return NTextUtil.randomID();
    }

    @Override
    public boolean save(String deviceID) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDRandomStrategy]save..." + deviceID);
        }
        return false;
    }
}
