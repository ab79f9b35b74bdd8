package app.login;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The password form the login API takes: lowercase hex MD5 of its UTF-8 bytes.
 */
public final class PasswordEncoder {
    private PasswordEncoder() {
    }

    public static String encode(String password) {
        if (password == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
