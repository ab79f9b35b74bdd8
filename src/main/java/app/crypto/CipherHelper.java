/*
 * Encrypts a string with AES and returns the result as text: encrypt hands it to aesEncrypt, which
 * builds the key from keyDeltas and encrypts the UTF-8 bytes, and the ciphertext becomes US-ASCII
 * text through Base64Util.encodeWithLineLength with a line length of 0.
 */
package app.crypto;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.base64.Base64Util;

public class CipherHelper {

    // Placeholder offsets from which the 16-character AES key is derived.
    private static final int[] keyDeltas = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private static String decodeAscii(byte[] data, int lineLen) {
        try {
            return new String(Base64Util.encodeWithLineLength(data, lineLen), "US-ASCII");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String data) {
        return encryptToString(data, 0);
    }

    /**
     * Returns null without encrypting when the built key is empty, or when cipher is 0 and the key
     * is not 16 characters long; encrypt always passes 0.
     */
    private static byte[] aesEncrypt(String data, int cipher) {
        byte[] output = null;
        String secret = buildKey();
        if (TextUtils.isEmpty(secret) || (cipher == 0 && secret.length() != 16)) {
            return null;
        }
        byte[] enkey = secret.getBytes();
        try {
            SecretKeySpec key = new SecretKeySpec(enkey, "AES");
            // The "BC" provider must be registered, or getInstance throws and the exception is
            // rethrown as IllegalStateException.
            Cipher cipherAES = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipherAES.init(Cipher.ENCRYPT_MODE, key);
            output = cipherAES.doFinal(data.getBytes("utf-8"));
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
        return output;
    }

    private static String bytesToString(byte[] src) {
        return decodeAscii(src, 0);
    }

    private static String encryptToString(String data, int cipher) {
        return bytesToString(aesEncrypt(data, cipher));
    }

    // The first character is 'a' minus the first offset; each following one is the previous minus the next offset.
    private static String buildKey() {
        // Each character comes from one running int, so the key always has exactly
        // keyDeltas.length characters.
        int c = 0;
        StringBuilder builder = new StringBuilder();
        int length = keyDeltas.length;
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                c = 97 - keyDeltas[i];
                builder.append((char) c);
            } else {
                c -= keyDeltas[i];
                builder.append((char) c);
            }
        }
        return builder.toString();
    }

}
