package com.netease.jsbridge.core;

/**
 * One message a page posts through the JS bridge: an action (or method) with its data (or params)
 * as JSON text, and the id under which the page waits for the answer.
 */
public class JsMessage {
    public String action;
    public String data;
    public String method;
    public String params;
    public String callbackId;
}
