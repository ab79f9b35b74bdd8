/*
 * OkHttp3 collect container for versions below 4.4.0. It reuses OkHttp3CollectNetworkContainer and
 * only swaps in the hook receiver that reads the client from okhttp3.RealCall.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.v440blew;

import com.netease.mam.agent.eirene.collect.network.okhttp3.OkHttp3CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp3 < 4.4.0 数据采集容器
 */
class OkHttp3Blew440CollectNetworkContainer extends OkHttp3CollectNetworkContainer {

    @Override
    protected NetworkHookReceiver<Call, Request, Response> createNetworkHookReceiver() {

        // 创建OkHttp3Blew440NetworkHookReceiver
        return new OkHttp3Blew440NetworkHookReceiver();
    }
}
