/*
 * Supplies the text LoggingInterceptor prints around a call: the request's trace id and User-
 * headers, the response headers, and on failure a line with the duration, URL, error and trace id.
 * The log tag comes from GalaxyNetConfig.
 */
package app.network2;

import android.text.TextUtils;

import com.netease.galaxy.GalaxyNetConfig;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TraceInfoBuilder implements LoggingInterceptor.TraceFormatter {
  TraceInfoBuilder() {
  }

  @Override
  public String formatRequest(Interceptor.Chain chain, Request request) {
    if (request == null) {
      return "";
    } else {
      String traceInfo = "";
      Headers headers = request.headers();
      // Without a non-empty X-NR-Trace-Id nothing is printed, not even the User- headers. Each
      // line is indented by twelve spaces.
      if (headers != null && !TextUtils.isEmpty(headers.get("X-NR-Trace-Id"))) {
        StringBuilder trace = new StringBuilder();
        trace.append("            ");
        trace.append("X-NR-Trace-Id");
        trace.append(":");
        trace.append(headers.get("X-NR-Trace-Id"));
        trace.append("\n");
        int i = 0;

        for(int n = headers.size(); i < n; ++i) {
          String key = headers.name(i);
          // The prefix match is case-sensitive, so User-Agent is listed but user-agent is not.
          // headers.get returns the last value for a name, so a repeated name prints that value
          // once per occurrence.
          if (!TextUtils.isDigitsOnly(key) && key.startsWith("User-")) {
            trace.append("            ");
            trace.append(key);
            trace.append(":");
            trace.append(headers.get(key));
            trace.append("\n");
          }
        }

        traceInfo = trace.toString();
      }

      return traceInfo;
    }
  }

  @Override
  public String getTag() {
    return GalaxyNetConfig.getLogTag();
  }

  @Override
  public String formatExtra(Interceptor.Chain chain, Request request, Response response) {
    return "";
  }

  @Override
  public String formatResponse(Interceptor.Chain chain, Response response) {
    return "            " + LoggingInterceptor.HeadersFormatter.format(response.headers());
  }

  @Override
  public String formatFailure(Interceptor.Chain chain, Throwable throwable, long duration) {
    Request request = chain.request();
    return "<<[Failed] duration:" + duration + "ms url:" + request.url() + "\nerrormsg:" + throwable + " \n            X-NR-Trace-Id:" + request.header("X-NR-Trace-Id") + "\n            " + this.formatExtra(chain, request, null);
  }
}
