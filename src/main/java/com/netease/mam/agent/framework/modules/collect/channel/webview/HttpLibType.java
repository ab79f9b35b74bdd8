/*
 * Enumerates the HTTP library or WebView source a request can come from.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

/**
 * http 库类型
 */
public enum HttpLibType {
    URLConnection, URLSession, HttpClient, OkHttp, Webview, WebviewAJAX, ASIHTTP, AFNetworking, MKNetworkKit, WebViewResource, Other
}
