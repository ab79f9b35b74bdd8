/*
 * Single-method contract for running an agent API request and returning the response body as text.
 */
package com.netease.mam.agent.framework.api.call;

public interface APMCall {
	public String getResponseString() throws Exception;
}
