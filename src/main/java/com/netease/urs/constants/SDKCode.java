/*
 * Public error codes, grouped by numeric prefix. 660xxx is for general request, parameter, JSON
 * and response failures. 661xxx covers SDK features such as encryption, captcha, one-pass and QR
 * login. 662xxx covers OAuth platforms. 669xxx covers missing configuration or modules. 772xxx
 * covers HTTP, connection and SSL failures. Entries are not in numeric order: 669010 and 669011
 * come after 669017. URSException.convert produces the 772xxx network codes and falls back to
 * URS_ERROR.
 */
package com.netease.urs.constants;

import com.netease.urs.annotation.SDKExport;

/**
 * 对外返回错误码
 */
@SDKExport
public interface SDKCode {
    /**
     * Catch-all code that URSException.convert uses when no more specific network or SSL type
     * matches.
     */
    int URS_ERROR = 660001;
    int PARAMS_INVALID = 660002;
    int JSON_ERROR = 660003;
    int RESPONSE_EMPTY = 660004;
    int RESPONSE_ERROR = 660005;
    int THREAD_POOL_REJECT_EXECUTION = 660006;
    int INIT_ERROR = 661001;
    int ENCRYPTION_ERROR = 661002;
    int DECRYPTION_ERROR = 661003;
    int CAPTCHA_ACTIVITY_NULL = 661004;
    int ONE_PASS_GET_PHONE_ERROR = 661005;
    int ONE_PASS_LOGIN_FAIL = 661006;
    int EMPTY_TOKEN_TO_TICKET = 661007;
    int QR_INFO_URL_INVALID = 661008;
    int QR_LOGIN_PARAMS_EMPTY = 661009;
    int EMPTY_TOKEN_CHECK = 661010;
    int GET_APP_SIGNATURE_FAIL = 661011;
    int RELINKER_READ_ZIP_FILE_FAIL = 661012;
    int CAPTCHA_CLOSE = 661013;
    int CAPTCHA_ERROR = 661014;
    int ALIPAY_OAUTH_ERROR = 662040;
    int CONFIG_NULL = 669012;
    int SDK_INIT_MODULE_NULL = 669013;
    int SECURITY_MODULE_NULL = 669014;
    int DEVICE_INFO_MODULE_NULL = 669015;
    int LOGIN_MODULE_NULL = 669016;
    int HTTP_EXECUTOR_NULL = 669017;
    int SDK_INSTANCE_NOT_RUNNING = 669010;
    int SKM_NULL = 669011;
    int OAUTH_PLATFORM_UNREGISTERED = 662001;
    int OAUTH_ACTIVITY_INVALID = 662002;
    int QQ_SESSION_INVALID = 662020;
    int QQ_TOKEN_INVALID = 662021;
    int QQ_OAUTH_CANCELED = 662022;
    int QQ_OAUTH_ERROR = 662023;
    int WEIBO_INIT_FAILURE = 662030;
    int WEIBO_OAUTH_ERROR = 662031;
    int WEIBO_OAUTH_CANCELED = 662032;
    int WEIBO_TOKEN_INVALID = 662033;
    int WX_NOT_INSTALLED = 662010;
    int WX_OAUTH_FAIL = 662011;
    int WX_GET_ACCESS_TOKEN_FAILED = 662012;
    /**
     * Codes from 772003 to 772006 and from 772010 to 772014 are set by URSException.convert from
     * the type of exception caught.
     */
    int HTTP_CODE_INVALID = 772001;
    int NETWORK_INVALID = 772002;
    int CONNECT_TIMEOUT = 772003;
    int CONNECT_REFUSED = 772004;
    int CONNECT_ABORT = 772005;
    int UNKNOWN_HOST = 772006;
    int HTTPS_CERTIFICATE_ERROR = 772010;
    int SSL_ERROR = 772011;
    int SSL_PROTOCOL_ERROR = 772012;
    int SSL_HANDSHAKE_ERROR = 772013;
    int SSL_PEER_UNVERIFIED_ERROR = 772014;
    int SCHEME_INVALID = 772015;
    int EXCEED_MAX_RETRY_TIMES = 772016;
    int SERVER_API_RETRY = 772017;
}
