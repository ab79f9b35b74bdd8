/*
 * Describes what to diagnose: a host, which doubles as the cache key, and an optional server IP,
 * which takes priority as the probe target. The constructors trim both strings, and the setters
 * store values unchanged.
 */
package com.netease.mam.agent.framework.modules.netdiagnose;

public class DiagnoseRequest {

    private String host;

    private String serverIp;//上报实例的serverIp

    private boolean isProxy;

    public DiagnoseRequest(String host,String serverIp,boolean isProxy) {
        // Trimming makes " a.com " and "a.com" the same cache key and target.
        this.host = host == null ? null : host.trim();
        this.serverIp = serverIp == null ? null : serverIp.trim();
        this.isProxy = isProxy;
    }

    public DiagnoseRequest(String serverIp,boolean isProxy){
        // No host is given, so getCacheKey returns null for such requests.
        this(null,serverIp,isProxy);
    }

    public String getCacheKey(){
        return this.host;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        // Unlike the constructor, this setter does not trim.
        this.host = host;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public boolean isProxy() {
        return isProxy;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }
    /**
     * 获得需要诊断的原始目标
     */
    public String getDiagnoseTarget(){
        return this.serverIp == null?this.host:this.serverIp;
    }


}
