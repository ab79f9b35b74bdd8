package com.netease.pushservice.core;

/**
 * Kinds of messages between the push service and the push server; also the last part of the
 * MQTT topic ("domain/type").
 */
public enum MessageType {
    verify,
    register,
    registerack,
    bind,
    reg_bind,
    bindack,
    cancel_bind,
    cancel_bindack,
    reportInfo,
    reportInfoack,
    uninstall,
    uninstallack,
    reconnect,
    reconnect2,
    ping,
    pong,
    ack,
    specify,
    broadcast,
    attachment,
    service_connect,
    service_connect_failed,
    service_disconnect,
    service_send_failed
}
