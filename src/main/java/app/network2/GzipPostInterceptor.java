/*
 * OkHttp interceptor that rewrites POST uploads aimed at the configured upload path. It reads the
 * body into a string and swaps it for CipherHelper.encrypt of that string. When the original body
 * had unknown length, it gzips the result again. Requests that don't match, or whose body yields
 * no content, go on unchanged.
 */
package app.network2;

import com.netease.galaxy.DeviceInfoCollector;
import com.netease.galaxy.GalaxyNetConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

import app.crypto.CipherHelper;

public class GzipPostInterceptor implements Interceptor {
  private static final Charset utf8 = Charset.forName("UTF-8");

  public GzipPostInterceptor() {
  }

  /**
   * Wraps a body so it is gzip-compressed as it streams. The length is reported as -1 because the
   * compressed size isn't known until it is written. Closing the gzip sink writes the gzip
   * trailer.
   */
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

  /**
   * All four conditions must hold: the remote-disabled flag, equal encoded paths (host and query
   * aren't compared), POST, and a non-null body. An upload URL that can't be parsed leaves
   * equalPath false.
   */
  private boolean shouldGzip(Request request) {
    final HttpUrl toUrl = request.url();
    final HttpUrl configUrl = HttpUrl.parse(GalaxyNetConfig.getUploadUrl());
    boolean equalPath = false;
    if (configUrl != null && toUrl != null) {
      equalPath = configUrl.encodedPath().equals(toUrl.encodedPath());
    }

    final RequestBody body = request.body();
    return DeviceInfoCollector.isRemoteDisabled() && equalPath && "POST".equalsIgnoreCase(request.method()) && body != null;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    final RequestBody requestBody = request.body();
    Request newRequest = null;
    if (this.shouldGzip(request)) {
      MediaType contentType = null;
      if (requestBody != null) {
        contentType = requestBody.contentType();
      }

      long contentLength = -1L;
      if (requestBody != null) {
        contentLength = requestBody.contentLength();
      }

      Buffer buffer = null;
      if (requestBody != null) {
        buffer = new Buffer();
        requestBody.writeTo(buffer);
      }

      String content = null;
      if (buffer != null && buffer.size() > 0L) {
        Charset charset = utf8;
        // A known length is read as plain text in the content type's charset, or UTF-8 if none is
        // given. Length -1 is treated as an already gzipped body and inflated as UTF-8. Any
        // failure there leaves content null, so the request is sent unmodified.
        if (contentLength != -1L) {
          if (contentType != null) {
            charset = contentType.charset(charset);
          }

          content = buffer.readString(charset);
        } else {
          Source zipped;
          try {
            zipped = Okio.source(buffer.inputStream());
            content = Okio.buffer(new GzipSource(zipped)).readUtf8();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      if (content != null) {
        final RequestBody newBody = RequestBody.create(contentType, CipherHelper.encrypt(content));
        RequestBody body = newBody;
        // The body is compressed again only when it was inflated above, so a gzipped input stays
        // gzipped after encryption.
        if (contentLength == -1L) {
          body = this.gzipBody(newBody);
        }

        newRequest = request.newBuilder().post(body).build();
      }
    }

    if (newRequest != null) {
      request = newRequest;
    }

    return chain.proceed(request);
  }
}
