/*
 * Holds the SDK's endpoints: host names, the HostType choices that pick a host, Uri builders, and
 * path constants grouped by feature. Relative paths such as those in Login and CALCULATION are
 * joined with a host through createUrl, which RequestBuilder2.setPath calls. DEVICE.UPLOAD and
 * LOG.LOG_UPLOAD are complete URLs, and RequestExecutor compares request Uris against them
 * directly.
 */
package com.netease.urs.ext.http;

import android.net.Uri;

import com.netease.urs.annotation.SDKExport;

import app.login.ParamValidator;

@SDKExport
public class XUrl {

  private static final String VERSION = "v1";
  private static final String SCHEME_HTTPS = "https";
  private static final String SCHEME_HTTP = "http";

  public static final String HOST = "api.login.example";
  public static final String BACKUP_HOST = "api2.login.example";
  private static final String IPV6_HOST = "api-v6.login.example";
  /**
   * An IP literal that BACKUP_IP_TYPE uses as the Uri authority in place of a host name.
   */
  public static final String BACKUP_IP = "203.0.113.10";

  public static Uri createUrl(String host, String subUrl) {
    // The two-argument form always uses the https scheme.
    return createUrl(SCHEME_HTTPS, host, subUrl);
  }

  /**
   * Each constant carries the authority it resolves to. RequestBuilder2 starts on
   * DEFAULT_HOST_TYPE and moves to BACKUP_IPV6_HOST_TYPE when setUseIpv6(true) is called.
   */
  public enum HostType {
    DEFAULT_HOST_TYPE(HOST),
    BACKUP_HOST_TYPE(BACKUP_HOST),
    BACKUP_IPV6_HOST_TYPE(IPV6_HOST),
    BACKUP_IP_TYPE(BACKUP_IP);

    public final String host;

    HostType(String host) {
      this.host = host;
    }
  }

  public static Uri createUrl(String schema, String host, String subUrl) {
    // Only scheme, authority and path are set, so any query parameters have to be added elsewhere.
    return new Uri.Builder()
        .scheme(schema)
        .authority(host)
        .path(subUrl)
        .build();
  }

  public static boolean isURSRequest(String path) {
    // Only the three host names are passed, so a path aimed at BACKUP_IP is not matched by this
    // check.
    return ParamValidator.contains(path, HOST, BACKUP_HOST, IPV6_HOST);
  }

  // 设备ID上传与获取
  @SDKExport
  public interface DEVICE {
    /**
     * A complete URL rather than a relative path. RequestExecutor reads its response as a raw
     * string instead of decoding it.
     */
    String UPLOAD = "https://stats.login.example/px/__utm.gif";
    /**
     * Relative path meant to be joined with a HostType host through createUrl.
     */
    String YD_DEVICE_ID = "/uns/dv/v1/dq";
  }

  @SDKExport
  public interface CALCULATION {
    String GET_PUZZLE = "/uns/sdk/comp/v1/qy";
  }

  @SDKExport
  public interface LOG {
    /**
     * RequestExecutor skips failure reporting for requests to this exact URL.
     */
    String LOG_UPLOAD = "https://logs.login.example/customers/access";
  }

  @SDKExport
  public interface Login {
    /**
     * Every path here is relative and is turned into a full https Uri by RequestBuilder2.setPath
     * with the builder's current host.
     */
    String SDK_INIT = "/uns/sdk/app/v1/ini";
    /**  密码登录  */
    String PHONE_LOGIN = "/uns/sdk/login/mob/pwd/v1/login";
    String MAIL_LOGIN = "/uns/sdk/login/mail/pwd/v1/login";
    String OAUTH_LOGIN = "/uns/sdk/login/oauth/v1/login";
    /**  验证码登录  */
    String UP_SMS_LOGIN = "/uns/sdk/login/mob/sms/v1/check";
    String RECEIVE_SMS = "/uns/sdk/login/mob/sms/v1/send";
    String DOWN_SMS_LOGIN = "/uns/sdk/login/mob/sms/v1/login";
    /** 判断手机账号是否存在  */
    String CHECK_PHONE_ACCOUNT_EXIST = "/uns/sdk/login/mob/ex/v1/check";
    /** 退出  */
    String LOGOUT = "/uns/sdk/tk/v1/loginout";
    /** 验证tt  */
    String CHECK_TOKEN = "/uns/sdk/tk/v1/check";
    /** mtk换ticket  */
    String EXCHANGE_TICKET_BY_TOKEN = "/uns/sdk/tk/v1/exTk";
    /** 一键登录  */
    String ONE_PASS_LOGIN = "/uns/sdk/login/mob/oc/v1/login";
    /** 一验密文  */
    String ONE_PASS_PLAIN_TEXT_PHONE_NUMBER = "/uns/sdk/login/mob/oc/v1/oq";
    /** 一键取号  */
    String ONE_PASS_GET_PHONE_NUM = "/uns/sdk/login/mob/oc/v1/pre";
    /** 扫码登录  */
    String QR_LOGIN = "/uns/sdk/login/qr/v1/notify";
    String QR_LOGIN_FOR_MAIL = "/uns/sdk/login/qr/v1/qrnotify";
    String QR_CHECK = "/uns/sdk/login/qr/v1/qrCheck";
    /** 验证码注册  */
    String RECEIVE_PHONE_REGISTER_SMS = "/uns/sdk/reg/mob/v1/send";
    String DOWN_SMS_PHONE_REGISTER = "/uns/sdk/reg/mob/v1/register";
    String UP_SMS_PHONE_REGISTER = "/uns/sdk/reg/mob/v1/up/register";
    /**  邮箱登录判断密码是否发送短信验证 */
    String MAIL_CHECK_RECEIVE_SMS = "/uns/sdk/login/mail/pwd/v1/send";
    /**  邮箱登录给短信接口 */
    String MAIL_CHECK_LOGIN = "/uns/sdk/login/mail/pwd/v1/verify";
    String FETCH_TRANSFORMED_DATA = "/uns/sdk/pm/v1/pr";
  }

}
