/*
 * Interceptor that prepares each outgoing request before passing it down the chain. For matching
 * hosts it may replace the domain with an address from HttpDnsResolver. It then fills the JSON
 * body with app, device and request fields. That body is encrypted with SM4 into param p1, and the
 * SM4 key and IV are encrypted with the server key into p2. It also adds the access id and
 * language and sets the utid header and, except for the stats URL, the rtid header. It relies on
 * the config, device info, init and security modules reached through the master, and exceptions
 * from them propagate out of intercept.
 */
package app.login;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.calculationverification.PuzzleResult;
import com.netease.urs.modules.networkstatus.NetWorkStatus;
import com.netease.urs.utils.LogcatUtils;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class CommonParamsInterceptor extends MasterBoundHandler {

    public CommonParamsInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    /**
     * Connection and Content-Type are stored through putParam, the same call used for p1 to p4 and
     * host, not through the headers map.
     */
    private void setHeaders(RequestBuilder2 requestBuilder) {
        requestBuilder.putParam("Connection", "close");
        requestBuilder.putParam("Content-Type", "application/json");
    }

    private String generateRequestId() {
        // A random UUID without dashes is 32 hex characters, so the encode branch runs only if
        // that length differs.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        if (uuid.length() != 32) {
            uuid = PasswordEncoder.encode(uuid);
        }
        return uuid;
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        final RequestBuilder2 requestBuilder2 = chain.getRequest();
        final IServiceKeeperMaster master = getMaster();
        final URSConfig config = ModuleAccess.getConfig(master);
        requestBuilder2.setUseIpv6(config.isIPV6());
        if (config.isHttpDnsToggle()) {
            Uri uri = requestBuilder2.getUri();
            String host = uri.getHost();
            // Only hosts accepted by isURSRequest are rewritten; other requests keep their URI.
            if (XUrl.isURSRequest(host)) {
                // HttpDNS：把域名替换为解析出的IP，原域名放入host
                NetWorkStatus netWorkStatus = ModuleAccess.getNetworkStatus(master);
                boolean isNetWorkActive = netWorkStatus != null && netWorkStatus.isConnected();
                String ipAddress = HttpDnsResolver.resolveIp(isNetWorkActive, config.isIPV6(), host);
                // With no resolved address the request keeps its domain name. Otherwise the
                // authority becomes the address, the original domain is kept under host, and the
                // pair is cached.
                if (!TextUtils.isEmpty(ipAddress)) {
                    Uri.Builder builder = uri.buildUpon().authority(ipAddress);
                    requestBuilder2.putParam("host", host);
                    requestBuilder2.setUri(builder.build());
                    HttpDnsResolver.cacheIp(host, ipAddress);
                }
            }
        }
        //common header
        Context context = AbstractSDKInstance.APPLICATION_CONTEXT;
        DeviceInfo2 deviceInfo = ModuleAccess.getDeviceInfo(master).getDeviceInfo();
        JSONObject p1JsonObj = requestBuilder2.getJsonBody();
        AppIdProvider initModule = ModuleAccess.getInitModule(master);
        ApiService securityModule = ModuleAccess.getSecurityModule(master);


        // The id is read from the init module's cache, and the same value is reused as the utid
        // header below.
        final String appId = initModule.getAppIdFromCache();
        p1JsonObj.put("appId", appId);
        p1JsonObj.put("product", config.getProductId());
        p1JsonObj.put("platform", "android");
        p1JsonObj.put("version", "1.4.0");
        p1JsonObj.put("appVersion", deviceInfo.getAppVersion());//手机应用版本
        p1JsonObj.put("systemVersion", Build.VERSION.SDK_INT); //系统版本
        p1JsonObj.put("model", Build.MODEL);//机型
        p1JsonObj.put("resolution", deviceInfo.getResolution());//分辨率
        p1JsonObj.put("carrier", deviceInfo.getCarrier());//运营商信息
        p1JsonObj.put("network", deviceInfo.getNetwork());//网络类型
        p1JsonObj.put("emulator", deviceInfo.isEmulator() ? 1 : 0);//是否是模拟器

        p1JsonObj.put("aId", deviceInfo.getAId());
        p1JsonObj.put("uniqueId", deviceInfo.getUniqueId());
        p1JsonObj.put("uniqueIdCf", config.getpUniqueIdCf());
        p1JsonObj.put("packageSign", securityModule.getAppSignature());
        p1JsonObj.put("ydUniqueId", deviceInfo.getYdUniqueId());
        p1JsonObj.put("pUniqueId", config.getpUniqueId());
        p1JsonObj.put("ua", ParamValidator.getUa(context));//用户代理的值
        // time and reqId change on every call, so two requests with the same inputs still have
        // different bodies and ciphertexts.
        p1JsonObj.put("time", System.currentTimeMillis());//客户端时间戳，UNIX格式,精确到毫秒
        p1JsonObj.put("reqId", generateRequestId());//客户端请求ID
        //行为验证
        PuzzleResult puzzleResult = requestBuilder2.getPuzzleResult();
        if (puzzleResult != null) {
            p1JsonObj.put("compId", puzzleResult.getSid());//行为验证-组件验前配置场景id
            p1JsonObj.put("compQues", puzzleResult.getPuzzle());//行为验证-组件随机数
            // The puzzle args are serialized to a JSON string and stored as a string value, not as
            // a nested object.
            p1JsonObj.put("compAns",new JSONObject(puzzleResult.getArgs()).toString());//行为验证-组件验后参数
        }

        // Requests to the stats URL are not logged. All others log their path and the plaintext
        // body before encryption.
        if (!"https://stats.example/__utm.gif".equals(requestBuilder2.getUri().toString())) {
            LogcatUtils.d("接口请求 ------- url = " + requestBuilder2.getUri().getPath() + "\n p1JsonObj = " + p1JsonObj);
        }

        //convert to p1
        EncryptedPayload encryptedData = securityModule.encryptSm4(p1JsonObj.toString());
        // The body is encrypted only once, here, so all fields must be in place by now; later
        // changes to p1JsonObj would not be sent.
        String p1 = encryptedData.getCipherText();
        requestBuilder2.putParam("p1", p1);

        JSONObject jsonObj2 = new JSONObject();
        jsonObj2.put("smkey", encryptedData.getKey());
        jsonObj2.put("smIv", encryptedData.getIv());

        // The SM4 key and IV are sent alongside, encrypted with the server key and Base64-encoded,
        // so the receiver can recover them and decrypt p1.
        requestBuilder2.putParam("p2", Base64Codec2.encodeBase64(securityModule.encryptWithServerKey(jsonObj2.toString())));
        requestBuilder2.putParam("p3", config.getAccessId());
        requestBuilder2.putParam("p4", config.getLanguage());

        setHeaders(requestBuilder2);

        Map<String, Object> headers = requestBuilder2.getHeaders();
        headers.put("utid", appId);
        if (!"https://stats.example/__utm.gif".equals(requestBuilder2.getUri().toString())) {
            // rtid is a second generated id, separate from reqId in the body; RtidInterceptor
            // reads it back from these headers.
            headers.put("rtid", generateRequestId());
        }

        return chain.proceed(requestBuilder2);
    }
}
