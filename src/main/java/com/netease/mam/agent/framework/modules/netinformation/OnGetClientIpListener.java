/*
 * Callback that receives a fetched client IP, or null when the lookup failed.
 */
package com.netease.mam.agent.framework.modules.netinformation;

public interface OnGetClientIpListener {
    void onGetClientIp(String ip);
}
