/*
 * Answers whether a given host and IP pair counts as HTTP DNS resolution.
 */
package com.netease.mam.agent.framework.ext.httpdns;

public interface HttpDns {

    boolean isHttpDns(String host, String ip);
}
