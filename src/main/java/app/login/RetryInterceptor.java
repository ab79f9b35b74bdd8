/*
 * Retries a failing request in a loop, switching its host after each exception according to the
 * request's current host type. The default host falls back to a resolved IP or the backup host;
 * the backup host falls back to a resolved IP or the backup IP; any other type returns to the
 * default host. Each retry is logged with its count and the request parameters. The loop gives up
 * with EXCEED_MAX_RETRY_TIMES once the count passes the client's maximum.
 */
package app.login;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.networkstatus.NetWorkStatus;
import com.netease.urs.utils.LogcatUtils;

import java.io.IOException;
import java.util.regex.Pattern;

public class RetryInterceptor extends MasterBoundHandler {

    /**
     * Set after every successful attempt and shared by all instances, since it is static and
     * public.
     */
    public static XUrl.HostType lastHostType = XUrl.HostType.DEFAULT_HOST_TYPE;

    public RetryInterceptor(IServiceKeeperMaster serviceKeeper) {
        super(serviceKeeper);
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {

        RequestBuilder2 builder = chain.getRequest();
        RequestExecutor client = builder.getClient();

        // Gathers one line per failure; the text goes into the final error message.
        StringBuilder stringBuilder = null;

        int retryCount = 0;
        while (true) {
            try {
                HttpResponse2 response = chain.proceed(builder);
                lastHostType = builder.getHostType();
                return response;
            } catch (Exception e) {

                LogcatUtils.e("RetryInterceptor ", e);
                Uri uri = builder.getUri();
                // Without a URI there is no host to rewrite, so the error is rethrown as a
                // URSException instead of retried.
                if (uri == null) {
                    throw URSException.convert(e);
                }
                if (uri.toString().contains("/uns/sdk/comp/v1/qy") && !(e instanceof IOException)) {
                    // 动态域名下发接口只对IO异常重试
                    throw URSException.convert(e);
                }
                String host = uri.getHost();
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder();
                }
                stringBuilder.append(String.format("url = %s, e = %s", uri.toString(), e)).append("\n");

                LogcatUtils.e("RetryInterceptor url = " + uri.toString());

                XUrl.HostType type = builder.getHostType();

                URSConfig config = ModuleAccess.getConfig(getMaster());

                String backupHost = null;
                NetWorkStatus netWorkStatus = ModuleAccess.getNetworkStatus(getMaster());
                // Connectivity is passed on to the resolver. A null status counts as not
                // connected.
                boolean mIsConnected = netWorkStatus != null && netWorkStatus.isConnected();
                switch (type) {
                    case DEFAULT_HOST_TYPE:

                        if (Pattern.matches("^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$", host)) {
                            type = XUrl.HostType.BACKUP_HOST_TYPE;
                            builder.setHostType(type);
                            backupHost = type.host;
                            break;
                        }

                        if (config.isHttpDnsToggle()) {
                            backupHost = HttpDnsResolver.resolveIp(mIsConnected, config.isIPV6(), host);
                        }

                        // When resolving is switched off or returns nothing, the request moves to
                        // the backup host and also sets a "host" header. When an IP is resolved,
                        // the type stays DEFAULT, so the next failure sees an IP host and the
                        // regex above moves it to backup.
                        if (TextUtils.isEmpty(backupHost)) {
                            type = XUrl.HostType.BACKUP_HOST_TYPE;
                            builder.setHostType(type);
                            backupHost = type.host;
                            builder.putHeader("host", type.host);
                        }

                        break;
                    case BACKUP_HOST_TYPE:

                        // As in the default case, a host that is already an IP moves on to the
                        // backup IP type without resolving.
                        if (Pattern.matches("^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$", host)) {
                            type = XUrl.HostType.BACKUP_IP_TYPE;
                            builder.setHostType(type);
                            backupHost = type.host;
                            break;
                        }


                        if (config.isHttpDnsToggle()) {
                            backupHost = HttpDnsResolver.resolveIp(mIsConnected, config.isIPV6(), host);
                        }

                        // A resolved IP keeps the BACKUP type, so the next failure takes the IP
                        // check above and moves to BACKUP_IP.
                        if (TextUtils.isEmpty(backupHost)) {
                            type = XUrl.HostType.BACKUP_IP_TYPE;
                            builder.setHostType(type);
                            backupHost = type.host;
                        }
                        break;
                    // BACKUP_IP, and any other type, cycles back to the default host, so hosts
                    // keep rotating while retries remain.
                    default:
                        type = XUrl.HostType.DEFAULT_HOST_TYPE;
                        builder.setHostType(type);
                        backupHost = type.host;
                        break;
                }

                // Only the authority is replaced; the scheme, path and query of the URI are kept.
                builder.setUri(builder.getUri().buildUpon().authority(backupHost).build());

                // ======================= 日志上报 =======================
                //给logger系统准备部分数据
                URSException exception = URSException.convert(e);
                ResultLogBuilder.createDefault()
                        .setCode(SDKCode.SERVER_API_RETRY)
                        .setMessage(e.getLocalizedMessage())
                        .setThrowable(exception)
                        .putExtra("retryCount", ++retryCount)
                        .putExtra("url", builder.getUri().toString())
                        .putAllExtras(builder.getParams())
                        .report(getMaster());

                // retryCount was incremented in the log call above. With a maximum of 2, the third
                // failure makes the count 3, which exceeds 2 and throws. That allows one first
                // attempt plus two retries.
                if (retryCount > client.getMaxRetries()) {
                    throw URSException.create(SDKCode.EXCEED_MAX_RETRY_TIMES, String.format("网络请求超过最大重试次数: %s", stringBuilder));
                }

            }
        }
    }

}
