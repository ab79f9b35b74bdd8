/*
 * Runs an agent request through an app-supplied OkHttp client held as a plain Object, so the
 * client's type is checked before use. Headers with null values are skipped, and POST bodies are
 * sent as JSON. The call runs synchronously through Firebase Performance's wrapper, only a 200
 * body is decoded, and other outcomes return null.
 */
package com.netease.mam.agent.framework.api.call;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.netease.mam.agent.framework.api.APMRequest;

import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp API调用类
 *
 */
public class OkHttp3APMCall extends AbstractAPMCall {
	private Object okHttpClientObj;
	private static final MediaType JSON = MediaType
			.parse("application/json; charset=utf-8");

	public OkHttp3APMCall(Object okHttpClientObj, APMRequest apmRequest) {
		super(apmRequest);
		this.okHttpClientObj = okHttpClientObj;
	}

	@Override
	public String getResponseString() throws Exception {
		// A missing or wrong client throws instead of returning null, unlike the non-200 path.
		if(okHttpClientObj == null || !(okHttpClientObj instanceof OkHttpClient)) {
			throw new Exception("client is null or client is not instance of OkHttpClient");
		}
		OkHttpClient client = (OkHttpClient) okHttpClientObj;
		Request.Builder requestBuilder = new Request.Builder()
				.url(apmRequest.getUrl());

		Map<String, String> headers = apmRequest.getHeaders();
		if (headers != null && headers.size() > 0) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				if (entry.getValue() != null)
					requestBuilder.addHeader(entry.getKey(), entry.getValue());
			}
		}
		// Any method other than POST goes out as OkHttp's default GET.
		if (apmRequest.isPostMethod()) {
			requestBuilder.post(RequestBody.create(JSON, apmRequest.getContent()));
		}
		Request request = requestBuilder.build();
		Call call = client.newCall(request);
		Response response = FirebasePerfOkHttpClient.execute(call);
		ResponseBody body = response.body();
		if (body == null) {
			return null;
		}
		if (response.code() == HttpURLConnection.HTTP_OK) {
			try {
				// The body is closed on every path, whether decoding succeeds or throws.
				return getStringFromInputStream(body.byteStream());
			} finally {
				body.close();
			}
		}
		body.close();
		return null;
	}

}
