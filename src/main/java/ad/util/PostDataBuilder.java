/*
 * Turns a request body into the form string "data=...&stamp=...". Three 8-byte key sources are
 * joined, mixed with the current millisecond stamp through NetRequest.xorWithKey and split into
 * three 8-byte keys, which PaymentSummary uses to encrypt the UTF-8 body. The result is
 * Base64-encoded and URL-encoded; the same stamp is sent so the receiver can rebuild the key. Any
 * failure returns null.
 */
package ad.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import app.ads.http.AdRequester;
import com.netease.newad.comm.net.NetRequest;

public class PostDataBuilder {
	static Random random = new Random();
	public static byte[] key = new byte[] {//加密数据的key
	};

	public static String getPostData(String post) {
		PaymentSummary sum = new PaymentSummary();
		byte[][] seg = new byte[3][8];
		long time = System.currentTimeMillis();
		String stamp = time + "";

		String s = "";
		int count = 8 + Math.abs(random.nextInt()) % 8;
		for (int i = 0; i < count; i++) {
			s += Math.abs(random.nextInt()) % 10;
		}
		byte[] keyTmp = new byte[24];
		System.arraycopy(key, 0, keyTmp, 0, 8);
		System.arraycopy(AdRequester.encodedData, 0, keyTmp, 8, 8);
		System.arraycopy(NetRequest.KEY, 0, keyTmp, 16, 8);
		byte[] keyT = NetRequest.xorWithKey(keyTmp, stamp);
		System.arraycopy(keyT, 0, seg[0], 0, 8);
		System.arraycopy(keyT, 8, seg[1], 0, 8);
		System.arraycopy(keyT, 16, seg[2], 0, 8);
		try {
			byte[] body = post.getBytes("utf-8");
			return "data="
					+ URLEncoder.encode(Base64Codec.encode(sum.encrypt(seg[0],
							seg[1], seg[2], body)))
					+ "&stamp="+stamp;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			AdLog.logException("getPostData exception:"+e.getLocalizedMessage(), e);
		}
		return null;
	}

}
