/*
 * Token-based login calls built on BaseLoginApi's executor and master. checkToken and
 * exchangeToken report a start event, reject an empty token at once through the callback, and
 * otherwise post the token as JSON after SDK init completes. loginWithUrls builds on
 * exchangeToken, filling default success, error and domain values and building the authorized URL
 * on the returned ticket. getWelcomeUrl waits for init, uses the init result as the page id, and
 * returns either a plain welcome URL or, through loginWithUrls, an authorized one.
 */
package app.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFunc1;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.Token2Ticket;
import com.netease.urs.model.URSConfig;

public class TokenLoginApi extends BaseLoginApi {

    public TokenLoginApi(RequestExecutor executor, IServiceKeeperMaster master) {
        super(executor, master);
    }

    /**
     * Both lifecycle hooks do nothing.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 通过token流程领取URS票据，同{@link #exchangeToken}，但本方法可以自定义回调URL，用于跳转新的页面。参数为空时将会使用默认值
     *
     * @param token      token
     * @param callback   登录回调
     */
    public void loginWithUrls(final String token,
                       final String successUrl,
                       final String errorUrl,
                       final String domain,
                       final ResultCallback<Token2Ticket> callback) {
        // Only a missing config is caught here; errors from the exchange arrive through the inner
        // callback.
        try {
            Class<Token2Ticket> classOfT = Token2Ticket.class;
            //启动前获取配置
            final URSConfig config = ModuleAccess.getConfig(master);
            //通过token获取ticket
            exchangeToken(token, new ResultCallback<Token2Ticket>(classOfT) {
                @Override
                public void onSuccess(int originCode, Token2Ticket data) {
                    // The local copies let the anonymous class substitute defaults, since the
                    // captured parameters are final.
                    String successUrl_ = successUrl;
                    String errorUrl_ = errorUrl;
                    String domain_ = domain;

                    // Null and empty strings both get the default value.
                    if (TextUtils.isEmpty(successUrl)) {
                        successUrl_ = "http://reg.163.com/Main.jsp";
                    }
                    if (TextUtils.isEmpty(errorUrl)) {
                        errorUrl_ = "http://reg.163.com/error.jsp";
                    }
                    if (TextUtils.isEmpty(domain)) {
                        domain_ = "163.com";
                    }
                    //用product与ticket获取授权链接
                    data.buildAuthorizedUrl(config.getProductId(), successUrl_, errorUrl_, domain_);
                    //成功，填入返回数据
                    callback.onSuccess(0, data);
                }

                // Errors from exchangeToken, such as an empty token or a missing init module, pass
                // through unchanged.
                @Override
                public void onError(@NonNull URSException e) {
                    callback.onError(e);
                }
            });
        } catch (URSException e) {
            // The config failure is forwarded with its original code.
            e.printStackTrace();
            //失败，不改变原始错误码直接返回
            callback.onError(e);
        }
    }


    /**
     * 根据token获取欢迎页URL
     *
     * @param token    token，为空时直接返回欢迎页URL
     * @param module   欢迎页模块
     * @param callback 回调
     */
    public void getWelcomeUrl(final String token, final String module, @NonNull final ResultCallback<String> callback) {
        // Waits for init; arg is the string init returned, used as the welcome page id.
        ModuleAccess.runAfterInitWithString(master, callback, new NFunc1<String>() {

            @Override
            public void call(String arg) {
                // Without a token no request is made, and the plain welcome URL is returned
                // directly.
                if (TextUtils.isEmpty(token)) {
                    final String welcomeUrl = String.format("https://aq.reg.163.com/ydaq/welcome?module=%s&id=%s", module, arg);
                    callback.onSuccess(0, welcomeUrl);
                    return;
                }
                // The same welcome URL is the success target, so the authorized URL leads back to
                // it after login.
                final String successUrl = String.format("https://aq.reg.163.com/ydaq/welcome?module=%s&id=%s", module, arg);
                final String errorUrl = "https://aq.reg.163.com/ydaq/sorry";
                final String domain = "163.com";
                // Only the ticket's authorized URL is passed on, with code 0 replacing the
                // original code.
                loginWithUrls(token, successUrl, errorUrl, domain, new ResultCallback<Token2Ticket>(Token2Ticket.class) {
                    @Override
                    public void onError(@NonNull URSException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(int originCode, Token2Ticket token2Ticket) {
                        //解析欢迎页的链接
                        callback.onSuccess(0, token2Ticket.getAuthorizedUrl());
                    }
                });
            }
        });
    }

    /**
     * 校验token
     *
     * @param token    token
     * @param callback URS回调
     */
    public void checkToken(final String token, final ResultCallback<CheckTokenResult> callback) {
        // The start event is reported before validation, so empty tokens are logged too.
        ResultLogBuilder.create("CHECK_TOKEN_START").putExtra("token", token).report(master);
        //判断token参数为空
        if (ParamValidator.isEmpty(token)) {
            if (null != callback) {
                callback.onError(URSException.create(SDKCode.EMPTY_TOKEN_CHECK, "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        // If the init module is missing, callback gets SDK_INIT_MODULE_NULL and no request is
        // sent.
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                RequestBuilder2 builder = new RequestBuilder2()
                        .setPath("/uns/sdk/tk/v1/check")
                        .putJson("token", token)
                        .post();
                // The executor reports the outcome of the POST to callback.
                executor.execute(builder, callback);
            }
        });
    }

    /**
     * token换取票据
     *
     * @param token    token
     * @param callback 回调
     */
    public void exchangeToken(final String token, final ResultCallback<Token2Ticket> callback) {
        //打印日志
        ResultLogBuilder.create("START_LOGIN")
                .setCategory("Token2Ticket")
                .putExtra("token", token)
                .report(master);
        //token是否为空
        if (ParamValidator.isEmpty(token)) {
            // With a null callback, an empty token is dropped without any report.
            if (null != callback) {
                callback.onError(URSException.create(SDKCode.EMPTY_TOKEN_TO_TICKET, "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                RequestBuilder2 builder = new RequestBuilder2()
                        .setPath("/uns/sdk/tk/v1/exTk")
                        .putJson("token", token)
                        .post();
                // Sent only after init succeeds; the executor reports the ticket or the error to
                // callback.
                executor.execute(builder, callback);
            }
        });
    }

}
