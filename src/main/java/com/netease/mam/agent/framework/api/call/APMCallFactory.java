/*
 * Chooses the transport for an agent request: the app-supplied client through OkHttp3APMCall when
 * one is configured, otherwise the built-in HttpURLConnection call.
 */
package com.netease.mam.agent.framework.api.call;

import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.util.MamAgentUtil;

/**
 * API上传返回获取工厂
 *
 */
public final class APMCallFactory {

	public static APMCall getReportCall(APMRequest apmRequest) {
		UserHttpClient httpClient = MamAgentUtil.getConfig().getUserHttpClient();
		if(httpClient != null) {
			 return new OkHttp3APMCall(httpClient.getHttpClient(), apmRequest);
		}else {
			 return new DefaultAPMCall(apmRequest);
		}
	}
}
