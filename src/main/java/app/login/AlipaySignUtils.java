/*
 * Builds the parameter map of an Alipay account authorization, turns it into a URL-encoded query
 * string, and produces a matching "sign=" field. The signature covers the same map with its keys
 * sorted and its values not encoded. The key is a Base64 PKCS#8 RSA private key.
 */
package app.login;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds and signs the auth info string of an Alipay app authorization (RSA2 = SHA256withRSA,
 * otherwise SHA1withRSA) with the client key of the Alipay config.
 */
public final class AlipaySignUtils {
    private AlipaySignUtils() {
    }

    public static Map<String, String> buildAuthParams(String pid, String appId, String targetId, boolean rsa2) {
        // A LinkedHashMap keeps the insertion order, which toQueryString follows.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", appId);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        map.put("auth_type", "AUTHACCOUNT");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    public static String toQueryString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Only the values are URL-encoded; the keys are written as they are.
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    public static String sign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Signing uses the keys in sorted order, not the map's order: apiname, app_id, app_name,
        // auth_type, biz_type, method, pid, product_id, scope, sign_type, target_id. sign_type is
        // part of the signed content.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) content.append('&');
            content.append(key).append('=').append(map.get(key));
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64Codec2.decode(privateKey)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // The Base64 signature is URL-encoded, so its '+', '/' and '=' become %2B, %2F and
            // %3D.
            return "sign=" + encode(Base64Codec2.encode(signature.sign()));
        } catch (Exception e) {
            Logger.getLogger(AlipaySignUtils.class.getName()).log(Level.WARNING, "Failed to sign auth info", e);
            // On any failure (bad key, Base64 or algorithm), the warning is logged and an empty
            // sign field is returned instead of an exception.
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
