package app.login;

/**
 * An SM4-encrypted payload with the key and iv it was encrypted with.
 */
public class EncryptedPayload {
    private final String key;
    private final String iv;
    private final String cipherText;

    public EncryptedPayload(String key, String iv, String cipherText) {
        this.key = key;
        this.iv = iv;
        this.cipherText = cipherText;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }

    public String getCipherText() {
        return cipherText;
    }
}
