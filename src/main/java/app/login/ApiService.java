package app.login;

import com.netease.urs.err.URSException;

/**
 * The SDK's security service: encryption of stored values and request payloads with the keys the
 * SDK holds, and the app signature.
 */
public interface ApiService {
    String encrypt(String content) throws URSException;

    String fetchConfig(String data) throws URSException;

    String verifyToken(String accessToken) throws URSException;

    String getChallenge(String data) throws URSException;

    EncryptedPayload requestAccount(String data) throws URSException;

    String submitCode(String data) throws URSException;

    String checkStatus(String data) throws URSException;

    String signRequest(String data, String data1, String data2) throws URSException;

    String getDeviceId() throws URSException;

    /**
     * A value the older SDK stored encrypted, in plain text.
     */
    String getValue(String data) throws URSException;
}
