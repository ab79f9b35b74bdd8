package app.login;

/**
 * An SM4-encrypted payload with the key and iv it was encrypted with.
 */
public class EncryptedPayload {
    private final String firstKey;
    private final String secondKey;
    private final String cipherText;

    public EncryptedPayload(String firstKey, String secondKey, String cipherText) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.cipherText = cipherText;
    }

    public String getFirstKey() {
        return firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public String getCipherText() {
        return cipherText;
    }
}
