package com.netease.mam.agent.framework.modules.collect.channel.network;

import com.netease.android.extension.func.Func;

/**
 * Provides a library name and a factory for that library's CollectNetworkContainer.
 */
public interface NetworkLibraryContainer {

    String getName();

    Func<CollectNetworkContainer> getCreateCollectNetworkContainerFunc();
}
