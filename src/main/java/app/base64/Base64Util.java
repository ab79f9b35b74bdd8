/*
 * Byte-array and stream helpers built on the Base64 streams. Decoding wraps the input in
 * Base64InputStream and copies everything out. Encoding copies the input into Base64OutputStream,
 * then calls flushBuffer to emit the trailing partial group. The array forms use in-memory streams
 * and turn an IOException into a RuntimeException.
 */
package app.base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64Util {


    /**
     * Copies in 1024-byte blocks until read returns -1, and closes neither stream.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[1024];
        int read;

        for (;; ) {
            read = in.read(buffer);
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
        }
    }

    /**
     * Malformed input throws IOException from the copy, and bytes decoded before the bad group may
     * already be in out.
     */
    public static void decodeStream(InputStream in, OutputStream out) throws IOException {
        Base64InputStream in64 = new Base64InputStream(in);
        copyStream(in64, out);
    }

    public static byte[] decode(final byte[] toDecode) throws RuntimeException {

        InputStream in = null;
        OutputStream out = null;

        byte[] packet;

        in = new ByteArrayInputStream(toDecode);
        out = new ByteArrayOutputStream();

        try {

            decodeStream(in, out);

        } catch (IOException e) {
            // A malformed array surfaces here as a RuntimeException wrapping the "Bad base64
            // stream" IOException.
            throw new RuntimeException("Unexpected I/O error", e);
        } finally {
            try {
                in.close();
            } catch (Throwable t) {
            }
            try {
                out.close();
            } catch (Throwable t) {
            }
        }

        // Reading after close works because closing a ByteArrayOutputStream has no effect on its
        // contents.
        packet = ((ByteArrayOutputStream) out).toByteArray();

        return packet;
    }

    public static void encodeStream(InputStream in, OutputStream out, int lineSize) throws IOException {

        Base64OutputStream out64 = new Base64OutputStream(out, lineSize);

        copyStream(in, out64);

        // flushBuffer rather than close keeps out open while still emitting a trailing 1 or 2
        // bytes: 4 input bytes give 8 characters, the last group ending in "==".
        out64.flushBuffer();
    }

    public static byte[] encode(final byte[] toEncode) throws RuntimeException {

        // Line length 0 turns off line breaks.
        return encodeWithLineLength(toEncode, 0);
    }

    public static byte[] encodeWithLineLength(final byte[] toEncode, int lineLength) throws RuntimeException {

        InputStream in = null;
        OutputStream out = null;

        byte[] packet;

        in = new ByteArrayInputStream(toEncode);
        out = new ByteArrayOutputStream();

        try {

            encodeStream(in, out, lineLength);

        } catch (IOException e) {
            throw new RuntimeException("Unexpected I/O error", e);
        } finally {
            try {
                in.close();
            } catch (Throwable t) {
            }
            try {
                out.close();
            } catch (Throwable t) {
            }
        }

        packet = ((ByteArrayOutputStream) out).toByteArray();

        return packet;
    }
}
