/*
 * Final class with no fields or methods, so it holds no settings and cannot be subclassed.
 */
package com.netease.lottery.network.websocket;

public final class WebSocketConfig {
}
