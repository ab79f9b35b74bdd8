/*
 * Holds one HTTP response. The request it answers and its body stream are fixed at construction,
 * while the status code, message and content type are filled in later through setters. Until they
 * are set, the status code reads 0 and the message and content type read null.
 */
package app.login;

import com.netease.urs.ext.http.RequestBuilder2;

import java.io.InputStream;
import java.lang.reflect.Type;

public class HttpResponse2 {
    private int statusCode;
    private String message;
    /**
     * Stored as a reflection Type, not as a MIME string.
     */
    private Type contentType;
    private final RequestBuilder2 request;
    private final InputStream stream;

    public HttpResponse2(RequestBuilder2 request, InputStream stream) {
        this.request = request;
        this.stream = stream;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContentType(Type contentType) {
        this.contentType = contentType;
    }

    public Type getContentType() {
        return contentType;
    }

    public String getMessage() {
        return message;
    }

    public InputStream getStream() {
        return stream;
    }

    public RequestBuilder2 getRequest() {
        return request;
    }
}
