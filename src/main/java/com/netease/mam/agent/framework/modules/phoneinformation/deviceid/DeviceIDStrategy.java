/*
 * Source and sink for a device id: query returns the id or null, and save reports whether it was
 * persisted.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

public interface DeviceIDStrategy {

    String query();
    boolean save(String deviceID);
}
