/*
 * Performs the ad request over HttpURLConnection with the same outcomes as the OkHttp requester:
 * null for a blank URL, the body on 2xx, a fixed XML document on 3xx, JSON result -4 on other
 * codes and JSON result -2 on any exception. Unlike that requester, it sets the HTTP method
 * explicitly and also sends traceId as an X-NR-Trace-Id header. The body is written to the
 * connection stream after connect(). statusCode, traceId and sspReqId are per-instance,
 * unsynchronized fields overwritten by each call.
 */
package app.ads.http;

import android.util.Xml;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.xmlpull.v1.XmlSerializer;

import ad.util.AdLog;
import ad.util.AesUtils;
import ad.util.StringUtils;
import adconfig.AdConfig;
import com.netease.newad.comm.net.NetRequest;

/**
 * 原始HttpURLConnection请求器实现
 */
class UrlConnectionRequester implements AdRequester {
    /**
     * The prefix used in every log line of this class.
     */
    private static final String TAG = "t5.a";
    
    private int statusCode = -1;
    private String traceId;
    private String sspReqId;
    private String requestInfo;
    private String cookie;
    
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
        if(netRequest.getUrl() == null || netRequest.getUrl().trim().length() == 0) {
            return null;
        }
        
        // Generated before any connection work, so even requests that fail to connect log a fresh
        // id.
        sspReqId = AesUtils.generateId();
        String response = "{\"result\":-2 ,\"ads\":[],\"store\":{}}";
        // Declared outside the try block so that the finally block can reach it.
        HttpURLConnection urlConnection = null;
        
        try {
            URL url = new URL(netRequest.getUrl());
            // Both branches store into the same HttpURLConnection variable, so every later call is
            // identical for http and https URLs.
            if(StringUtils.isHttps(netRequest.getUrl())) {
                urlConnection = (HttpsURLConnection)url.openConnection();
            }
            else {
                urlConnection = (HttpURLConnection)url.openConnection();
            }
            
            // Encrypted requests go out as GET with no body. Other requests are form POSTs with
            // doOutput enabled, which getOutputStream below requires.
            if(netRequest.isEncrypted()) {
                urlConnection.setRequestMethod("GET");
            }
            else {
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
            }
            
            // traceId is derived from the connection object's hash code, so it changes with each
            // call.
            traceId = AesUtils.buildRequestTag(String.valueOf(urlConnection.hashCode()));
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("Accept", "application/json,text/plain,text/html");
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            urlConnection.setRequestProperty("X-NR-Trace-Id", traceId);
            urlConnection.setRequestProperty("SSP-REQ-ID", sspReqId);
            urlConnection.setRequestProperty("User-Agent", AdConfig.getRegion());
            urlConnection.setAllowUserInteraction(true);
            // HttpURLConnection follows redirects within the same protocol, so the 3xx branch
            // below sees codes such as 304 or cross-protocol redirects.
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(45000);
            urlConnection.setReadTimeout(10000);
            
            Map<String, String> headers = netRequest.getHeaders();
            if(headers != null && headers.size() > 0) {
                for(String key : headers.keySet()) {
                    String value = headers.get(key);
                    // setRequestProperty replaces earlier values with the same key, so caller
                    // headers override the fixed ones above. Null values are not filtered here.
                    urlConnection.setRequestProperty(key, value);
                }
            }
            // Set last, so a stored cookie overrides any Cookie header the caller supplied.
            if(!StringUtils.isEmpty(cookie))
                urlConnection.setRequestProperty("Cookie", cookie);
            // Every request property must be set above this call, because setRequestProperty after
            // connect() throws IllegalStateException.
            urlConnection.connect();
            AdLog.info("[AD_HTTP_NORMAL]_#REQUEST#_" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId());
            if(!netRequest.isEncrypted() && netRequest.getBody() != null) {
                // The body bytes are written once and the stream is closed before getResponseCode,
                // which completes the request.
                OutputStream out = urlConnection.getOutputStream();
                out.write(netRequest.getBody());
                out.flush();
                out.close();
            }
            // Blocks until the server replies. An IOException such as a read timeout lands in the
            // catch block with result -2.
            statusCode = urlConnection.getResponseCode();
            if(statusCode >= 200 && statusCode < 300) {
                InputStream in = urlConnection.getInputStream();
                response = StringUtils.readStream(in);
            }
            else if(statusCode >= 300 && statusCode < 400) {
                // Any 3xx returns this fixed XML document straight away, with lottery/result set
                // to 1; the finally block still runs.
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
                return stringWriter.toString();
            }
            else {
                // The error body is read only for the log, and the caller receives result -4 for
                // codes such as 404 or 500.
                InputStream err = urlConnection.getErrorStream();
                String errorString = StringUtils.readStream(err);
                response = "{\"result\":-4 ,\"ads\":[],\"store\":{}}";
                AdLog.error("[AD_HTTP_NORMAL]_#RESPONSE#_" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-responseCode-" + statusCode + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId() + "-exception-" + errorString);
            }
            return response;
        }
        catch (Exception e) {
            AdLog.error("[AD_HTTP_NORMAL]_-#请求#" + TAG + "-executeHttpRequest方法-url-" + netRequest.getUrl() + "-请求信息-" + requestInfo + "-TraceId-" + getTraceId() + "-SspReqId-" + getSspReqId() + "-exception-" + e.getMessage());
            // Returns the value held when the exception was thrown; a failure while reading a 2xx
            // body, for example, yields -2.
            return response;
        }
        finally {
            // Runs after every return above, including the early 3xx one.
            if(!StringUtils.isEmpty(urlConnection))
                urlConnection.disconnect();
        }
    }
}
