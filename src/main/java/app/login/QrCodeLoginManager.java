/*
 * Runs QR-code login in two public flows. Each flow logs a start event, rejects an empty qrCode or
 * token, and hands its work to runAfterInit. checkQrCodeStatus parses the code. If the code
 * carries a url, it posts a qrCheck request and caches the response JSON under the raw code;
 * otherwise it submits the login at once with optflag -1. startQrCodeLogin submits with optflag 0
 * and, on success, submits again with optflag 9, reporting only the second outcome.
 * loginWithQrCode re-parses a url-bearing code from the cache, so a qrCheck for that code must
 * have been cached first.
 */
package app.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.model.LoginResult;

import java.net.HttpURLConnection;
import com.google.gson.JsonObject;
import java.util.HashMap;

public class QrCodeLoginManager extends BaseLoginApi {

    /**
     * Keys are raw QR contents and values are the qrCheck response JSON. The map is static, so all
     * instances share it, and the synchronized static accessors guard it.
     */
    private static final HashMap<String, String> qrCodeCache = new HashMap<>();

    public QrCodeLoginManager(RequestExecutor executor, IServiceKeeperMaster serviceKeeper) {
        super(executor, serviceKeeper);
    }

    /**
     * Stores the pair only if ParamValidator accepts both values. A repeated code overwrites its
     * earlier entry.
     */
    public static synchronized void cacheQrCode(String qrCode, String url) {
        if (ParamValidator.isValid(qrCode, url)) {
            qrCodeCache.put(qrCode, url);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 提交扫码确认请求
     */
    private void loginWithQrCode(String mailLogin, final String qrCode, String token, int optflag,
                                 ResultCallback<LoginResult> loginResult) throws URSException {

        QrCodeParser qrCodeParser;
        if (TextUtils.isEmpty(qrCode)) {
            throw URSException.create(SDKCode.QR_LOGIN_PARAMS_EMPTY, "二维码内容为空");
        }

        if (TextUtils.isEmpty(token)) {
            throw URSException.create(SDKCode.QR_LOGIN_PARAMS_EMPTY, "Token为空");
        }

        qrCodeParser = new QrCodeParser(qrCode);

        // A code that still carries a url is re-parsed from the cached qrCheck JSON, which is
        // expected to hold the credentials. An uncached code gives null here.
        if (qrCodeParser.hasUrl()) {
            // 如果还含有url，从缓存中再拿一次
            qrCodeParser = new QrCodeParser(getCachedQrCode(qrCode));
        }

        if (!qrCodeParser.hasCredentials()) {
            throw URSException.create(661009, "解析二维码结果失败:" + qrCode);
        }

        // The parser's password field supplies qrProduct and its userName supplies uuid.
        String apiApp = qrCodeParser.password;
        String uuid = qrCodeParser.userName;

        if (!ParamValidator.isValid(apiApp, uuid)) {
            throw URSException.create(661009, "二维码内容无效:" + qrCode);
        }

        // The path is the qrnotify or notify endpoint chosen by the public method. Status codes
        // 200 and 201 are added to the request's retry codes.
        RequestBuilder2 builder = new RequestBuilder2().setPath(mailLogin)
                .appendRetryCodes(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED)
                .putJson("token", token).post();

        builder.putJson("token", token);
        String userip = "";
        // The IP lookup is best effort. Any exception leaves userip empty, and the request is
        // still sent.
        try {
            userip = ModuleAccess.getDeviceInfo(master).getDeviceInfo().getIpAddress();
        } catch (Exception e) {
            // ignore
        }
        builder.putJson("authflag", 0);
        builder.putJson("qrProduct", apiApp);
        builder.putJson("uuid", uuid);
        builder.putJson("userip", userip);
        builder.putJson("optflag", optflag);

        // The server's response goes straight to the supplied callback, with no extra handling
        // here.
        executor.execute(builder, loginResult);
    }

    private void checkQrCode(String mailLogin, final String qrCode, String token,
                             final ResultCallback<LoginResult> loginResult) throws URSException {

        QrCodeParser qrCodeParser = new QrCodeParser(qrCode);

        if (qrCodeParser.hasUrl()) {
            final String qrCodeCacheKey = qrCode;
            // The uuid goes in the JSON body; the parser's redirect and backup urls go in the
            // "url" and "url2" headers.
            RequestBuilder2 qrCheckRequestBuilder = new RequestBuilder2()
                    .setPath("/uns/sdk/login/qr/v1/qrCheck")
                    .putJson("uuid", qrCodeParser.userName)
                    .putHeader("url", qrCodeParser.redirectUrl)
                    .putHeader("url2", qrCodeParser.backupUrl)
                    .appendRetryCodes(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED)
                    .post();
            executor.execute(qrCheckRequestBuilder, new ResultCallback<JsonObject>(JsonObject.class) {
                @Override
                public void onResult(int code, JsonObject result) {
                    // The whole response is cached under the original code, so a later
                    // loginWithQrCode on the same code reads its credentials from it.
                    cacheQrCode(qrCodeCacheKey, result.toString());
                    // The caller gets the response code with a null LoginResult: the check has
                    // finished, but no login has been submitted.
                    loginResult.onResult(code, null);
                }

                @Override
                public void onFailure(@NonNull URSException error) {
                    loginResult.onFailure(error);
                }
            });
        } else {
            // A code without a url skips the check and submits the login directly with optflag -1.
            loginWithQrCode(mailLogin, qrCode, token, -1, loginResult);
        }
    }

    /**
     * 通知二维码登录
     *
     * @param loginResult 登录结果回调
     */
    private void notifyLogin(final String mailLogin, final String qrCode, final String token, int optflag,
                             final ResultCallback<LoginResult> loginResult) throws URSException {
        // The first submission uses the caller's optflag, and its LoginResult is discarded. Only
        // after it succeeds is a second submission sent with optflag 9, whose result goes to the
        // caller. A failure at either step reaches loginResult.
        loginWithQrCode(mailLogin, qrCode, token, optflag, new ResultCallback<LoginResult>(LoginResult.class) {
            @Override
            public void onResult(int code, LoginResult result) {
                try {
                    loginWithQrCode(mailLogin, qrCode, token, 9, loginResult);
                } catch (URSException e) {
                    e.printStackTrace();
                    loginResult.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull URSException e) {
                loginResult.onFailure(e);
            }
        });
    }

    /**
     * 获取缓存的二维码
     *
     * @param qrCodeKey 二维码内容
     */
    public synchronized static String getCachedQrCode(String qrCodeKey) {
        // A null key returns an empty string without touching the map. A key that was never cached
        // returns null.
        if (qrCodeKey == null) {
            return "";
        }
        return qrCodeCache.get(qrCodeKey);
    }

    /**
     * 通用方法，处理qrnotify和notify
     */
    public void checkQrCodeStatus(final boolean isForMail, final String qrCode, final String token, final ResultCallback<LoginResult> callback) {
        // The token is masked in the log unless it is empty, in which case its empty value is
        // logged as it is.
        ResultLogBuilder.create("CHECK_QRCODE_START")
                .putExtra("isForMail", isForMail)
                .putExtra("qrCode", qrCode)
                .putExtra("token", TextUtils.isEmpty(token) ? token : "******")
                .report(master);
        // Checked before init, so empty input fails at once. With a null callback the failure is
        // dropped.
        if (ParamValidator.anyEmpty(qrCode, token)) {
            if (callback != null)
                callback.onFailure(URSException.create(SDKCode.QR_LOGIN_PARAMS_EMPTY, "参数不能为空，请传入有效参数！"));
            return;
        }

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                try {
                    // isForMail picks the qrnotify or notify path. checkQrCode uses this path only
                    // when the code has no url.
                    String qrCheckPath = isForMail ? "/uns/sdk/login/qr/v1/qrnotify" : "/uns/sdk/login/qr/v1/notify";
                    checkQrCode(qrCheckPath, qrCode, token, callback);
                } catch (URSException e) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * 通用方法，处理qrnotify和notify
     */
    public void startQrCodeLogin(final boolean isForMail, final String qrCode, final String token, final ResultCallback<LoginResult> callback) {
        ResultLogBuilder.create("START_LOGIN")
                .setCategory("ScanQRCode")
                .putExtra("isForMail", isForMail)
                .putExtra("qrCode", qrCode)
                .putExtra("token", TextUtils.isEmpty(token) ? token : "******")
                .report(master);
        if (ParamValidator.anyEmpty(qrCode, token)) {
            if (callback != null)
                callback.onFailure(URSException.create(SDKCode.QR_LOGIN_PARAMS_EMPTY, "参数不能为空，请传入有效参数！"));
            return;
        }

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                try {
                    String qrnotifyPath = isForMail ? "/uns/sdk/login/qr/v1/qrnotify" : "/uns/sdk/login/qr/v1/notify";
                    // Starts the two-step notify sequence with optflag 0.
                    notifyLogin(qrnotifyPath, qrCode, token, 0, callback);
                } catch (URSException e) {
                    e.printStackTrace();
                    callback.onFailure(e);
                }
            }
        });
    }
}
