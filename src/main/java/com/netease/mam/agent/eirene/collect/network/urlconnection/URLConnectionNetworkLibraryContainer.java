/*
 * Registers HttpURLConnection as a named network library, exposing its name and a factory that
 * builds a URLConnectionNetworkContainer on demand.
 */
package com.netease.mam.agent.eirene.collect.network.urlconnection;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.NetworkLibraryContainer;

public class URLConnectionNetworkLibraryContainer implements NetworkLibraryContainer {
    public static final String LIBRARY_NAME = "httpurlconnection";

    @Override
    public String getName() {
        return LIBRARY_NAME;
    }

    @Override
    public NFunc0R<CollectNetworkContainer> getCreateCollectNetworkContainerFunc() {
        // Each call() builds a new container; nothing is cached.
        return new NFunc0R<CollectNetworkContainer>() {
            @Override
            public CollectNetworkContainer call() {
                return new URLConnectionNetworkContainer();
            }
        };
    }
}
