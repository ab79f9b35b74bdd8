/*
 * Runs a built request on an executor. It checks connectivity, passes the request through the
 * client's interceptors and then a final HttpExecutor, decodes the response, and posts the result
 * or failure to the main thread. Every failure is converted to URSException and reported through
 * ResultLogBuilder, except for the log-upload URL. The main Handler and the final interceptor are
 * created lazily, and the service keeper is held only weakly.
 */
package com.netease.urs.ext.http;

import android.os.Handler;
import android.os.Looper;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.err.URSException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.login.HttpExecutor;
import app.login.HttpResponse2;
import app.login.InterceptorChain;
import app.login.MasterAware;
import app.login.NamedRunnable;
import app.login.NetworkUtils;
import app.login.ResultCallback;
import app.login.ResultLogBuilder;

public class RequestExecutor {

  /**
   * Created on first use and bound to the main looper, so callbacks run on the UI thread whatever
   * thread delivers them.
   */
  private final NLazy<Handler> mainHandler = new NLazy<>(new NFunc0R<Handler>() {
    @Override
    public Handler call() {
      return new Handler(Looper.getMainLooper());
    }
  });
  /**
   * One HttpExecutor instance is shared by every request of this executor and always runs as the
   * last interceptor.
   */
  private final NLazy<MasterAware> interceptorLazy = new NLazy<>(new NFunc0R<MasterAware>() {
    @Override
    public MasterAware call() {
      return new HttpExecutor();
    }
  });
  private final ExecutorService executor;
  /**
   * Only a weak reference is kept, so keeperRef.get() can return null once the master has been
   * collected.
   */
  private final WeakReference<IServiceKeeperMaster> keeperRef;

  public RequestExecutor(ExecutorService executor, IServiceKeeperMaster keeperMaster) {
    this.executor = executor;
    this.keeperRef = new WeakReference<>(keeperMaster);
  }

  private <T> T decodeBody(app.login.RequestExecutor client, RequestBuilder2 rb, HttpResponse2 response) {
    // Decoding is handed to client.getCookieManager().request, which receives the response message
    // and the target Type that executeChain stored on the response.
    return client.getCookieManager().request(rb, response.getMessage(), response.getContentType());
  }

  private HttpResponse2 executeChain(app.login.RequestExecutor client, RequestBuilder2 rb, Type type) throws Exception {
    // The client's interceptors are copied into a fresh list, so appending the final executor
    // never changes the client's own list. Order is the client's interceptors first, then
    // HttpExecutor.
    List<MasterAware> interceptors = new ArrayList<>();
    List<MasterAware> clientInterceptors = client.getInterceptors();
    if (clientInterceptors != null) {
      interceptors.addAll(clientInterceptors);
    }
    interceptors.add(interceptorLazy.get());
    InterceptorChain chain = new InterceptorChain(interceptors, 0, rb);
    HttpResponse2 response = chain.proceed(rb);
    // The target Type is stored on the response so decodeBody can read it back through
    // getContentType.
    response.setContentType(type);
    return response;
  }

  /**
   * Returns null for a null stream. Reads as UTF-8 and closes the reader, which closes the stream,
   * also when a read error occurs.
   */
  public String readStream(InputStream in) throws IOException {
      if (null == in) {
          return null;
      }
      //创建缓冲字符输入流的实例并将字节输入流封装到缓冲区
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      //指定字符缓冲区的大小
      char[] buffer = new char[1024];
      //实例化StringBuilder对象
      StringBuilder streamBuffer = new StringBuilder();
      //每次读取的缓冲字符数
      int len = 0;
      //循环读取字符输入流的数据，直到读取完毕
      try {
          while ((len = reader.read(buffer)) != -1) {
              //将读取到的数据添加到StringBuilder中
              streamBuffer.append(buffer, 0, len);
          }
      } finally {
          //关闭字符输入流
          reader.close();
      }
      //返回读取的输入流字符串
      return streamBuffer.toString();
  }

  @SuppressWarnings("unchecked")
  public <T> void sendRequest(ExecutorService theExecutor, final RequestBuilder2 builder, final ResultCallback<T> callback) {
    // A null executor argument falls back to the one passed to the constructor.
    ExecutorService targetExecutor = theExecutor == null ? executor : theExecutor;
    // The thread name comes from builder.getUri(), so the Uri must be set before this call or a
    // NullPointerException is thrown here on the caller's thread.
    targetExecutor.execute(new NamedRunnable(builder.getUri().toString()) {
      @Override
      public void run() {
        Object data = null;
        try {
          if (!NetworkUtils.isNetworkAvailable()) {
            // Without a network, the request fails with code 772002 before any interceptor runs,
            // and the catch block below handles it like any other failure.
            throw URSException.create(772002, "\u7f51\u7edc\u4e0d\u53ef\u7528");
          }
          app.login.RequestExecutor client = builder.getClient();
          // With no callback, or a callback that reports no type, decoding targets HashMap.
          Type type = callback == null ? null : callback.getType();
          if (type == null) {
            type = HashMap.class;
          }
          HttpResponse2 response = executeChain(client, builder, type);
          // For this address, which equals XUrl.DEVICE.UPLOAD, the body is read as a raw UTF-8
          // string through readStream instead of being decoded.
          if (builder.getUri().toString().startsWith("https://stats.login.example/px/__utm.gif")) {
            data = readStream(response.getStream());
          } else {
            data = decodeBody(client, builder, response);
          }
          final Object resultCopy = data;

          // A null result counts as an error only when the builder disallows it. The error then
          // carries code 660003, the target Type and the raw response message.
          if (!builder.isAllowNullResult() && resultCopy == null) {
            throw URSException.create(660003, "Json error: Type = " + type
                + "; response data = " + response.getMessage());
          }

          if (callback != null) {
            // The result is delivered on the main thread after the worker task has finished.
            mainHandler.get().post(new Runnable() {
              @Override
              public void run() {
                callback.onResult(response.getStatusCode(), (T) resultCopy);
              }
            });
          }
        } catch (final Exception exception) {
          // Any exception, including one thrown by interceptors or decoding, is normalized by
          // URSException.convert, so the reported code and the callback error are the same object.
          final URSException ex = URSException.convert(exception);
          // Failures of the log-upload request are not reported again through the logger.
          if (!builder.getUri().toString().equals(XUrl.LOG.LOG_UPLOAD)) {
            ResultLogBuilder.createDefault()
                    .setThrowable(exception)
                    .setCode(ex.code)
                    .setMessage("BUSINESS_EXCEPTION:" + builder.getUri().toString() + ":" + ex)
                    .report(keeperRef.get());
          }
          // Without a callback, the failure is only reported and never surfaces to the caller.
          if (callback != null) {
            mainHandler.get().post(new Runnable() {
              @Override
              public void run() {
                callback.onFailure(ex);
              }
            });
          }
        }
      }
    });
  }
}
