/*
 * Registers the OkHttp3 integration for versions below 4.4.0 under the name okhttp3. It supplies a
 * factory that creates a new OkHttp3Blew440CollectNetworkContainer whenever it is invoked.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.v440blew;

import com.netease.android.extension.func.NFunc0R;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.NetworkLibraryContainer;

public class OkHttp3Blew440NetworkLibraryContainer implements NetworkLibraryContainer {

    /**
     * The hook receiver reads this same field as its library name and when it looks up its collect
     * container.
     */
    public static String LIBRARY_NAME = "okhttp3";

    @Override
    public String getName() {

        return LIBRARY_NAME;
    }

    @Override
    public NFunc0R<CollectNetworkContainer> getCreateCollectNetworkContainerFunc() {

        return new NFunc0R<CollectNetworkContainer>() {
            @Override
            public CollectNetworkContainer call() {

                return new OkHttp3Blew440CollectNetworkContainer();
            }
        };
    }
}
