package ad.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

public class StringUtils {

	/**
	 * On any exception the input string is returned unchanged instead of a digest.
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			MessageDigest md5 = MessageDigest.getInstance("");
			md5.reset();
			md5.update(string.getBytes());
			hash = md5.digest();
			return toHex(hash);
		} catch (Exception ex) {
		}
		return string;
	}

	public static String getProtocol(String str) {
		String strPro = "";
		if (null != str && !"".equals(str)) {
			if (str.indexOf("http://") != -1) {
				strPro = "http";
			} else if (str.indexOf("https://") != -1) {
				strPro = "https";
			}
		}
		return strPro;
	}

	/**
	 * Reads one byte per call into a buffer and decodes it all as UTF-8; a null stream returns a
	 * fixed message instead of throwing.
	 */
	public static String readStream(InputStream inputStream) throws Exception {
		if (isEmpty(inputStream)) {
			return "Network Response InputStream is Null.";
		}
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int len = 0;
		while ((len = inputStream.read()) != -1) {
			outStream.write(len);
		}
		byte[] data = outStream.toByteArray();
		return new String(data, "UTF-8");
	}
	
	/**check whether str is all blank or not
	 * @param str
	 * @return false if not all blank
	 */
	public static boolean isBlank(String str){
		return str==null||str.trim().length()==0;
	}
	
	/**
	 * Only null, an empty String, an empty List or an empty Map count as empty; other types are
	 * never empty.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj ==null){
			return true;
		}
		if (obj instanceof String && ((String)obj).length()==0){
			return true;
		}else if (obj instanceof List && ((List)obj).size()==0){
			return true;
		}else if (obj instanceof Map && ((Map)obj).size()==0){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Judgment is Https
	 */
	public static boolean isHttps(String strURL) {
		String strPro = getProtocol(strURL);
		boolean isHttpsTag = false;
		if (!isEmpty(strPro) && strPro.equals("https")) {
			isHttpsTag = true;
		}
		return isHttpsTag;
	}
	
	/**
	 * Masks each byte with 0xFF so negative bytes become positive, e.g. -1 gives "ff".
	 */
	private static String toHex(byte[] bytes) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			String hex = Integer.toHexString(0xFF & b);
			while (hex.length() < 2)
				hex = "" + hex;
			hexString.append(hex);
		}
		return hexString.toString();
	}

}
