package com.netease.mam.agent.framework.modules.collect.channel.network.receiver;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NConnection;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;

import okhttp3.Handshake;

/**
 * 网络请求各阶段的回调
 *
 * @param <CallEntry> 调用实例
 * @param <RequestEntry> 请求实例
 * @param <ResponseEntry> 响应实例
 */
public interface NetworkHookReceiver<CallEntry, RequestEntry, ResponseEntry> {

    /**
     * 调用开始
     */
    void callStart(CallEntry call);

    /**
     * 调用成功结束
     */
    void callEnd(CallEntry call);

    /**
     * 调用中途失败
     *
     * @param e
     */
    void callFailed(CallEntry call, IOException e);

    /**
     * 进行dns解析开始
     *
     * @param domainName
     */
    void dnsStart(CallEntry call, String domainName);

    /**
     * 进行dns解析结束
     *
     * @param domainName
     * @param inetAddressList
     */
    void dnsEnd(CallEntry call, String domainName, List<String> inetAddressList);

    /**
     * 连接流程开始
     *
     * @param address
     * @param proxyType
     */
    void connectStart(CallEntry call, String address, Proxy.Type proxyType);

    /**
     * 进行SSL加密连接开始
     */
    void secureConnectStart(CallEntry call);

    /**
     * 进行SSL加密连接结束
     *
     * @param handshake
     */
    void secureConnectEnd(CallEntry call, Handshake handshake);

    /**
     * 连接流程结束
     *
     * @param address
     * @param proxyType
     * @param protocol
     */
    void connectEnd(CallEntry call, String address, Proxy.Type proxyType, String protocol);

    /**
     * 连接失败
     *
     * @param address
     * @param proxyType
     * @param protocol
     * @param ioe
     */
    void connectFailed(CallEntry call, String address, Proxy.Type proxyType, String protocol, IOException ioe);

    /**
     * 请求头发送开始
     */
    void requestHeadersStart(CallEntry call);

    /**
     * 请求头发送结束
     *
     * @param request
     */
    void requestHeadersEnd(CallEntry call, RequestEntry request);

    /**
     * 请求体发送开始
     */
    void requestBodyStart(CallEntry call);

    /**
     * 请求体发送结束
     *
     * @param contentLength
     */
    void requestBodyEnd(CallEntry call, long contentLength);

    /**
     * 收到响应头开始
     */
    void responseHeadersStart(CallEntry call);

    /**
     * 收到响应头结束
     *
     * @param response
     */
    void responseHeadersEnd(CallEntry call, ResponseEntry response);

    /**
     * 开始接收响应体
     */
    void responseBodyStart(CallEntry call);

    /**
     * 结束接收响应体
     *
     * @param payloadSize
     */
    void responseBodyEnd(CallEntry call, long payloadSize);

    /**
     * 获取到连接实例
     *
     * @param nConnection
     */
    void connectionAcquired(CallEntry call, NConnection nConnection);

    /**
     * 连接释放
     *
     * @param nConnection
     */
    void connectionReleased(CallEntry call, NConnection nConnection);

}
