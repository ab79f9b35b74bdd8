/*
 * Encrypts strings with DES and carries the ciphertext as lowercase hex text. The constructor
 * turns a key string into an 8-byte DES key and readies one encrypt cipher and one decrypt cipher
 * from it. encryptToHex runs text bytes through the encrypt cipher and then bytesToHex, and
 * decryptHexString reverses this with hexToBytes and the decrypt cipher. The static encrypt and
 * decrypt build a fresh instance with a fixed key string on every call, so no cipher object is
 * shared between those calls.
 */
package com.netease.lottery.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DesUtil(String key) throws Exception {
        // Registering the provider again on later constructions changes nothing, because
        // Security.addProvider returns -1 and leaves the list as it is when a provider of that
        // name is already installed.
        java.security.Security.addProvider(new com.sun.crypto.provider.SunJCE());
        // Key text is encoded with the platform default charset before it is truncated or padded
        // to 8 bytes.
        Key theKey = buildDesKey(key.getBytes());
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, theKey);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, theKey);
    }

    public static String bytesToHex(byte[] bytes) throws Exception {
        String retString = "";
        int bytesSize = bytes.length;
        StringBuffer stringBuffer = new StringBuffer(2 * bytesSize);
        for (int i = 0; i < bytesSize; ++i) {
            int ch = (int) bytes[i];

            // Java bytes are signed, so negative values are lifted into 0..255. One pass is enough
            // since the lowest byte is -128. Example: byte -1 becomes 255 and prints as ff.
            while (ch < 0) {
                ch += 256;
            }

            // Single-digit values are padded so every byte takes exactly two characters, for
            // example 5 becomes 05. hexToBytes relies on this fixed width.
            if (ch < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toString(ch, 16));
        }
        retString = stringBuffer.toString();
        return retString;
    }

    public static final String decrypt(String source) {
        String decrypt = source;
        try{
            DesUtil des = new DesUtil("des_key_placeholder");
            decrypt = des.decryptHexString(source);
        } catch (Exception e) {
            // Any failure, such as malformed hex or a padding error during decryption, yields null
            // rather than the input.
            decrypt = null;
        }
        return decrypt;
    }

    public static final String encrypt(String source) {
        String encrypt = source;
        try{
            DesUtil des = new DesUtil("des_key_placeholder");
            encrypt = des.encryptToHex(source);
        } catch (Exception e) {
        }

        // If encryption threw, the input string comes back unchanged, because encrypt was
        // initialised to source.
        return encrypt;
    }

    private Key buildDesKey(byte[] bytes) throws Exception {
        // The buffer starts zero-filled, so keys shorter than 8 bytes are padded with zeros and
        // longer ones keep only their first 8 bytes. For example, key bytes abc give
        // a,b,c,0,0,0,0,0.
        byte[] theDesKey = new byte[8];

        for (int i = 0; i < bytes.length && i < 8; ++i) {
            theDesKey[i] = bytes[i];
        }
        return new SecretKeySpec(theDesKey, "DES");
    }

    public static byte[] hexToBytes(String hexString) throws Exception {
        byte[] theBytes = hexString.getBytes();
        int bytesLength = theBytes.length;
        byte[] returnBytes = new byte[bytesLength / 2];
        // Each output byte is read from two characters, so the string length must be even. With an
        // odd length, the last slice runs past the end and throws. Example: 0aff gives {0x0a,
        // (byte) 0xff = -1}.
        for (int i = 0; i < bytesLength; i += 2) {
            String hexChar = new String(theBytes, i, 2);
            returnBytes[i / 2] = (byte) Integer.parseInt(hexChar, 16);
        }

        return returnBytes;
    }

    public String decryptHexString(String theHexString) throws Exception {
        byte[] returnBytes = decryptBytes(hexToBytes(theHexString));
        // Plaintext bytes are decoded with the platform default charset, so they match the
        // getBytes call in encryptToHex only when both sides use the same charset.
        return new String(returnBytes);
    }

    public byte[] decryptBytes(byte[] theBytes) throws Exception {
        return decryptCipher.doFinal(theBytes);
    }

    public String encryptToHex(String theString) throws Exception {
        byte[] returnBytes = encryptBytes(theString.getBytes());
        return bytesToHex(returnBytes);
    }

    public byte[] encryptBytes(byte[] theBytes) throws Exception {
        return encryptCipher.doFinal(theBytes);
    }
}
