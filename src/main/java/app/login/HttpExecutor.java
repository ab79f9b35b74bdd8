/*
 * Terminal interceptor that performs the request with HttpURLConnection. It form-encodes the
 * params and either appends them to the URL for GET or writes them as the body for POST. It copies
 * the string headers and the client's timeouts, then buffers the whole response body in memory and
 * returns it with the status code. It never calls chain.proceed, so no interceptor after it in the
 * list is reached.
 */
package app.login;

import android.net.Uri;

import com.netease.urs.ext.http.RequestBuilder2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Last step of the request chain: sends the request over HTTP (GET with the params in the query,
 * POST with them form-encoded) and hands back the status and body.
 */
public class HttpExecutor implements MasterAware {

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        RequestBuilder2 request = chain.getRequest();
        RequestExecutor client = request.getClient();
        String form = encode(request.getParams());
        Uri uri = request.getUri();
        String url = uri.toString();
        if (request.isGet() && form.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            if (client != null) {
                connection.setConnectTimeout(client.getConnectTimeout());
                connection.setReadTimeout(client.getReadTimeout());
            }
            for (Map.Entry<String, Object> header : request.getHeaders().entrySet()) {
                // Only String header values are sent; values of any other type are skipped without
                // notice.
                if (header.getValue() instanceof String) {
                    connection.setRequestProperty(header.getKey(), (String) header.getValue());
                }
            }
            if (request.isPost()) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int status = connection.getResponseCode();
            // For status 400 and above the body is in the error stream, because getInputStream
            // throws for those codes. The error stream can be null, which leaves the body empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                in.close();
            }
            // The body is read completely before the finally block disconnects, so the returned
            // stream stays readable after the connection closes.
            HttpResponse2 response = new HttpResponse2(request, new ByteArrayInputStream(body.toByteArray()));
            response.setStatusCode(status);
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null-valued params are left out rather than sent empty. Each key and value is
            // URL-encoded as UTF-8, and non-String values go through String.valueOf first.
            if (entry.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
