/*
 * Holds a finished call's status code, body text and single-valued header map, as filled in by
 * HttpRequestExecutor.
 */
package app.network2;

import java.util.Map;

public class HttpResponse2 {
  public final String body;
  public final int statusCode;
  public final Map<String, String> headers;

  public HttpResponse2(int statusCode, String body, Map<String, String> headers) {
    this.statusCode = statusCode;
    this.body = body;
    this.headers = headers;
  }
}
