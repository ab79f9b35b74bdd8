/*
 * Location-module contract returning the last known position or a place description as strings.
 */
package com.netease.mam.agent.framework.modules.location;

import android.content.Context;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface ILocationModule extends SDKModule<AgentConfig> {

    String getLastKnownLocation();

    String getLocation(Context context);
}
