/*
 * Provides two stateless helpers that prepare data: the MD5 hex digest of a text and the gzip
 * compression of a byte array.
 */
package com.netease.mam.agent.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;

public final class PackUtils {

    /** Lower-case hex MD5 of the UTF-8 text, or null when it cannot be computed. */
    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as "ff", and
                // %02x pads each byte to two digits, so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] compressionGzipData(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close() finishes the gzip stream and writes its trailer; reading the bytes out before it
        // would give incomplete data.
        gzip.close();
        return out.toByteArray();
    }
}
