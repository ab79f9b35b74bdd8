/*
 * Builds an uppercase-hex MD5 signature for APM requests from the app id, the request's APM header
 * pairs sorted by name, an optional business key, and the app id again. It also offers a separate
 * lowercase-hex MD5 helper.
 */
package com.netease.mam.agent.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import okio.ByteString;

public final class SignUtils {
	
	/**
	 * Example: with pairs {X-NAPM-a:1, Accept:x, X-MAM-b:2}, appId "A" and businessKey "K", the
	 * string hashed is "AX-MAM-b2X-NAPM-a1KA". Accept is skipped because it has no APM prefix.
	 */
	public static String signApmRequest(Map<String, String> nameValuePairs, String appId, String businessKey) {
		String[] strings = nameValuePairs.keySet().toArray(new String[0]);
		// Sorting the keys makes the signature independent of the map's iteration order.
		Arrays.sort(strings);
		StringBuilder sb = new StringBuilder();
		sb.append(appId);
		for (String key : strings) {
			String value = nameValuePairs.get(key);
			if(isNonEmptyPair(key, value) && hasApmPrefix(key)) {
				sb.append(key);
				sb.append(value);
			}
		}
		if (businessKey != null) {
			sb.append(businessKey);
		}
		sb.append(appId);
		return byte2hex(encryptMD5(sb.toString()));
	}

	private static String byte2hex(byte[] bytes) { 
        StringBuilder sign = new StringBuilder();
        if (bytes != null && bytes.length != 0) {
        	for (byte aByte : bytes) {
        		// Masking gives 0..255, so byte -1 becomes "ff" and then "FF", while byte 10
        		// becomes "a" and is padded to "0A".
        		String hex = Integer.toHexString(aByte & 0xFF);
        		if (hex.length() == 1) {
        			sign.append("0");
        		}
        		sign.append(hex.toUpperCase());
        	}
        	return sign.toString();
        }
        // Null is returned when the digest is null, which is what encryptMD5 yields if MD5 is
        // unavailable.
        return null;
    }

	private static byte[] encryptMD5(String data) {
		byte[] md5 = null;
		try {
			// getBytes() encodes with the platform default charset, while md5Hex uses UTF-8.
			md5 = MessageDigest.getInstance("MD5").digest(data.getBytes());
		} catch (NoSuchAlgorithmException e) {
		}
		return md5;
    }

	private static boolean hasApmPrefix(String key) {
		return key.startsWith("X-NAPM-") || key.startsWith("X-MAM-");
	}

	private static boolean isNonEmptyPair(String name, String value) {
		return name != null && name.length() > 0 && value != null && value.length() > 0;
	}

	public static String md5Hex(String data) {
		try {
			return ByteString.of(MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"))).hex();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// When hashing fails, the input is returned unchanged instead of a digest.
		return data;
	}
	
}
