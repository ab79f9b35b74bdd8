/*
 * Runs each HTTP request through the chain, then unwraps the server's JSON envelope into the
 * response. Requests to one fixed tracking URL skip parsing. A result code other than 200 that is
 * not among the request's retry codes becomes a URSException, with side effects first: 12025
 * clears the stored login result and the init app id, and 12056 invalidates the puzzle token for
 * the request path. On success, the payload replaces the response message, after decryption
 * through the security module when it is marked encrypted, and the result code becomes the status
 * code.
 */
package app.login;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.GsonHelper;
import com.netease.urs.utils.LogcatUtils;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ResponseInterceptor extends MasterBoundHandler {

    public ResponseInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        //获取请求参数
        RequestBuilder2 request = chain.getRequest();
        //执行请求
        final HttpResponse2 response = chain.proceed(request);
        //如果请求的是埋点数据，不用拦截，直接返回
        if (request.getUri().toString().startsWith("https://fl.reg.163.com/urs/__utm.gif")) {
            // Returned before the body is read, so its stream is still unconsumed.
            return response;
        }
        // Reads the body stream as UTF-8 JSON; the stream is used up here, so later code relies on
        // the message set below.
        final ApiResponse body = GsonHelper.INSTANCE.responseDataGson.get()
                .fromJson(new InputStreamReader(response.getStream(), StandardCharsets.UTF_8), ApiResponse.class);
        int resultCode = body.getResultCode();
        IServiceKeeperMaster master = getMaster();
        //如果是200，说明是正确的应答，直接返回数据
        //存在部分接口重试编号不为200，直接在此处处理
        if (resultCode != 200 && !ParamValidator.containsCode(resultCode, request.getRetryCodes())) {
            //如果是12025编号，需要清除登录态
            if (12025 == resultCode) {
                // Clears the login state by publishing null through the observable login-result
                // service.
                IServiceTick tick = master.obtainServiceOrNull(ServiceIds.loginResult);
                UrsInitModule initModule = master.obtainProxyOrNull(ServiceIds.ursInit);
                // Failures while clearing are swallowed so the server's error is still the one
                // thrown below.
                try {
                    ((IObservableService) tick).send(null);
                    initModule.clearAppId();
                } catch (Exception e) {
                    //ignore
                }
            }
            //when 12056, invalidate the puzzle token
            else if (12056 == resultCode) {
                TokenStore tokenStore = master.obtainProxyOrNull(ServiceIds.calculationVerification);
                if (null != tokenStore) {
                    tokenStore.invalidateToken(request.getUriPath());
                }
            }
            String msg = body.getMessage();
            // Falls back to a generic failure text when the server sent no message; the path and
            // error style travel with the exception.
            throw URSException.create(resultCode, request.getUri().getPath(), TextUtils.isEmpty(msg) ? "接口请求失败" : msg, body.getErrorStyle());

        }
        // Fetched even for plaintext bodies, so a missing security module fails the request with
        // SECURITY_MODULE_NULL.
        ApiService module = ModuleAccess.getSecurityModule(master);
        String resultMsg = body.getData();
        //这里需要还原原始数据
        if (body.isEncrypted()) {
            // Only encrypted bodies pass through decryptSm4. Otherwise the raw data becomes the
            // message.
            resultMsg = module.decryptSm4(body.getKey(), body.getIv(), resultMsg);
        }
        response.setMessage(resultMsg);
        // The log text is built inside call(), so building it waits until LogcatUtils invokes it.
        LogcatUtils.d(new NFunc0R<String>() {
            @Override
            public String call() {
                return "接口返回 ------- url = " + response.getRequest().getPath() + "\n response = " + response.getMessage();
            }
        });
        // Callers see the envelope's result code, which may be a retry code rather than 200.
        response.setStatusCode(resultCode);
        return response;
    }
}
