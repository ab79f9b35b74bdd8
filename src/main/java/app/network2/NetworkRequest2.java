package app.network2;

/**
 * HttpRequestExecutor returns null from execute2 when it has no params, and lets any failure
 * propagate.
 */
public interface NetworkRequest2 {
  HttpResponse2 execute2() throws Throwable;
}
