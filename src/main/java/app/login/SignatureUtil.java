/*
 * Signs text with an RSA private key given as Base64 PKCS#8 and returns the signature in Base64.
 */
package app.login;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

class SignatureUtil {

	/**
	 * RSA签名
	 *
	 * @param content    待签名数据
	 * @param privateKey 私钥
	 * @return 签名值
	 */
	public static String sign(String content, String privateKey, boolean signWithMd5) {
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature.getInstance(getSignAlgorithm(signWithMd5));

			signature.initSign(priKey);
			// The content is signed as its UTF-8 bytes.
			signature.update(content.getBytes("UTF-8"));

			byte[] signed = signature.sign();

			return Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Chooses between the two RSA signature algorithm names by the flag.
	 */
	private static String getSignAlgorithm(boolean signWithMd5) {
		String sign_algorithm;
		if (signWithMd5) {
			sign_algorithm = "SHA256WithRSA";
		} else {
			sign_algorithm = "SHA1WithRSA";
		}

		return sign_algorithm;
	}
}
