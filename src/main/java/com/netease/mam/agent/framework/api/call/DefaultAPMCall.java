/*
 * Runs an agent request over HttpURLConnection wrapped by Firebase Performance instrumentation,
 * with 5 s connect and 30 s read timeouts. Headers with null values are skipped, POST bodies are
 * written from the request content, and only a 200 response is read into a string. Any other
 * status or any caught exception yields null.
 */
package com.netease.mam.agent.framework.api.call;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.netease.mam.agent.framework.api.APMRequest;
import com.netease.mam.agent.util.AgentLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Default API调用类
 *
 */
public class DefaultAPMCall extends AbstractAPMCall {
	private static final int HTTP_CONNECTION_TIMEOUT = 5000;
	private static final int HTTP_READ_TIMEOUT = 30000;

	public DefaultAPMCall(APMRequest apmRequest) {
		super(apmRequest);
	}

	@Override
	public String getResponseString() throws Exception {
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		try {

			// Only an HttpURLConnection is accepted here; any other connection type fails the
			// cast, which is caught below and turned into a null result.
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(apmRequest.getUrl())).openConnection());
			connection.setRequestMethod(apmRequest.getMethod());
			Map<String, String> headers = apmRequest.getHeaders();
			if (headers != null && headers.size() > 0) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					if (entry.getValue() != null)
						connection.addRequestProperty(entry.getKey(),
								entry.getValue());
				}
			}
			
			connection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT);
			connection.setReadTimeout(HTTP_READ_TIMEOUT);
			
			if (apmRequest.isPostMethod()) {
				connection.setDoOutput(true);
				connection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT);
				connection.setReadTimeout(HTTP_READ_TIMEOUT);
				outputStream = connection.getOutputStream();
				// POST needs non-null content, since OutputStream.write(null) throws
				// NullPointerException; that lands in the catch and the method returns null.
				outputStream.write(apmRequest.getContent());
			}
			
			// getResponseCode sends the request if it has not been sent yet; any code other than
			// 200, including other 2xx codes, falls through to return null.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = connection.getInputStream();
				String responseString = getStringFromInputStream(inputStream);
				return responseString;
			}
		} catch (Throwable e) {
			AgentLog.LOG.error("getResponseWithURLConnection Exception : ",e);
		} finally {
			// These closes run after a caught failure too, and an IOException from them propagates
			// out of the method.
			if (connection != null) {
				connection.disconnect();
			}
			if (outputStream != null) {
				outputStream.close();
			}
            if (inputStream != null){
                inputStream.close();
            }
		}
		return null;
	}

}
