/*
 * Pairs a library name with a function that creates that library's collect network container.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network;

import com.netease.android.extension.func.NFunc0R;

public interface NetworkLibraryContainer {

    String getName();

    NFunc0R<CollectNetworkContainer> getCreateCollectNetworkContainerFunc();
}
