package app.network2;

import java.util.Map;

/**
 * What HttpRequestExecutor sends: a raw body wins over form params; a timeout of 0 or less keeps
 * the shared client's defaults.
 */
class RequestParams {
  private final String url;
  private final boolean get;
  private final String body;
  private final Map<String, String> formParams;
  private final boolean gzip;
  private final int timeout;

  RequestParams(String url, boolean get, String body, Map<String, String> formParams, boolean gzip, int timeout) {
    this.url = url;
    this.get = get;
    this.body = body;
    this.formParams = formParams;
    this.gzip = gzip;
    this.timeout = timeout;
  }

  String getUrl() {
    return url;
  }

  boolean isGet() {
    return get;
  }

  String getBody() {
    return body;
  }

  Map<String, String> getFormParams() {
    return formParams;
  }

  boolean isGzip() {
    return gzip;
  }

  int getTimeout() {
    return timeout;
  }
}
