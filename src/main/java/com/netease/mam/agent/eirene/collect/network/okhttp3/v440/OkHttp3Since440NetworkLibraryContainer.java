/*
 * Registers the OkHttp3 integration for versions 4.4.0 and later under the name okhttp3_440. It
 * hands out a factory that builds a new OkHttp3Since440CollectNetworkContainer on each call.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.v440;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.NetworkLibraryContainer;

public class OkHttp3Since440NetworkLibraryContainer implements NetworkLibraryContainer {

    /**
     * The hook receiver uses this same field both as its library name and to find its collect
     * container.
     */
    public static String LIBRARY_NAME = "okhttp3_440";

    @Override
    public String getName() {

        return LIBRARY_NAME;
    }

    @Override
    public NFunc0R<CollectNetworkContainer> getCreateCollectNetworkContainerFunc() {

        return new NFunc0R<CollectNetworkContainer>() {
            @Override
            public CollectNetworkContainer call() {

                return new OkHttp3Since440CollectNetworkContainer();
            }
        };
    }
}
