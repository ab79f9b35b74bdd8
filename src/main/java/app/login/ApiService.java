package app.login;

import com.netease.urs.err.URSException;

/**
 * The SDK's security service: encryption of stored values and request payloads with the keys the
 * SDK holds, and the app signature.
 */
public interface ApiService {
    String encrypt(String content) throws URSException;

    String decrypt(String data) throws URSException;

    String encryptWithServerKey(String data) throws URSException;

    String encryptWithErrorLogKey(String data) throws URSException;

    EncryptedPayload encryptSm4(String data) throws URSException;

    String decryptAes(String data) throws URSException;

    String encryptWithDeviceInfoKey(String data) throws URSException;

    String decryptSm4(String encryptedKey, String encryptedIv, String data) throws URSException;

    String getAppSignature() throws URSException;

    /**
     * A value the older SDK stored encrypted, in plain text.
     */
    String getValue(String data) throws URSException;
}
