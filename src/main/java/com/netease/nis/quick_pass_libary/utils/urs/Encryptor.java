package com.netease.nis.quick_pass_libary.utils.urs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
    /**
     * AES (ECB, PKCS5 padding) of the UTF-8 text under the app's secret key (Base64), as Base64.
     */
    public static String encrypt(String content, String secKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(secKey, Base64.NO_WRAP), "AES"));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
