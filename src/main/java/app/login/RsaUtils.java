/*
 * RSA helpers using PKCS#1 v1.5 padding and Base64 keys. decryptRsa takes Base64 cipher text and a
 * PKCS#8 private key. encryptRsa takes a string, encodes it as UTF-8, encrypts it with an X.509
 * public key and returns Base64. Null data gives null, while an empty key and any crypto failure
 * throw URSException.
 */
package app.login;

import android.text.TextUtils;
import android.util.Base64;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static String decryptRsa(String data, String privateKey) throws URSException {
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(privateKey)) {
            throw URSException.create(SDKCode.DECRYPTION_ERROR, "RSA解密Key为空");
        }
        try {
            // Newlines are stripped before Base64 decoding, which matches the line-broken output
            // that Base64.DEFAULT produces in encryptRsa.
            data = data.replace("\n", "");
            byte[] encryptedData = Base64.decode(data, Base64.DEFAULT);
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey key = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The plain text is decoded with the platform default charset, whereas encryptRsa
            // encodes its input as UTF-8.
            return new String(cipher.doFinal(encryptedData));
        } catch (Exception e) {
            throw URSException.create(SDKCode.DECRYPTION_ERROR, "RSA解密失败", e);
        }
    }

    public static String encryptRsa(String data, String publicKey) throws URSException {
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(publicKey)) {
            throw URSException.create(SDKCode.ENCRYPTION_ERROR, "RSA加密Key为空");
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // A single doFinal call means the input must fit one RSA block. For a 2048-bit key
            // that is 256 bytes minus 11 bytes of padding, so at most 245 bytes of UTF-8.
            byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // 使用Base64编码以便传输
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            throw URSException.create(SDKCode.ENCRYPTION_ERROR, "RSA加密失败", e);
        }
    }
}
