package app.network2;

/**
 * HttpRequestExecutor returns null from execute when it has no params, and lets any failure
 * propagate.
 */
public interface NetworkRequest2 {
  HttpResponse2 execute() throws Throwable;
}
