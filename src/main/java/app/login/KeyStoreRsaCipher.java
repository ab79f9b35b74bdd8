/*
 * Encrypts and decrypts strings with an RSA key pair stored in AndroidKeyStore under a
 * caller-given alias, and creates the pair if hasAlias says it is absent. Encryption splits UTF-8
 * text into pieces of up to 240 bytes, encrypts each with PKCS#1 padding and Base64-encodes the
 * joined blocks. Decryption reverses this using 256-byte blocks. Both methods return null for
 * empty input or when the alias holds no private key entry.
 */
package app.login;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;

class KeyStoreRsaCipher {

    /**
     * raw should come from encryptWithPublicKey with the same alias. Each 2048-bit RSA block is
     * 256 bytes, so the decoded length is a multiple of 256; for example, 768 bytes gives three
     * blocks.
     */
    public static String decryptWithPrivateKey(Context context, String alias, String raw) throws Exception {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        if (!AppCipher.hasAlias(alias)) {
            ensureKeyPair(context, alias);
        }
        // 确保在KeyStore中获取私钥
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore instance must be loaded, here with no parameter, before entries can
        // be read.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            byte[] data = Base64Codec2.decode(raw);
            int chunkSize = 256;
            List<byte[]> byteArrays = new ArrayList<>();
            int totalLength = 0;
            for (int i = 0; i < data.length; i += chunkSize) {
                byte[] chunk = new byte[chunkSize];
                System.arraycopy(data, i, chunk, 0, chunkSize);
                byte[] decryptedChunk = rsaDecryptBlock(chunk, privateKey);
                byteArrays.add(decryptedChunk);
            }
            for (byte[] byteArray : byteArrays) {
                totalLength += byteArray.length;
            }
            ByteBuffer buffer = ByteBuffer.allocate(totalLength);
            for (byte[] byteArray : byteArrays) {
                buffer.put(byteArray);
            }
            // The buffer was allocated to exactly the summed length, so its backing array holds
            // only plaintext.
            byte[] result = buffer.array();
            return new String(result, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String encryptWithPublicKey(Context context, String alias, String raw) throws Exception {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        if (!AppCipher.hasAlias(alias)) {
            ensureKeyPair(context, alias);
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(alias, null);
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            byte[] data = raw.getBytes(StandardCharsets.UTF_8);
            // 240 stays under the 245-byte limit that PKCS#1 v1.5 padding allows for a 2048-bit
            // key (256 minus 11). A 500-byte input becomes pieces of 240, 240 and 20 bytes, which
            // gives three 256-byte blocks, or 768 bytes before Base64.
            int chunkSize = 240;
            List<byte[]> byteArrays = new ArrayList<>();
            int totalLength = 0;
            for (int i = 0; i < data.length; i += chunkSize) {
                // The last piece is cut to the bytes that remain, so no filler bytes enter the
                // plaintext.
                int remaining = Math.min(chunkSize, data.length - i);
                byte[] chunk = new byte[remaining];
                System.arraycopy(data, i, chunk, 0, remaining);
                byte[] encryptedChunk = rsaEncryptBlock(chunk, publicKey);
                byteArrays.add(encryptedChunk);
            }
            for (byte[] byteArray : byteArrays) {
                totalLength += byteArray.length;
            }
            ByteBuffer buffer = ByteBuffer.allocate(totalLength);
            for (byte[] byteArray : byteArrays) {
                buffer.put(byteArray);
            }
            byte[] result = buffer.array();
            return Base64Codec2.encode(result);
        }
        return null;
    }

    /**
     * Calling this directly is a no-op when the alias exists. Otherwise it generates a 2048-bit
     * pair for encryption and decryption with PKCS#1 padding, with a certificate valid from now
     * for 999 years.
     */
    public static void ensureKeyPair(Context context, String alias) throws Exception {
        if (AppCipher.hasAlias(alias)) {
             return;
        }
        // 使用RSA算法生成密钥对
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 999);
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA512)
                .setKeySize(2048)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setCertificateNotBefore(start.getTime())
                .setCertificateNotAfter(end.getTime())
                .build());

        keyPairGenerator.generateKeyPair();
    }

    private static byte[] rsaDecryptBlock(byte[] data, PrivateKey privateKey) throws Exception {
        // Each block gets a new Cipher, and its PKCS1 padding matches the padding the key pair was
        // generated to allow.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    private static byte[] rsaEncryptBlock(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

}
