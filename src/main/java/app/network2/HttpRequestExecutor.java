/*
 * Turns one RequestParams into a blocking OkHttp call and an HttpResponse2. The constructor fixes
 * a trace id that is sent as X-NR-Trace-Id and appears in both log entries. buildRequestBody picks
 * a raw body or form fields, logs the plain body and optionally gzips it. execute adds headers,
 * picks the shared client or a copy with the request's timeout, and copies the status, body text
 * and headers into the result. Logging runs in finally blocks, so failures are logged too.
 */
package app.network2;

import android.text.TextUtils;

import com.netease.galaxy.Galaxy;
import com.netease.galaxy.GalaxyCore;
import com.netease.galaxy.GalaxyLog;
import com.netease.galaxy.GalaxyNetConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

class HttpRequestExecutor implements NetworkRequest2 {
  private static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
  private static final Charset utf8Charset = Charset.forName("UTF-8");
  /**
   * Bodies of 10 MiB or more are left out of the log; only the trace id line is written for them.
   */
  private static int maxLogSize = 10485760;
  private String traceId = "";

  /**
   * Joins wall-clock millis, the given hash and the device id with underscores; for example,
   * millis 1000 and hash 42 give 1000_42_ followed by the device id.
   */
  private String generateTraceId(String hashId) {
    return System.currentTimeMillis() + "_" + hashId + "_" + Galaxy.getDeviceId(Galaxy.getContext());
  }

  private RequestParams params;

  HttpRequestExecutor(RequestParams params) {
    this.params = params;
    traceId = generateTraceId(String.valueOf(hashCode()));
  }

  private RequestBody buildRequestBody() {
    if (params != null) {
      RequestBody requestBody = null;

      // A raw body takes precedence over form fields and is labelled form-urlencoded UTF-8
      // whatever its content. With neither a raw body nor form fields, the body is null.
      if (params.getBody() != null) {
        requestBody = RequestBody.create(formMediaType, params.getBody());
      } else if (params.getFormParams() != null && params.getFormParams().size() > 0) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> kv : params.getFormParams().entrySet()) {
          if (kv != null) {
            builder.add(kv.getKey(), kv.getValue());
          }
        }

        requestBody = builder.build();
      }

      if (requestBody != null) {
        // The body is logged before gzip, so the log shows plain text. Both body kinds here are
        // built from in-memory data, so they can be written more than once.
        this.logRequestBody(requestBody);
        if (params.isGzip()) {
          requestBody = this.gzipBody(requestBody);
        }
      }

      return requestBody;
    } else {
      return null;
    }
  }

  private RequestBody gzipBody(final RequestBody body) {
    if (body == null) {
      return null;
    } else {
      return new RequestBody() {
        @Override
        public long contentLength() {
          return -1L;
        }

        @Override
        public MediaType contentType() {
          return body.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
          BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
          body.writeTo(gzipSink);
          gzipSink.close();
        }
      };
    }
  }

  private void logRequestBody(RequestBody requestBody) {
    if (requestBody != null) {
      StringBuilder content = new StringBuilder();

      try {
        content.append("----> mTraceId=").append(traceId).append("\n");
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        Charset charset = utf8Charset;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
          charset = contentType.charset(charset);
        }

        if (buffer.size() < maxLogSize) {
          content.append(buffer.readString(charset)).append("\n");
        }
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // Logged in finally, so the trace id line appears even when writing the body throws.
        GalaxyLog.logInfoWithTag("GalaxyVolleyRequest", content.toString());
      }

    }
  }


  @Override
  public HttpResponse2 execute() throws Throwable {
    if(params == null) {
      return null;
    }
    Request.Builder requestBuilder = new Request.Builder()
        .url(params.getUrl())
        .method(params.isGet() ? "GET" : "POST", buildRequestBody());

    // gzipBody reports length -1, so OkHttp streams the body chunked, which matches the
    // Transfer-Encoding header. Content-Encoding uses header, which replaces any earlier value.
    if (params.isGzip()) {
      requestBuilder.header("Content-Encoding", "gzip");
      requestBuilder.addHeader("Transfer-Encoding", "chunked");
    }

    if (!TextUtils.isEmpty(GalaxyCore.getUserAgent())) {
      requestBuilder.addHeader("User-Agent", GalaxyCore.getUserAgent());
    }

    if(GalaxyNetConfig.needsHostHeader()) {
      requestBuilder.addHeader("Host", "stats.example");
    }

    requestBuilder.header("X-NR-Trace-Id", traceId);
    StringBuilder log = new StringBuilder();
    log.append("Response url:").append(params.getUrl()).append("\n");

    HttpResponse2 result;
    try {
      OkHttpClient client;
      // A positive timeout builds a derived client that keeps the base client's interceptors and
      // connection pool but uses that timeout for all three phases. Zero or a negative value keeps
      // the shared 15-second client.
      if (params.getTimeout() > 0) {
        client = HttpClientHolder.getClient().newBuilder()
            .connectTimeout((long)params.getTimeout(), TimeUnit.MILLISECONDS)
            .writeTimeout((long)params.getTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout((long)params.getTimeout(), TimeUnit.MILLISECONDS).build();
      } else {
        client = HttpClientHolder.getClient();
      }

      Request request = requestBuilder.build();
      log.append(" request headers:").append(request.headers()).append("\n");
      Response response = client.newCall(request).execute();
      // string() reads the whole body and closes the response.
      String content = response.body().string();
      log.append(" ; StatusCode:").append(response.code()).append("\n");
      log.append(response.headers()).append(content);

      // The headers are flattened into a map by name, so for a repeated name only the last value
      // survives.
      Map<String, String> headers = new HashMap<>();
      Headers rh = response.headers();
      if(rh != null) {
        int size = rh.size();
        for(int i=0;i<size;i++) {
          headers.put(rh.name(i), rh.value(i));
        }
      }

      result = new HttpResponse2(response.code(), content, headers);
    } catch (Throwable e) {
      log.append("\nException:" + e);
      throw e;
    } finally {
      GalaxyLog.logInfoWithTag("GalaxyVolleyRequest", log.toString());
    }

    return result;
  }
}
