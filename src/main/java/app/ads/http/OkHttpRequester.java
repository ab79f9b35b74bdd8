/*
 * Sends one ad request through OkHttp and returns null for a blank URL, otherwise a string: the
 * server body on 2xx, a fixed XML document on 3xx, a canned JSON result -4 on other codes, and a
 * canned JSON result -2 when anything throws. executeRequest builds headers from three sources:
 * fixed values, the NetRequest's own headers, and the cookie stored by setCookie. It attaches a
 * form-encoded POST body only for non-encrypted requests that carry one. statusCode, traceId and
 * sspReqId are plain unsynchronized fields overwritten by each call, so the getters describe the
 * most recent request on this instance.
 */
package app.ads.http;

import android.util.Xml;

import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlSerializer;

import ad.util.AdLog;
import ad.util.AesUtils;
import ad.util.StringUtils;
import adconfig.AdConfig;
import com.netease.newad.comm.net.NetRequest;

/**
 * OkHttp请求器实现
 * 基于OkHttp实现的HTTP请求处理
 */
class OkHttpRequester implements AdRequester {
    private static final String TAG = UrlConnectionRequester.class.getName();
    
    /**
     * Stays -1 until a response arrives, and keeps its previous value if a later call throws
     * before getting a code.
     */
    private int statusCode = -1;
    private String traceId;
    private String sspReqId;
    private String requestInfo;
    private String cookie;
    /**
     * The client handed in by the factory; when it is null, buildClient creates a fresh one
     * instead.
     */
    private OkHttpClient client;
    
    OkHttpRequester(OkHttpClient client) {
        this.client = client;
    }
    
    /**
     * Runs once per request. A supplied client is copied with newBuilder().build(), keeping its
     * settings and shared pools. Without one, a new client gets a 45 s connect timeout and a 10 s
     * read timeout, the same values the HttpURLConnection requester uses.
     */
    private OkHttpClient buildClient() {
        if (client != null) {
            return client.newBuilder().build();
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(45000, TimeUnit.MILLISECONDS);
            builder.readTimeout(10000, TimeUnit.MILLISECONDS);
            return builder.build();
        }
    }
    
    @Override
    public int getStatusCode() {
        return statusCode;
    }
    
    @Override
    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }
    
    @Override
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
    
    @Override
    public String getSspReqId() {
        return sspReqId;
    }
    
    @Override
    public String getTraceId() {
        return traceId;
    }
    
    @Override
    public String executeRequest(NetRequest netRequest) {
        // A null, empty or whitespace-only URL returns null before a new id is made, so
        // getSspReqId still reports the previous call's id.
        if (netRequest.getUrl() == null || netRequest.getUrl().trim().length() == 0) {
            return null;
        }
        
        // A fresh id for each call; it is sent as the SSP-REQ-ID header and appears in every log
        // line.
        sspReqId = AesUtils.generateId();
        // This default JSON result -2 is what the caller gets if any step in the try block throws,
        // for example a connect timeout.
        String response = "{\"result\":-2 ,\"ads\":[],\"store\":{}}";
        
        try {
            // 创建OkHttp请求
            Request.Builder requestBuilder = new Request.Builder()
                    .url(netRequest.getUrl());
            
            // 设置请求方法和请求体
            if (netRequest.isEncrypted()) {
                // GET 请求 - 无请求体
            } else {
                // Non-encrypted requests declare form encoding even if no body follows. Encrypted
                // ones get no body and so go out as GET, OkHttp's default method.
                requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            }
            
            // 设置请求头
            traceId = AesUtils.buildRequestTag(String.valueOf(netRequest.hashCode()));
            // traceId, set just above from the NetRequest's hash code, is used only in log lines
            // here and is not sent as a header.
            requestBuilder.header("Charset", "UTF-8");
            requestBuilder.header("Accept", "application/json,text/plain,text/html");
            requestBuilder.header("Cache-Control", "no-cache");
            requestBuilder.header("SSP-REQ-ID", sspReqId);
            // User-Agent carries AdConfig.getRegion() instead of a browser string.
            requestBuilder.header("User-Agent", AdConfig.getRegion());
            // 设置自定义头信息
            Map<String, String> headers = netRequest.getHeaders();
            // header() replaces any earlier value with the same name, so a caller's header such as
            // Accept overrides the fixed one. Entries with null values are skipped.
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    if(value != null){
                        requestBuilder.header(key, value);
                    }
                }
            }
            
            // 设置Cookie
            if (!StringUtils.isEmpty(cookie)) {
                // Because it is set after the custom headers, a stored cookie replaces any Cookie
                // header the NetRequest supplied.
                requestBuilder.header("Cookie", cookie);
            }
            
            // 构建请求
            Request okRequest = requestBuilder.build();
            // Logged before the body is attached and before the call, so this line appears even
            // for requests that later fail.
            AdLog.info("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId());
            
            // 如果不是加密请求且有请求体，则添加请求体
            if (!netRequest.isEncrypted() && netRequest.getBody() != null) {
                // The NetRequest body bytes are posted unchanged. post() switches the method to
                // POST, and okRequest is rebuilt so the body-less request built earlier is
                // dropped.
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded"),
                        netRequest.getBody());
                // 重新创建带有请求体的请求
                requestBuilder.post(requestBody);
                okRequest = requestBuilder.build();
            }
            
            OkHttpClient httpClient = buildClient();
            // execute() blocks the calling thread until headers arrive or a timeout fires, so
            // Android does not allow it on the main thread.
            Response okResponse = httpClient.newCall(okRequest).execute();
            statusCode = okResponse.code();
            
            // Any 2xx, for example 204, returns the body as read, which may be an empty string.
            if (statusCode >= 200 && statusCode < 300) {
                // 获取响应内容
                response = okResponse.body().string();
            } else if (statusCode >= 300 && statusCode < 400) {
                // 处理重定向
                okResponse.close();
                // A 3xx that reaches here is answered with a fixed XML document whose
                // lottery/result element holds 1; the response body is not read.
                XmlSerializer xmlSerializer = Xml.newSerializer();
                StringWriter stringWriter = new StringWriter();
                xmlSerializer.setOutput(stringWriter);
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.startTag("", "lottery");
                xmlSerializer.startTag("", "result");
                xmlSerializer.text("1");
                xmlSerializer.endTag("", "result");
                xmlSerializer.endTag("", "lottery");
                xmlSerializer.endDocument();
                // The output begins with an XML declaration carrying UTF-8 and standalone="yes",
                // from the startDocument arguments.
                response = stringWriter.toString();
            } else {
                // 处理错误响应
                String errorString = okResponse.body().string();
                // For codes such as 404 or 500, the error body is read only for the log, and the
                // caller receives result -4.
                response = "{\"result\":-4 ,\"ads\":[],\"store\":{}}";
                AdLog.error("[AD_HTTP_NORMAL]_#RESPONSE#_" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-responseCode-" + statusCode + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId() + "-exception-" + errorString);
            }
        } catch (Exception e) {
            // The caller gets whatever response held when the exception hit; a failure reading a
            // 2xx body, for example, leaves the -2 default.
            AdLog.error("[AD_HTTP_NORMAL]_-#请求#" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId() + "-exception-" + e.getMessage());
        }
        
        return response;
    }
}
