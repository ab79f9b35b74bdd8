/*
 * App-supplied client hook; APMCallFactory passes getHttpClient() to OkHttp3APMCall, which
 * requires an OkHttpClient.
 */
package com.netease.mam.agent.framework.api.call;

public interface UserHttpClient {
	public Object getHttpClient();
	public boolean isDiagnoseEnable();
}
