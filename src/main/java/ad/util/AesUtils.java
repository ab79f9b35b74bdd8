/*
 * Handles AES string encryption with a fixed static key and generates IDs, request tags and
 * preload URLs from the clock, UUIDs and AdConfig state.
 */
package ad.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import adconfig.AdConfig;

public class AesUtils {
	private static byte[] key = new byte[] { };

	/**
	 * Base64-decodes the text, then runs AES/ECB/PKCS5Padding decryption and reads the result as
	 * UTF-8; null or empty input and any failure give "".
	 */
	public static String decrypt(String msg) {
		if (TextUtils.isEmpty(msg)) {
			return "";
		}
		try {
			byte[] data = Base64Codec.decode(msg);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			data = cipher.doFinal(data);
			return new String(data, "utf-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public static String urlEncode(String data) throws UnsupportedEncodingException {
		return URLEncoder.encode(data, "utf-8");
	}


	/**
	 * Mirrors decrypt; empty input gives "" but a failure gives null, so callers must handle both.
	 */
	public static String encrypt(String msg) {
		if (TextUtils.isEmpty(msg)) {
			return "";
		}
		try {
			Cipher cipher;
			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			byte[] data = cipher.doFinal(msg.getBytes("utf-8"));
			return Base64Codec.encode(data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Joins "10", a 32-character UUID, the seconds in hex (1,700,000,000 gives "6553f100") and the
	 * last six characters of an MD5 over the first two parts.
	 */
	public static String generateId() {
		String uuid = randomUuid();

		String hex = Integer.toHexString((int) timestampSeconds());
		String key = "";
		String checksum = StringUtils.md5(uuid + hex + key);
		checksum = checksum != null ? checksum.substring(checksum.length() - 6, checksum.length()) : "";
		return "10" + uuid + hex + checksum;
	}

	public static String randomUuid() {
		return UUID.randomUUID().toString().replace("-", "").toLowerCase();
	}

	public static long timestampSeconds() {
		return Integer.valueOf(String.valueOf(currentTimeMillis() / 1000)).longValue();
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Joins millisecond time, tag and client id with underscores.
	 */
	public static String buildRequestTag(String tag){
		return System.currentTimeMillis()+"_"+tag+"_"+ AdConfig.getClientId();
	}

	/**
	 * Types 11 and 12 pick the test host when AdConfig.isInitialized() is true; type 1 and any
	 * other type give "".
	 */
	public static String getPreloadUrl(int type) {
		switch (type){
			case 1:{
				if (AdConfig.isInitialized()){
					return "";
				}else {
					return "";
				}
			}
			case 11:{
				if (AdConfig.isInitialized()){
					return "http://test.ads.example/"+"preloading";
				}else {
					return "https://ads.example/"+"preloading";
				}
			}
			case 12:{
				if (AdConfig.isInitialized()){
					return "http://test.ads.example/"+"previewPreloading";
				}else {
					return "https://ads.example/"+"previewPreloading";
				}
			}
		}
		return "";
	}
}
