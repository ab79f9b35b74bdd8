/*
 * Decrypts and encrypts strings with AES. The ciphertext, key and IV all travel as Base64 text,
 * and plaintext is read and written as UTF-8. One decrypt path uses ECB with PKCS5 padding and no
 * IV. The CBC pair uses PKCS7 padding with an IV from the caller, so a value from encryptAesCbc
 * can be read back by decryptAesCbc with the same key and IV. Any failure, such as bad Base64, a
 * wrong key length or bad padding, is rethrown as a URSException with the decryption or encryption
 * error code.
 */
package app.login;

import android.text.TextUtils;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.utils.LogcatUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * AES解密（ECB模式，待解密的字符串和密钥均为base64编码）
     *
     * @param value 待解密的字符串
     * @param key   解密密钥
     * @return 解密后的字符串
     */
    public static String decryptAes(String value, String key) throws URSException {
        // A null value yields null before the key is looked at.
        if (value == null) {
            return null;
        }
        // This check sits outside the try, so its exception reaches the caller as is and is not
        // logged.
        if (TextUtils.isEmpty(key)) {
            throw URSException.create(SDKCode.DECRYPTION_ERROR, "AES解密Key为空");
        }
        byte[] valueByte;
        try {
            valueByte = Base64Codec2.decode(value);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The decoded key length picks the AES variant: 16, 24 or 32 bytes. Any other length
            // makes init throw, and the catch turns that into the decryption error.
            SecretKeySpec keySpec = new SecretKeySpec(Base64Codec2.decode(key), "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decBytes = cipher.doFinal(valueByte);
            return new String(decBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogcatUtils.e("AESUtils", e);
            throw URSException.create(SDKCode.DECRYPTION_ERROR, "AES解密失败", e);
        }
    }

    public static String decryptAesCbc(String value, String key, String iv) throws URSException {
        if (value == null) {
            return null;
        }
        try {
            // Unlike the ECB method, this check is inside the try. Its URSException is therefore
            // caught below and wrapped as the cause of a second decryption error.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
                throw URSException.create(SDKCode.DECRYPTION_ERROR, "AES CBC解密key为空");
            }
            byte[] valueBytes = Base64Codec2.decode(value);
            byte[] keyBytes = Base64Codec2.decode(key);
            // The IV must decode to 16 bytes, the AES block size, or init throws.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64Codec2.decode(iv));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), ivParameterSpec);
            byte[] decBytes = cipher.doFinal(valueBytes);
            return new String(decBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw URSException.create(SDKCode.DECRYPTION_ERROR, "AES CBC解密失败", e);
        }
    }

    public static String encryptAesCbc(String value, String key, String iv) throws URSException {
        if (value == null) {
            return null;
        }
        try {
            //加密
            byte[] raw;
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
                throw URSException.create(SDKCode.ENCRYPTION_ERROR, "AES CBC加密key为空");
            } else {
                raw = Base64Codec2.decode(key);
            }
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64Codec2.decode(iv));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] srcBytes = value.getBytes(StandardCharsets.UTF_8);
            byte[] encBytes = cipher.doFinal(srcBytes);
            // The ciphertext is returned Base64-encoded, the same form decryptAesCbc expects as
            // input.
            return Base64Codec2.encode(encBytes);
        } catch (Exception e) {
            throw URSException.create(SDKCode.ENCRYPTION_ERROR, "AES CBC加密失败", e);
        }
    }
}
