/*
 * Holds the login crypto keys for one product and exposes them as ApiService operations. The
 * constructor imports four key strings from dat assets through one DatManager, initialises
 * AppCipher for the product id, loads the native library and reads a native constant, and the
 * later methods use that state. The RSA calls pick the server, error-log, device-info or client
 * key. SM4 encryption creates two fresh keys per call, and decryptSm4 first RSA-decrypts those
 * keys with the client private key before decrypting the payload.
 */
package app.login;

import android.content.Context;

import com.netease.android.dat.library.DatManager;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.jni.NativeJni;
import com.netease.urs.model.URSConfig;

class CryptoHandler extends BaseLoginApi implements ApiService {

	private final String productId;

	// region 密钥
	private final String serverPublicKey;
	private final String clientPrivateKey;
	private final String deviceInfoKey;
	private final String errorLogKey;
	private final String consts;
	// endregion 密钥
	private final byte[] hexChars = "0123456789ABCDEF".getBytes();

	/**
	 * 将字节数组转换为十六进制字符串。
	 *
	 * @param array 字节数组
	 * @return 转换成十六进制字符串
	 */
	private String toHex(byte[] array) {
		byte[] buf = new byte[array.length * 2];

		// Each input byte fills two output slots, high nibble first; masking with 0x0F after the
		// shift keeps negative bytes in range, so the byte -1 (0xFF) gives index 15 twice, "FF",
		// and 0xA5 gives "A5".
		for (int i = 0, len = array.length, idx = 0; i < len; i++, idx += 2) {
			buf[idx] = hexChars[(array[i] >> 4) & 0x0F];
			buf[idx + 1] = hexChars[array[i] & 0x0F];
		}

		return new String(buf);
	}

	public CryptoHandler(Context context, RequestExecutor executor, IServiceKeeperMaster master, URSConfig config) throws URSException {
		super(executor, master);
		this.productId = config.getProductId();
		String serverPublicKeyPath = config.getPublicKeyPath();
		String clientPrivateKeyPath = config.getPrivateKeyPath();

		try {
			// The manager's own name and key come from productId and the app sign; each key is
			// imported under a productId-prefixed name and then decrypted by that same name.
			DatManager dm = DatManager.create(context, "app_sign_private.dat",
					String.format("%s_app_sign_private", productId), config.getAppSign());
			try {
				String key = String.format("%s_client_private", productId);
				dm.importDat(clientPrivateKeyPath, key, context);
				clientPrivateKey = dm.decryptDataFromDat(key);
				key = String.format("%s_server_public", productId);
				dm.importDat(serverPublicKeyPath, key, context);
				serverPublicKey = dm.decryptDataFromDat(key);
				key = String.format("%s_device_info_public", productId);
				dm.importDat("device_info_public.dat", key, context);
				deviceInfoKey = dm.decryptDataFromDat(key);
				key = String.format("%s_error_log_public", productId);
				dm.importDat("error_log_public.dat", key, context);
				errorLogKey = dm.decryptDataFromDat(key);
			} finally {
				// Runs even when an import or decrypt throws.
				dm.destroy();
			}
			if (ParamValidator.anyEmpty(serverPublicKey, clientPrivateKey, deviceInfoKey, errorLogKey)) {
				throw new RuntimeException(String.format("RSA初始化失败: %s", "Dat文件解析失败！"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(String.format("RSA初始化失败: %s", e.getMessage()), e);
		}

		AppCipher.init(context, productId);

		// A failure to load the native library is only reported through the master, not thrown,
		// and construction continues.
		try {
			// 加载动态库。
			NativeLibLoader.loadLibrary(productId, context, "ursandroidunity");
		} catch (Exception e) {
			e.printStackTrace();
			// 上报错误。
			ResultLogBuilder.createDefault()
					.setCode(661012)
					.setMessage(e.getMessage())
					.report(master);
		}
		consts = NativeJni.getConsts(2);
	}

	@Override
	public String encrypt(String content) throws URSException {

		return AppCipher.encryptWithAppKey(AbstractSDKInstance.APPLICATION_CONTEXT, productId, content);
	}

	@Override
	public String encryptWithServerKey(String data) throws URSException {

		return RsaUtils.encryptRsa(data, serverPublicKey);
	}

	@Override
	public String decrypt(String data) throws URSException {

		return AppCipher.decryptWithAppKey(AbstractSDKInstance.APPLICATION_CONTEXT, productId, data);
	}

	@Override
	public String encryptWithErrorLogKey(String data) throws URSException {

		return RsaUtils.encryptRsa(data, errorLogKey);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public EncryptedPayload encryptSm4(String data) throws URSException {

		try {
			// Two new keys per call, passed to Sm4Util in the same order they are stored in the
			// payload; decryptSm4 takes them back in that order.
			String data1 = Sm4Util.generateKey();
			String data2 = Sm4Util.generateKey();

			String data3 = Sm4Util.encrypt(data1, data2, data);

			EncryptedPayload encryptedData = new EncryptedPayload(data1, data2, data3);

			return encryptedData;

		} catch (Exception e) {
			e.printStackTrace();
			throw URSException.create(661002, "SM4加密失败", e);
		}
	}

	@Override
	public String decryptAes(String data) throws URSException {

		return AesUtils.decryptAes(data, consts);
	}

	@Override
	public String encryptWithDeviceInfoKey(String data) throws URSException {

		return RsaUtils.encryptRsa(data, deviceInfoKey);
	}

	public String decryptWithClientKey(String data) throws URSException {

		return RsaUtils.decryptRsa(data, clientPrivateKey);
	}

	@Override
	public String decryptSm4(String data, String data1, String data2) throws URSException {

		try {
			// Both SM4 keys arrive RSA-encrypted and are recovered with the client private key;
			// any failure here or in Sm4Util becomes code 661003.
			String data5 = decryptWithClientKey(data);
			String data6 = decryptWithClientKey(data1);

			return Sm4Util.decrypt(data5, data6, data2);
		} catch (Exception e) {
			e.printStackTrace();
			throw URSException.create(661003, "SM4解密失败", e);
		}
	}

	@Override
	public String getAppSignature() throws URSException {

		// A byte array becomes an uppercase hex string; an Integer result is reported with its
		// value in the message; null or any other type ends in the empty-signature error.
		Object sign = NativeJni.getSignatureMd5Bytes(AbstractSDKInstance.APPLICATION_CONTEXT, false);
		if (sign != null) {
			if (sign.getClass().isArray()) {
				return toHex((byte[]) sign);
			}
			if (sign instanceof Integer) {
				throw URSException.create(661011, "获取签名失败:" + sign);
			}
		}
		throw URSException.create(661011, "获取签名为空");
	}
}
