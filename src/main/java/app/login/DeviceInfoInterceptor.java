/*
 * Replaces a DeviceInfo2 object carried in the request headers with encrypted device data. It
 * takes the object out under DEVICE_DATA_KEY and builds a JSON of device fields plus config and
 * cached app-id values. It encrypts that JSON with SM4 through the security module and puts the
 * cipher text and the encrypted, Base64-encoded key and IV into the headers as "di", "sm4Key" and
 * "sm4IV". Failures in any step are swallowed, so the request still proceeds, possibly without
 * those headers.
 */
package app.login;

import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.model.URSConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoInterceptor extends MasterBoundHandler {
    /**
     * Header key under which callers place the DeviceInfo2 object; intercept removes it before
     * proceeding, so the object is not sent as a plain header.
     */
    public static String DEVICE_DATA_KEY = "device_data_info";

    public DeviceInfoInterceptor(IServiceKeeperMaster master) {
        super(master);
    }

    /**
     * Returns null when any step throws, for example when data is null or the config lookup fails.
     * The caller's toString then throws inside its try block, and the encrypted headers are
     * skipped.
     */
    private JSONObject buildDeviceInfo(IServiceKeeperMaster master, DeviceInfo2 data) {
        JSONObject json = new JSONObject();
        try {
            URSConfig config = ModuleAccess.getConfig(master);
            json.put("sn", "android");
            json.put("dn", data.getDeviceName());
            json.put("rs", data.getResolution());
            json.put("ca", data.getCpuAbi());
            json.put("nw", data.getNetworkType());
            json.put("is", data.getSimState());
            json.put("la", data.getLatitude());
            json.put("lo", data.getLongitude());
            json.put("im", data.getImei());
            json.put("mac", data.getMacAddress());
            json.put("aid", data.getAndroidId());
            json.put("sv", data.getSystemVersion());
            json.put("md", data.getModel());
            json.put("uid", data.getUniqueId());
            // "uid" and "idcf" both carry the same unique id.
            json.put("idcf", data.getUniqueId());
            json.put("pdt", config.getProductId());
            json.put("pv", data.getPackageVersion());
            json.put("yv", "1.4.0");
            json.put("ydfp", data.getYdFingerprint());

            // The app id is read from the cache only, so building the JSON triggers no request;
            // appid, p_uid and p_idcf are added only when non-null.
            AppIdProvider thisProvider = (UrsInitModule) master.obtainProxyOrNull(ServiceIds.ursInit);
            if (thisProvider != null) {
                String appId = thisProvider.getAppIdFromCache();
                if (appId != null) {
                    json.put("appid", appId);
                }
            }

            if (config.getpUniqueId() != null) {
                json.put("p_uid", config.getpUniqueId());
            }

            if (config.getpUniqueIdCf() != null) {
                json.put("p_idcf", config.getpUniqueIdCf());
            }

        } catch (Exception e) {
            json = null;
        }
        return json;
    }

    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        RequestBuilder2 request = chain.getRequest();
        Map<String, Object> headers = request.getHeaders();
        try {
            IServiceKeeperMaster master = getMaster();
            // A missing entry yields null here, which makes buildDeviceInfo return null.
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) headers.get(DEVICE_DATA_KEY);
            headers.remove(DEVICE_DATA_KEY);
            JSONObject deviceInfo = buildDeviceInfo(master, deviceInfo2);

            ApiService securityModule = null;
            EncryptedPayload encryptedPayload;
            String encryptedMessage = null;
            String encryptedKey = null;
            try {
                // Device info is sent encrypted, together with the Base64-encoded SM4 key and IV
                securityModule = ModuleAccess.getSecurityModule(master);
                encryptedPayload = securityModule.encryptSm4(deviceInfo.toString());
                encryptedMessage = encryptedPayload.getCipherText();
                // The random SM4 key is itself encrypted with the device-info key before it is
                // encoded; the IV gets the same treatment below.
                encryptedKey = securityModule.encryptWithDeviceInfoKey(encryptedPayload.getKey());

                Charset charset = StandardCharsets.UTF_8;
                // The encrypted key and IV strings are converted to UTF-8 bytes and then
                // Base64-encoded for header transport.
                String sm4Key = Base64Codec2.encode(encryptedKey.getBytes(charset));
                String sm4IV = Base64Codec2.encode(securityModule.encryptWithDeviceInfoKey(encryptedPayload.getIv()).getBytes(charset));
                headers.put("di", encryptedMessage);
                headers.put("sm4Key", sm4Key);
                headers.put("sm4IV", sm4IV);
            } catch (Exception e) {
            }
            // "src" is set even when encryption failed, as long as the outer steps got this far.
            headers.put("src", "SDK_Android");
        } catch (Exception e) {
        }
        // proceed runs whatever happened above; no failure in this interceptor stops the request.
        return chain.proceed(request);
    }
}
