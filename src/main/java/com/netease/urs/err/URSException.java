/*
 * A checked exception that carries a numeric code from SDKCode, plus an optional aide code, a
 * readable message, a request URL, an ErrorStyle and a cause. The constructor is private, so
 * instances come only from the create overloads or from convert. convert turns an arbitrary
 * exception from an HTTP call into a coded URSException. Every field is public and mutable.
 */
package com.netease.urs.err;

import com.netease.urs.annotation.SDKExport;
import com.netease.urs.constants.SDKCode;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

/**
 * URS 异常
 */
@SDKExport
public class URSException extends Exception {
    /**
     * http请求异常处理
     */
    public static URSException convert(Exception e) {
        // An existing URSException is passed through unchanged, so its code and fields are kept.
        if (e instanceof URSException) {
            return (URSException) e;
        }
        //网络访问超时
        if (e instanceof SocketTimeoutException) {
            return create(SDKCode.CONNECT_TIMEOUT, e.toString());
        }
        //网络连接失败,连接主动抛弃
        if (e instanceof SocketException) {
            // ConnectException is a subclass of SocketException, so it has to be tested inside
            // this branch. Any other socket failure becomes CONNECT_ABORT.
            return e instanceof ConnectException ?
                    create(SDKCode.CONNECT_REFUSED, e.toString()) : create(SDKCode.CONNECT_ABORT, e.toString());
        }
        //ip地址无法识别，请检查网络是否连接正常
        if (e instanceof UnknownHostException) {
            return create(SDKCode.UNKNOWN_HOST, e.toString());
        }
        //证书异常
        if (e instanceof NoSuchAlgorithmException | e instanceof KeyManagementException) {
            return create(SDKCode.HTTPS_CERTIFICATE_ERROR, e.toString());
        }
        //SSL异常
        if (e instanceof SSLException) {
            // Starts from the generic SSL code and narrows it by subclass. For example, an
            // SSLHandshakeException yields 772013, while a plain SSLException stays at 772011.
            int code = SDKCode.SSL_ERROR;
            if (e instanceof SSLProtocolException) {
                code = SDKCode.SSL_PROTOCOL_ERROR;
            } else if (e instanceof SSLHandshakeException) {
                code = SDKCode.SSL_HANDSHAKE_ERROR;
            } else if (e instanceof SSLPeerUnverifiedException) {
                code = SDKCode.SSL_PEER_UNVERIFIED_ERROR;
            }
            return create(code, e.toString());
        }
        // In every converted case the message is e.toString() and the original exception is not
        // attached as a cause, so getMessage() returns null.
        return create(SDKCode.URS_ERROR, e.toString());
    }

    public static URSException create(int code, String msg) {
        // This gives aide code 0 and no URL, style or cause.
        return new URSException(code, 0, null, msg, null, null);
    }

    public int code; // 错误码
    public int aideCode;
    public String msg;// 可读的异常消息
    public String url;//请求host地址
    public ErrorStyle errorStyle;

    private URSException(int code, int aideCode, String url, String msg, ErrorStyle errorStyle, Throwable throwable) {
        // Exception(Throwable) sets the detail message to the cause's toString(), or leaves it
        // null when there is no cause. That value is what toString shows as message.
        super(throwable);
        this.code = code;
        this.aideCode = aideCode;
        this.url = url;
        this.msg = msg;
        this.errorStyle = errorStyle;
    }

    @Override
    public String toString() {
        String toString = "URSException{" +
                "code=" + code +
                ", msg='" + msg + '\'';
        // errorStyle appears only when it is set. url and message are always printed, even when
        // they are null.
        if (errorStyle != null) {
            toString += ", errorStyle='" + errorStyle.toString() + '\'';
        }
        return toString +
                ", url='" + url + '\'' +
                ", message='" + this.getMessage() + '\'' +
                '}';
    }

    public static URSException create(int code, int aideCode, String msg) {
        return new URSException(code, aideCode, null, msg, null, null);
    }

    public static URSException create(int code, String msg, ErrorStyle errorStyle) {
        return new URSException(code, 0, null, msg, errorStyle, null);
    }

    public static URSException create(int code, String url, String msg, ErrorStyle errorStyle) {
        return new URSException(code, 0, url, msg, errorStyle, null);
    }

    public static URSException create(int code, String msg, Throwable throwable) {
        return new URSException(code, 0, null, msg, null, throwable);
    }

    public static URSException create(int code, int aideCode, String url, String msg, Throwable throwable) {
        return new URSException(code, aideCode, url, msg, null, throwable);
    }

}
