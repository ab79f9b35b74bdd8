package app.login;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 of request payloads and keys (no line breaks), and the hash comparisons of the
 * calculation verification.
 */
public final class Base64Codec2 {
    private Base64Codec2() {
    }

    public static String encode(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }

    public static String encode(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeBase64(String text) {
        return encode(text);
    }

    public static byte[] decode(String text) {
        return text == null ? null : Base64.getDecoder().decode(text);
    }

    /**
     * 1 when hex hash a is greater than hex hash b, -1 when smaller, 0 when equal.
     */
    public static int compareHashes(String a, String b) {
        return new BigInteger(a, 16).compareTo(new BigInteger(b, 16));
    }

    /**
     * 1 when the target is greater than the hex hash, -1 when smaller, 0 when equal.
     */
    public static int compareWithTarget(BigInteger target, String hash) {
        return target.compareTo(new BigInteger(hash, 16));
    }
}
