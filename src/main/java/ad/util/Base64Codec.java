/*
 * Encodes and decodes Base64 with the standard alphabet and '=' padding, converting between bytes
 * and text four characters per three bytes.
 */
package ad.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {

	private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Example: 'a' (97) minus 'G' (71) gives 26 and '0' (48) plus 4 gives 52; '=' maps to 0 so
	 * padded groups still decode, and any other character throws.
	 */
	private static int decodeSextet(char c) {

		if ((c >= 'A') && (c <= 'Z'))
			return (c - 'A');
		else if ((c >= 'a') && (c <= 'z'))
			return (c - 'G');
		else if ((c >= '0') && (c <= '9'))
			return (c + 4);
		else if (c == '+')
			return 62;
		else if (c == '/')
			return 63;
		else if (c == '=')
			return 0;
		else
			throw new RuntimeException("unexpected code: " + c);
	}

	private static void decodeTo(String s, OutputStream out) throws IOException {
		int i = 0;
		int len = s.length();

		for (;;) {
			// Characters at or below space are skipped only between groups, not inside one.
			while ((i < len) && (s.charAt(i) <= ' '))
				i++;

			if (i == len)
				break;

			int quadruple = (decodeSextet(s.charAt(i)) << 18)
					+ (decodeSextet(s.charAt(i + 1)) << 12)
					+ (decodeSextet(s.charAt(i + 2)) << 6)
					+ decodeSextet(s.charAt(i + 3));

			out.write(quadruple >> 16 & 0xFF);
			// Example: "QQ==" gives 16 << 18, so only byte 0x40 is written before this break.
			if (s.charAt(i + 2) == '=') {
				break;
			}
			out.write(quadruple >> 8 & 0xFF);

			if (s.charAt(i + 3) == '=') {
				break;
			}
			out.write(quadruple & 0xFF);
			i += 4;
		}
	}

	/**
	 * An IOException is rethrown as a RuntimeException without its cause.
	 */
	public static byte[] decode(String s) {

		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try {
			decodeTo(s, bout);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] result = bout.toByteArray();
		try {
			bout.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return result;
	}

	/**
	 * Each three bytes become four characters; a two-byte tail gives three characters plus "=", a
	 * one-byte tail two plus "==", so {0x4D} gives "TQ==".
	 */
	public static String encode(byte[] octetString) {
		int bit24;
		int bit6;

		int charCount;
		int length = octetString.length;

		// Only an initial capacity; the buffer grows as needed.
		StringBuffer out = new StringBuffer(octetString.length * 3 / 2);

		for (charCount = 0; charCount <= (length - 3); charCount += 3) {
			bit24 = ((octetString[charCount] & 0xFF) << 16)
					| ((octetString[(charCount + 1)] & 0xFF) << 8)
					| (octetString[(charCount + 2)] & 0xFF);

			bit6 = bit24 >> 18 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 >> 12 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 >> 6 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 & 0x3F;
			out.append(ALPHABET[bit6]);
		}
		if (charCount == (length - 2)) {
			bit24 = ((octetString[charCount] & 0xFF) << 16)
					| ((octetString[(charCount + 1)] & 0xFF) << 8);

			bit6 = bit24 >> 18 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 >> 12 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 >> 6 & 0x3F;
			out.append(ALPHABET[bit6]);

			out.append("=");
		} else if (charCount == (length - 1)) {
			bit24 = (octetString[charCount] & 0xFF) << 16;

			bit6 = bit24 >> 18 & 0x3F;
			out.append(ALPHABET[bit6]);
			bit6 = bit24 >> 12 & 0x3F;
			out.append(ALPHABET[bit6]);

			out.append("==");
		}
		return out.toString();
	}
}
