/*
 * OkHttp3 collect container for library versions 4.4.0 and later. It matches
 * OkHttp3CollectNetworkContainer except that its hook receiver reads the client from
 * okhttp3.internal.connection.RealCall.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.v440;

import com.netease.mam.agent.eirene.collect.network.okhttp3.OkHttp3CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp3 >= 4.4.0 数据采集容器
 */
class OkHttp3Since440CollectNetworkContainer extends OkHttp3CollectNetworkContainer {

    @Override
    protected NetworkHookReceiver<Call, Request, Response> createNetworkHookReceiver() {

        // 创建OkHttp3Since440NetworkHookReceiver
        return new OkHttp3Since440NetworkHookReceiver();
    }
}
