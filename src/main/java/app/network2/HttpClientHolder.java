/*
 * Eagerly built singleton OkHttpClient with 15-second connect, write and read timeouts. Requests
 * pass the logging interceptor first, then GzipPostInterceptor.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {


  private OkHttpClient client = (new okhttp3.OkHttpClient.Builder())
      .connectTimeout(15000, TimeUnit.MILLISECONDS)
      .writeTimeout(15000, TimeUnit.MILLISECONDS)
      .readTimeout(15000, TimeUnit.MILLISECONDS)
      .addInterceptor(new LoggingInterceptor("ANALYTICS SDK NET", true))
      .addInterceptor(new GzipPostInterceptor())
      .build();

  private HttpClientHolder() {
  }

  private static HttpClientHolder instance = new HttpClientHolder();

  public static OkHttpClient getClient() {
    return instance.client;
  }
}
