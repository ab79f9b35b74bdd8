/*
 * Encrypts a byte array with DESede in ECB mode with PKCS5 padding, under a 24-byte key made of
 * the first 8 bytes of each of the three given keys.
 */
package ad.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts ad request data with Triple DES (encrypt-decrypt-encrypt) under three 8-byte keys. */
public class PaymentSummary {

    public byte[] encrypt(byte[] key1, byte[] key2, byte[] key3, byte[] data) throws Exception {
        byte[] key = new byte[24];
        // Each key must be at least 8 bytes long, or arraycopy throws IndexOutOfBoundsException;
        // bytes past the eighth are ignored.
        System.arraycopy(key1, 0, key, 0, 8);
        System.arraycopy(key2, 0, key, 8, 8);
        System.arraycopy(key3, 0, key, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return cipher.doFinal(data);
    }
}
