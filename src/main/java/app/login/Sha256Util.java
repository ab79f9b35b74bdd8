/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters.
 */
package app.login;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Sha256Util {
    
    public static String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a" to
                // keep two digits per byte.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked; a null input also ends up here, wrapped.
            throw new RuntimeException("Error computing SHA-256 hash", e);
        }
    }

}
