/*
 * Encodes byte arrays to standard padded Base64 text and decodes such text back, using two lookup
 * tables that the static initializer fills once. encode walks the input in 3-byte groups, writing
 * four alphabet characters per group and '=' padding when 1 or 2 bytes are left over. decode first
 * strips spaces, tabs, CR and LF, requires a multiple of four characters, decodes every group but
 * the last in a loop, and then handles the last group on its own because only it may carry
 * padding. Both methods return null for null input, and decode returns null for malformed text
 * instead of throwing.
 */
package app.login;

final class Base64Codec {
    /**
     * Maps a 6-bit value 0..63 to its character: A-Z, then a-z, then 0-9, then '+' and '/'.
     */
    private static final char[] ENCODE_TABLE = new char[64];
    /**
     * Indexed by character code below 128; holds the 6-bit value, or -1 for characters outside the
     * alphabet, including '='.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    /**
     * Moves the non-whitespace characters to the front of the array in place and returns how many
     * there are; characters past that count are leftovers and must not be read. Null yields 0.
     */
    private static int stripWhitespace(char[] chars) {
        if (chars == null)
            return 0;
        int index = 0;
        for (char c : chars) {
            if (isWhitespace(c))
                continue;
            chars[index++] = c;
        }
        return index;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static String encode(byte[] raw) {
        if (raw == null)
            return null;
        // Working in bits makes the 24-bit group count and the leftover (0, 8 or 16) fall out
        // directly; 4 bytes give 32 bits, one full group and a remainder of 8.
        int bits = raw.length * 8;
        if (bits == 0)
            return "";
        int remainder = bits % 24;
        // number of complete 3-byte groups
        int chunks = bits / 24;
        // Adds one extra 4-character block when a partial group exists, so 4 bytes produce 8
        // characters.
        char[] out = new char[(remainder != 0 ? chunks + 1 : chunks) * 4];
        int outIndex = 0;
        int chunkIndex = 0;
        for (int i = 0; i < chunks; i++) {
            byte src0 = raw[chunkIndex++];
            byte src1 = raw[chunkIndex++];
            byte src2 = raw[chunkIndex++];
            byte src2low = (byte) (src2 & 0x3F);
            byte src1low = (byte) (src1 & 0xF);
            // Java's >> on a negative byte copies the sign bit into the high bits, and the XOR and
            // mask clear them again: for src1 = -1, -1 >> 4 is 0xFFFFFFFF, XOR 0xF0 gives
            // 0xFFFFFF0F, and & 0xFF leaves 0x0F.
            byte src1high = (byte) (((src1 & 0xFFFFFF80) == 0 ? src1 >> 4 : (src1 >> 4) ^ 0xF0) & 0xFF);
            byte src0low = (byte) (src0 & 3);
            byte src0high = (byte) (((src0 & 0xFFFFFF80) == 0 ? src0 >> 2 : (src0 >> 2) ^ 0xC0) & 0xFF);
            byte src2high = (byte) (((src2 & 0xFFFFFF80) == 0 ? src2 >> 6 : (src2 >> 6) ^ 0xFC) & 0xFF);
            // For "Man" (0x4D 0x61 0x6E) the four indexes are 19, 1<<4|6 = 22, 1<<2|1 = 5 and 0x6E
            // & 0x3F = 46, which gives "TWFu".
            out[outIndex++] = ENCODE_TABLE[(int) src0high];
            out[outIndex++] = ENCODE_TABLE[(int) (src1high | src0low << 4)];
            out[outIndex++] = ENCODE_TABLE[(int) (src2high | src1low << 2)];
            out[outIndex++] = ENCODE_TABLE[(int) src2low];
        }
        // With one leftover byte, its top 6 bits form the first character and its low 2 bits
        // shifted left by 4 form the second, followed by two '=' signs.
        if (remainder == 8) {
            byte src0 = raw[chunkIndex++];
            byte src0low = (byte) (src0 & 3);
            byte src0high = (byte) (((src0 & 0xFFFFFF80) == 0 ? src0 >> 2 : (src0 >> 2) ^ 0xC0) & 0xFF);
            out[outIndex++] = ENCODE_TABLE[(int) src0high];
            out[outIndex++] = ENCODE_TABLE[(int) (src0low << 4)];
            out[outIndex++] = '=';
            out[outIndex++] = '=';
        } else if (remainder == 16) {
            byte src0 = raw[chunkIndex++];
            byte src1 = raw[chunkIndex];
            byte src1low = (byte) (src1 & 0xF);
            byte src0low = (byte) (src0 & 3);
            byte src1high = (byte) (((src1 & 0xFFFFFF80) == 0 ? src1 >> 4 : (src1 >> 4) ^ 0xF0) & 0xFF);
            byte src0high = (byte) (((src0 & 0xFFFFFF80) == 0 ? src0 >> 2 : (src0 >> 2) ^ 0xC0) & 0xFF);
            out[outIndex++] = ENCODE_TABLE[(int) src0high];
            out[outIndex++] = ENCODE_TABLE[(int) (src1high | src0low << 4)];
            // With two leftover bytes, the low 4 bits of the second byte become the top of the
            // third index, and a single '=' completes the block.
            out[outIndex++] = ENCODE_TABLE[(int) (src1low << 2)];
            out[outIndex++] = '=';
        }
        return new String(out);
    }

    private static boolean isBase64Char(char c) {
        // The range check keeps non-ASCII characters from indexing past the 128-entry table.
        return c < 128 && DECODE_TABLE[c] != -1;
    }


    /**
     * Returns null for null input, a stripped length not divisible by four, any character outside
     * the alphabet, misplaced padding, or padding whose discarded bits are not zero. An empty or
     * all-whitespace string yields an empty array.
     */
    public static byte[] decode(String string) {
        if (string == null)
            return null;
        char[] chars = string.toCharArray();
        int possible = stripWhitespace(chars);
        if (possible % 4 != 0) {
            return null;
        }
        int chunks = possible / 4;
        if (chunks == 0)
            return new byte[0];
        // Sized for the unpadded case; padded endings copy into a shorter array below.
        byte[] raw = new byte[chunks * 3];
        int chunkIndex = 0, rawIndex = 0;
        // Stops one group early so the last group, the only one allowed to hold '=', is handled
        // after the loop. An '=' in an earlier group fails isBase64Char and returns null.
        for (int i = 0; i < chunks - 1; i++) {
            char c0 = chars[chunkIndex++];
            if (!isBase64Char(c0))
                return null;
            char c1 = chars[chunkIndex++];
            if (!isBase64Char(c1))
                return null;
            char c2 = chars[chunkIndex++];
            if (!isBase64Char(c2))
                return null;
            char c3 = chars[chunkIndex++];
            if (!isBase64Char(c3))
                return null;
            byte b0 = DECODE_TABLE[(int) c0];
            byte b1 = DECODE_TABLE[(int) c1];
            byte b2 = DECODE_TABLE[(int) c2];
            byte b3 = DECODE_TABLE[(int) c3];
            // All four values are 0..63, so the shifts see no sign bits, and the (byte) casts drop
            // bits above the low 8; for example, b2 << 6 keeps only b2's low 2 bits.
            byte r0 = (byte) (b0 << 2 | b1 >> 4);
            byte r1 = (byte) ((b1 & 0xf) << 4 | ((b2 >> 2) & 0xf));
            byte r2 = (byte) (b2 << 6 | b3);
            raw[rawIndex++] = r0;
            raw[rawIndex++] = r1;
            raw[rawIndex++] = r2;
        }
        char c0 = chars[chunkIndex++];
        if (!isBase64Char(c0))
            return null;
        char c1 = chars[chunkIndex++];
        if (!isBase64Char(c1))
            return null;
        char c2 = chars[chunkIndex++];
        char c3 = chars[chunkIndex++];
        // With no padding in the last group, it decodes like the loop body and the full-length
        // array is returned.
        if (isBase64Char(c2) && isBase64Char(c3)) {
            byte b0 = DECODE_TABLE[(int) c0];
            byte b1 = DECODE_TABLE[(int) c1];
            byte b2 = DECODE_TABLE[(int) c2];
            byte b3 = DECODE_TABLE[(int) c3];
            raw[rawIndex++] = (byte) (b0 << 2 | b1 >> 4);
            raw[rawIndex++] = (byte) ((b1 & 0xf) << 4 | ((b2 >> 2) & 0xf));
            raw[rawIndex++] = (byte) (b2 << 6 | b3);
            return raw;
        }
        // "xx==" leaves one final byte, so the output is 2 shorter than chunks*3.
        if (isPadding(c2) && isPadding(c3)) {
            byte b0 = DECODE_TABLE[(int) c0];
            byte b1 = DECODE_TABLE[(int) c1];
            // The low 4 bits of the second character would fall past the last byte; requiring them
            // to be zero rejects non-canonical input.
            if ((b1 & 0xF) != 0) {
                return null;
            }
            byte[] bytes = new byte[chunks * 3 - 2];
            // Copies the bytes the loop decoded, then the slot at rawIndex receives the final
            // byte.
            System.arraycopy(raw, 0, bytes, 0, bytes.length);
            bytes[rawIndex] = (byte) (b0 << 2 | b1 >> 4);
            return bytes;
        }
        // "xxx=" leaves two final bytes, so the output is one shorter than chunks*3, and the low 2
        // bits of the third character must be zero.
        if (isBase64Char(c2) && isPadding(c3)) {
            byte b0 = DECODE_TABLE[(int) c0];
            byte b1 = DECODE_TABLE[(int) c1];
            byte b2 = DECODE_TABLE[(int) c2];
            if ((b2 & 3) != 0) {
                return null;
            }
            byte[] bytes = new byte[chunks * 3 - 1];
            System.arraycopy(raw, 0, bytes, 0, bytes.length);
            bytes[rawIndex++] = (byte) (b0 << 2 | b1 >> 4);
            bytes[rawIndex] = (byte) ((b2 >> 2) & 0xf | (b1 & 0xf) << 4);
            return bytes;
        }
        // Any other shape of the last group, such as '=' followed by a data character or an
        // invalid third character, is rejected.
        return null;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }


    static {
        // Every entry starts at -1 so unlisted characters read as invalid. The ranges below then
        // assign 0..25, 26..51 and 52..61, with '+' and '/' as 62 and 63.
        for (int i = 0; i < DECODE_TABLE.length; i++)
            DECODE_TABLE[i] = -1;
        for (int i = 'Z'; i >= 'A'; i--)
            DECODE_TABLE[i] = (byte) (i - 65);
        for (int i = 'z'; i >= 'a'; i--)
            DECODE_TABLE[i] = (byte) ((i + 26) - 97);
        for (int i = '9'; i >= '0'; i--)
            DECODE_TABLE[i] = (byte) ((i + 52) - 48);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        // Mirrors the decode table, so DECODE_TABLE[ENCODE_TABLE[i]] == i for each i in 0..63.
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 26, j = 0; i <= 51; i++, j++)
            ENCODE_TABLE[i] = (char) ('a' + j);
        for (int i = 52, j = 0; i <= 61; i++, j++)
            ENCODE_TABLE[i] = (char) ('0' + j);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
