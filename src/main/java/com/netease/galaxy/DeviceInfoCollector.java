/*
 * Gathers device, network, hardware and app facts on Android and assembles them into one JSON
 * object with short keys. buildDeviceInfo is the entry point: it calls each reader, and most
 * readers catch their own failures and fall back to "", "unknown", 0 or null. Several identifiers
 * (IMEI, MAC, Android ID, device id, virtual id) are stored in preferences on first success, so
 * later calls return the stored value. Wi-Fi SSID, BSSID and IP are kept instead in a static
 * in-memory map that clearWifiCache empties. Virtual id creation is serialized within a process by
 * synchronized and across processes by an exclusive lock on a cache-directory file.
 */
package com.netease.galaxy;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.netease.ASMPrivacyUtil;

import app.crypto.CipherHelper;

import oaid.OaidManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DeviceInfoCollector {
	/**
	 * Runs top for a single iteration; execAndReadUserLine reads its output and cpuUserUsage
	 * parses it.
	 */
	static final String[] topCommand = { "/system/bin/top", "-n", "1" };
	/**
	 * OAID values in this list are treated as missing by deviceId and createVirtualId, which then
	 * fall back to random or Android-id based ids.
	 */
	static final String[] emptyDeviceIds = new String[] {
			"00000000-0000-0000-0000-000000000000",
			"00000000000000000000000000000000" };
	// encoded all-zero ids, rejected as virtual ids
	static final String[] placeholderVirtualIds = new String[]{"MDAwMDAwMDAtMDAwMC0wMDAwLTAwMDAtMDAwMDAwMDAwMDAw",
			"MDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDA%3D"};
	
	/**
	 * Lock state shared by acquireFileLock and releaseFileLock; being static, it persists between
	 * calls within one process.
	 */
	private static FileLock lockHandle = null;
	private static File lockFile = null;
	private static FileChannel lockChannel = null;
	private static RandomAccessFile lockAccessFile = null;

	/**
	 * Holds only non-empty Wi-Fi strings under the three keys below, so a failed lookup is retried
	 * on the next call. ConcurrentHashMap rejects null keys and values, which is why cacheValue
	 * filters them.
	 */
	private static Map<String, Object> valueCache = new ConcurrentHashMap<>(3);
	private static final String KEY_WIFI_SSID = "key_wifi_ssid";
	private static final String KEY_WIFI_BSSID = "key_wifi_bssid";
	private static final String KEY_WIFI_IP = "key_wifi_ip_address";

	// system boot time, this will change when time changes
	static long bootTimeMillis() {
		// Estimates the boot instant as wall clock minus time since boot, e.g. 1,000,000 ms now
		// and 400,000 ms elapsed gives 600,000.
		return System.currentTimeMillis() - SystemClock.elapsedRealtime();
	}

	/**
	 * Any failure, including a null ActivityManager, leaves the result as "".
	 */
	static String glEsVersion(Context context) {
		String ver = "";
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ver = activityManager.getDeviceConfigurationInfo()
					.getGlEsVersion();
		} catch (Exception e) {
		}
		return ver;
	}

	/**
	 * Preference first, then ASMPrivacyUtil.getDeviceId2; only a non-empty value is stored.
	 * Returns "" when local collection is disabled but null when an exception is thrown.
	 */
	static String imei(Context context) {
		if(isLocalDisabled()) return "";
		try {
			String prefImei = PrefUtils.getStringPref(context,
					"galaxy_pre_key_imei", "");
			if (!TextUtils.isEmpty(prefImei)) {
				return prefImei;
			}
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = ASMPrivacyUtil.getDeviceId2();
			if (!TextUtils.isEmpty(imei)) {
				PrefUtils.putStringPref(context, "galaxy_pre_key_imei", imei);
			}
			return imei;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Because deviceId runs first and stores its preference, virtualId later finds a device id and
	 * returns "" unless a virtual id was already stored in preferences or in the cache-directory
	 * property file.
	 */
	static JSONObject buildDeviceInfo(Context context, String token) {
		// collect data
		String deviceId = deviceId(context);
		String androidId = androidId(context);
		String version = Build.VERSION.RELEASE;
		int sdkVersion = Build.VERSION.SDK_INT;
		String model = Build.MODEL;
		String brand = Build.BRAND;
		String manufacturer = Build.MANUFACTURER;
		String display = Build.DISPLAY;
		String cpuAbi = Build.CPU_ABI;
		String screenRes = screenResolution(context);
		String netType = networkType(context);
		String operator = simSerial(context);
		String country = countryCode();
		String language = languageCode();
		String timeZone = timeZoneName();
		String osName = SysUtil.getOsName();
		String osv = SysUtil.getOsVersion();
		String supportedAbis = supportedAbis();
		boolean hasCam = hasCamera(context);
		String radioVersion = radioVersion();
		String kernelVersion = osVersion();
		String gpuVersion = glEsVersion(context);
		String appKey = appKey(context);
		String packageName = packageName(context);
		String versionName = versionName(context);
		int versionCode = versionCode(context);
		String channel = channel(context);
		String preinstalledChannel = preinstalledChannel(context);
		// Despite the helper's name, act and sk hold CipherHelper.encrypt output for the device id
		// and token; null or empty input passes through unchanged.
		String actKey = decodeString(deviceId);
		String skKey = decodeString(token);
		String ruid = virtualId(context);

		JSONObject json = new JSONObject();
		// device
		JsonUtils.putNestedValue(json, deviceId, "u");
		JsonUtils.putNestedValue(json, androidId, "aid");
		JsonUtils.putNestedValue(json, "a", "os");
		JsonUtils.putNestedValue(json, version, "o");
		JsonUtils.putNestedValue(json, sdkVersion, "osvi");
		JsonUtils.putNestedValue(json, model, "m");
		JsonUtils.putNestedValue(json, deviceName(context), "mn");
		JsonUtils.putNestedValue(json, brand, "br");
		JsonUtils.putNestedValue(json, manufacturer, "manu");
		JsonUtils.putNestedValue(json, display, "dis");
		JsonUtils.putNestedValue(json, cpuAbi, "c");
		JsonUtils.putNestedValue(json, supportedAbis, "cpu_i");
		JsonUtils.putNestedValue(json, cpuInfoSummary(), "cpu_m");
		JsonUtils.putNestedValue(json, screenRes, "r");
		JsonUtils.putNestedValue(json, netType, "nt");
		JsonUtils.putNestedValue(json, operator, "op");
		JsonUtils.putNestedValue(json, country, "cn");
		JsonUtils.putNestedValue(json, language, "l");
		JsonUtils.putNestedValue(json, timeZone, "tz");
		JsonUtils.putNestedValue(json, osName, "mos");
		JsonUtils.putNestedValue(json, osv, "mosv");
		// The capacity percentage gets a literal suffix, e.g. 85 becomes "85%".
		JsonUtils.putNestedValue(json, batteryLevel(context) + "%", "bat");
		JsonUtils.putNestedValue(json, wifiSsid(context), "wf_n");
		JsonUtils.putNestedValue(json, wifiBssid(context), "wf_adr");

		JsonUtils.putNestedValue(json, hasCam ? "1" : "0", "is_ca");
		JsonUtils.putNestedValue(json, radioVersion, "rv");
		JsonUtils.putNestedValue(json, kernelVersion, "ker_v");
		JsonUtils.putNestedValue(json, cpuUserUsage(), "cpu_l");
		JsonUtils.putNestedValue(json, gpuVersion, "gpu_v");
		JsonUtils.putNestedValue(json, String.valueOf(bootTimeMillis()), "lot");
		// application
		JsonUtils.putNestedValue(json, appKey, "id");
		JsonUtils.putNestedValue(json, packageName, "pk");
		JsonUtils.putNestedValue(json, versionName, "v");
		JsonUtils.putNestedValue(json, versionCode, "bd");
		JsonUtils.putNestedValue(json, channel, "chl");
		JsonUtils.putNestedValue(json, preinstalledChannel, "mid");
		// A fixed literal string, not read from the build.
		JsonUtils.putNestedValue(json, "1.13.0", "sv");

		JsonUtils.putNestedValue(json, actKey, "act");
		JsonUtils.putNestedValue(json, skKey, "sk");
		JsonUtils.putNestedValue(json, ruid, "ruid");
		// Called only after every field is written, just before the object is returned.
		GalaxyCore.onDeviceInfoCollected();

		return json;
	}

	/**
	 * The JVM os.version property, which on Android holds the kernel version; sent as ker_v.
	 */
	static String osVersion() {
		String ver = System.getProperty("os.version");
		return ver;
	}

	/**
	 * Returns the stored preference if present; otherwise reads wlan0 and stores only a non-empty
	 * result.
	 */
	static String macAddress(Context context) {
		if(isLocalDisabled()) return "";
		String prefMac = PrefUtils.getStringPref(context, "galaxy_pre_key_mac_2", "");
		if (!TextUtils.isEmpty(prefMac)) {
			return prefMac;
		}
		String mac = readWlanMacAddress();
		if (!TextUtils.isEmpty(mac)) {
			PrefUtils.putStringPref(context, "galaxy_pre_key_mac_2", mac);
		}
		return mac;
	}

	/**
	 * Only an interface named wlan0 (any case) is examined. A null hardware address returns "" at
	 * once without checking other interfaces. Each byte is formatted as two upper-case hex digits
	 * plus a colon and the trailing colon is dropped, e.g. bytes 0x0A, 0xFF give "0A:FF".
	 */
	private static String readWlanMacAddress() {
		if(isLocalDisabled()) return "";
		String address = "";
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] mac = ASMPrivacyUtil.getHardwareAddress(intf);
				if (mac == null)
					return address;
				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac)
					buf.append(String.format("%02X:", aMac));
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}

	/**
	 * Needs ACCESS_NETWORK_STATE, else "unknown". Wi-Fi is checked before mobile, so a connected
	 * Wi-Fi wins; a connected mobile network yields its subtype name; anything else, or any
	 * exception, stays "unknown".
	 */
	static String networkType(Context context) {
		String netType = "unknown";
		try {
			if (context.getPackageManager().checkPermission(
					permission.ACCESS_NETWORK_STATE,
					context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				return netType;
			}
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMan == null)
				return netType;
			State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getState();
			if (wifi == State.CONNECTED) {
				netType = "WIFI";
				return netType;
			}
			NetworkInfo netInfo = conMan
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			State s = netInfo.getState();
			if (s == State.CONNECTED) {
				netType = netInfo.getSubtypeName(); // GPRS ...
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netType;
	}

	static int cpuCount() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * Returns the SIM operator name from ASMPrivacyUtil.getSimOperatorName2; the TelephonyManager
	 * serves only as an availability check, and "" results when it is null or a call fails.
	 */
	static String simSerial(Context context) {
		if(isLocalDisabled()) return "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				return ASMPrivacyUtil.getSimOperatorName2();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	static String packageName(Context context) {
		try {
			return context.getPackageName();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	static String radioVersion() {
		return Build.getRadioVersion();
	}

	/**
	 * Draws count characters uniformly from the 62-character AB table using a fresh Random on each
	 * call.
	 */
	private static String randomAlphanumeric(int count) {
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < count; i++) {
			char ch = AB[r.nextInt(AB.length)];
			sb.append(ch);
		}
		return sb.toString();
	}
	private static final char[] AB = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
			.toCharArray();

	/**
	 * Formats as width*height in pixels, e.g. "1080*2340"; "" on failure.
	 */
	static String screenResolution(Context context) {
		try {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			return dm.widthPixels + "" + "*" + dm.heightPixels + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Returns null when GalaxyCore adds no entries to the map.
	 */
	static JSONObject cloudConfigJson() {
		HashMap<String, Object> userInfo = new HashMap<String, Object>();
		GalaxyCore.fillUserInfo(userInfo);
		if (!userInfo.isEmpty()) {
			return new JSONObject(userInfo);
		}
		return null;
	}

	/**
	 * Order: take the cross-process lock, read the preference, fall back to the cache-dir property
	 * file, discard listed placeholder ids, then return "" if a device id already exists, else
	 * generate and write to both stores. The finally block releases the lock even if
	 * createVirtualId throws.
	 */
	static synchronized String virtualId(Context context) {
		try {
			acquireFileLock(context);
			String malleablePath = context.getCacheDir() + File.separator
					+ "netease_vid.prop";
			File malleableFile = new File(malleablePath);
			String id = PrefUtils.getStringPref(
					context, "galaxy_pre_key_virtual_id", "");
			// get it in file
			if (TextUtils.isEmpty(id)) {
				id = SysUtil.readProperty(malleableFile.getAbsolutePath(), "galaxy_pre_key_virtual_id");
			}

			// A placeholder is dropped from preferences here but not from the property file.
			if (!TextUtils.isEmpty(id) && Arrays.asList(placeholderVirtualIds).contains(id)) {
				// placeholder ids are discarded
				id = "";
				PrefUtils.removePref(context, "galaxy_pre_key_virtual_id");
			}

			String devId = PrefUtils.getStringPref(context,
					"galaxy_pre_key_device_id", "");

			if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(devId)) {
				return "";
			} else if (!TextUtils.isEmpty(id)) {
				return id;
			}

			// Allows 400 ms for the OAID before falling back to a random base.
			id = createVirtualId(context, 400);

			PrefUtils.putStringPref(context,
					"galaxy_pre_key_virtual_id", id);
			SysUtil.writeProperty(malleableFile.getAbsolutePath(), "galaxy_pre_key_virtual_id", id);
			return id;
		} finally {
			releaseFileLock(context);
		}
	}

	static String wifiIpAddress(Context context) {
		if(isLocalDisabled()) return "";

		Object val = getCachedValue(KEY_WIFI_IP);
		if (isNonEmptyString(val)) {
			return (String) val;
		} else {
			String ipAddressStr = "";
			try {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager.isWifiEnabled()) {
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					int ipAddress = wifiInfo.getIpAddress();
					ipAddressStr = (ipAddress & 0xFF) + "."
							+ ((ipAddress >> 8) & 0xFF) + "."
							+ ((ipAddress >> 16) & 0xFF) + "."
							+ ((ipAddress >> 24) & 0xFF);
				}
			} catch (Exception e) {
			}

			if (!TextUtils.isEmpty(ipAddressStr)) {
				cacheValue(KEY_WIFI_IP, ipAddressStr);
			}
			return ipAddressStr;
		}
	}

	/**
	 * Reads the BSSID only when a WifiManager and connection info exist; exceptions leave "".
	 */
	public static String wifiBssid(Context context) {
		if(isLocalDisabled()) return "";

		Object val = getCachedValue(KEY_WIFI_BSSID);
		if (isNonEmptyString(val)) {
			return (String) val;
		} else {
			String ret = "";
			try {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);

				if (wifiManager != null
						&& wifiManager.getConnectionInfo() != null) {
					ret = ASMPrivacyUtil.getBssid();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!TextUtils.isEmpty(ret)) {
				cacheValue(KEY_WIFI_BSSID, ret);
			}
			return ret;
		}
	}

    /**
     * Falls back to the Wi-Fi NetworkInfo extra info when the primary SSID is empty or contains
     * "unknown ssid".
     */
    public static String wifiSsid(Context context) {
    	if(isLocalDisabled()) return "";

		Object val = getCachedValue(KEY_WIFI_SSID);
		if (isNonEmptyString(val)) {
			return (String) val;
		} else {
			String ssid = "";
			try {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);

				if (wifiManager.getConnectionInfo() != null) {
					ssid = ASMPrivacyUtil.getSsid();
				}
				if (TextUtils.isEmpty(ssid)
						|| (!TextUtils.isEmpty(ssid) && ssid
								.contains("unknown ssid"))) {
					ConnectivityManager connManager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connManager
							.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (networkInfo != null) {
						ssid = networkInfo.getExtraInfo();
					} else {
						ssid = "";
					}
				}
				// Strips at most one surrounding quote on each side, e.g. "\"Home\"" becomes Home.
				if (!TextUtils.isEmpty(ssid)) {
					if (ssid.startsWith("\"")) {
						ssid = ssid.substring(1, ssid.length());
					}
					if (ssid.endsWith("\"")) {
						ssid = ssid.substring(0, ssid.length() - 1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!TextUtils.isEmpty(ssid)) {
				cacheValue(KEY_WIFI_SSID, ssid);
			}
			return ssid;
		}
    }
    

	/**
	 * Camera feature flags are checked first and the camera count only if neither is declared; any
	 * exception gives false.
	 */
	static boolean hasCamera(Context context) {
		boolean ret = false;
		try {
			PackageManager pm = context.getPackageManager();
			if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
					|| pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
				ret = true;
			} else
				ret = Camera.getNumberOfCameras() > 0;
		} catch (Exception ex) {
		}
		return ret;
	}

	static boolean isLocalDisabled() {
		return GalaxyCore.isLocalDisabled();
	}

	public static boolean isRemoteDisabled() {
		return GalaxyCore.isRemoteDisabled();
	}

	/**
	 * The finally block always closes the file and channel, and closing a FileChannel also drops
	 * any lock it holds. lockHandle is not cleared, but it becomes invalid, so acquireFileLock
	 * opens a new channel next time.
	 */
	private static void releaseFileLock(Context context) {
		try {
			if (lockHandle != null && lockHandle.isValid()) {
				lockHandle.release();
				GalaxyLog.logInfo("VirtualId file lock release successfully. processName=" + SysUtil.getProcessName(context));
			} else {
				GalaxyLog.logInfo("VirtualId file lock is invalid or null. processName=" + SysUtil.getProcessName(context));
			}
		} catch (Throwable t) {
			t.printStackTrace();
			GalaxyLog.logError("VirtualId file lock release exception. processName=" + SysUtil.getProcessName(context));
		} finally {			
			SysUtil.closeQuietly(lockAccessFile);
			SysUtil.closeQuietly(lockChannel);
		}	
	}

	// returns the first output line mentioning user time, or the last line read
	private static String execAndReadUserLine(String[] command) {
		// Stops at the first line starting with "User" or containing "user", or at end of output,
		// where line is null; cpuUserUsage's emptiness check treats that as no result.
		String line = "";
		InputStream inputStream = null;
		BufferedReader reader = null;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(command);
			inputStream = process.getInputStream();
			reader = new BufferedReader(new InputStreamReader(inputStream));
			while (true) {
				try {
					line = reader.readLine();
					if (!TextUtils.isEmpty(line)) {
						if (line.startsWith("User")) {
							break;
						}
						if(line.contains("user")) break;
					}
					if (line == null)
						break;
				}
				catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (process != null) {
				process.destroy();
			}
		}
		return line;
	}

	/**
	 * Returns false without storing when key or value is null.
	 */
	private static boolean cacheValue(String key, Object value) {
		if (key == null || value == null) {
			return false;
		} else {
			valueCache.put(key, value);
			return true;
		}
	}

	/**
	 * Returns early if this process already holds a valid lock. Otherwise it creates the lock file
	 * and its directory as needed, opens it read-write and blocks in lock() until other processes
	 * release it. Two threads of one process calling lock() on the same file get
	 * OverlappingFileLockException instead of waiting, so callers rely on the synchronized
	 * virtualId.
	 */
	private static void acquireFileLock(Context context) {
		try {
			if (lockHandle != null && lockHandle.isValid()) {
				GalaxyLog.logInfo("VirtualIdfile lock is valid. processName=" + SysUtil.getProcessName(context) );
				return ;
			}
			if (lockFile == null) {
				lockFile = new File(context.getCacheDir(), "netease_default_sp.lock");
			}
			if(lockFile.getParentFile() != null && !lockFile.getParentFile().exists()) {
			    lockFile.getParentFile().mkdirs();
			}
			if (!lockFile.exists()) {
				lockFile.createNewFile();
			}			
			lockAccessFile = new RandomAccessFile(lockFile, "rw");
			lockChannel = lockAccessFile.getChannel();

			try {
				GalaxyLog.logInfo("VirtualId Blocking on lock " + lockFile.getPath() + " processName=" + SysUtil.getProcessName(context));
				lockHandle = lockChannel.lock();
			} catch (RuntimeException | Error | IOException e) {
				SysUtil.closeQuietly(lockAccessFile);
				SysUtil.closeQuietly(lockChannel);
				if (lockHandle != null) {
					lockHandle.release();
				}
			}
			GalaxyLog.logInfo(lockFile.getPath() + " locked processName=" + SysUtil.getProcessName(context));
		} catch (Throwable t) {
			SysUtil.closeQuietly(lockAccessFile);
			SysUtil.closeQuietly(lockChannel);
		}
	}

	private static boolean isNonEmptyString(Object value) {
		if (value == null || !(value instanceof String)) {
			return false;
		} else {
			if (TextUtils.isEmpty((String) value)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Removes all three Wi-Fi entries so the next read queries the system again.
	 */
	protected static void clearWifiCache() {
		if (valueCache.containsKey(KEY_WIFI_SSID)) {
			valueCache.remove(KEY_WIFI_SSID);
		}
		if (valueCache.containsKey(KEY_WIFI_BSSID)) {
			valueCache.remove(KEY_WIFI_BSSID);
		}
		if (valueCache.containsKey(KEY_WIFI_IP)) {
			valueCache.remove(KEY_WIFI_IP);
		}
	}

	/**
	 * Uses the OAID when present and not listed in emptyDeviceIds; otherwise builds
	 * time_hash_random, e.g. 5000, hash 42 and "abc12XYZ" give "5000_42_abc12XYZ". The base is
	 * Base64-encoded without line wraps and then URL-encoded, so '+', '/' and '=' become %2B, %2F
	 * and %3D.
	 */
	private static String createVirtualId(Context context, long timeout){
		String oaid = "";
		try {
			oaid = ASMPrivacyUtil.getOaidSyncWithReceiver(OaidManager.getInstance(), context, timeout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String baseId = "";
		if (!TextUtils.isEmpty(oaid) && !Arrays.asList(emptyDeviceIds).contains(oaid)) {
			baseId = oaid;
			GalaxyLog.logInfo("create vId base oaid = " + baseId + " processName= " + SysUtil.getProcessName(context));
		} else {
			long time = System.currentTimeMillis();
			int uid = context.hashCode();
			String tokenString = randomAlphanumeric(8);
			baseId = time + "_" + uid + "_" + tokenString;
			GalaxyLog.logInfo("create vId base random = " + baseId + " processName= " + SysUtil.getProcessName(context));
		}

		String id = URLEncoder.encode(Base64.encodeToString(baseId.getBytes(), Base64.NO_WRAP));

		if (TextUtils.isEmpty(id)) {
			throw new RuntimeException("create virtualId exception");
		}
		return id;
	}

	/**
	 * Returns CipherHelper.encrypt of the input, or "" if encryption throws.
	 */
	static String decodeString(String str) {
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		String ret = "";
		try {
			ret = CipherHelper.encrypt(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// android id, may be empty
	static String androidId(Context context) {
		if(isLocalDisabled()) return "";
		try {
			String pref = PrefUtils.getStringPref(context, "galaxy_pre_key_androidid", "");
			if (!TextUtils.isEmpty(pref)) {
				return pref;
			}
			String ret = ASMPrivacyUtil.getSecureStringSetting(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (!TextUtils.isEmpty(ret)) {
				PrefUtils.putStringPref(context, "galaxy_pre_key_androidid", ret);
			}
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
    }

	// appKey that assigned to Application
	static String appKey(Context context) {
    	String appKey = GalaxyCore.getAppKey();
    	if (TextUtils.isEmpty(appKey)) {
    		appKey = readMetaData(context, "APPKEY");
    		if (TextUtils.isEmpty(appKey)) {
    			appKey = "";
    		}
    	}
    	return appKey;
    }
    
	/**
	 * Null for an empty name or a package the PackageManager cannot find.
	 */
	static PackageInfo getPackageInfo(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	// version name of application self
	static String versionName(Context context) {
		return versionNameOf(context, packageName(context));
	}

    /**
     * Null when the package info is unavailable.
     */
    static String versionNameOf(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? null : info.versionName;
    }

	// version code of application self
	static int versionCode(Context context) {
		return versionCodeOf(context, packageName(context));
	}

    /**
     * 0 when the package info is unavailable.
     */
    static int versionCodeOf(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

	/**
	 * Returns the meta-data string, which can be null when the key is absent; exceptions give "".
	 */
	private static String readMetaData(Context context, String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		String code = "";
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				return appInfo.metaData.getString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	static int batteryLevel(Context context) {
		// BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
		return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
	}

	static String cpuInfoSummary() {
		// Joins hardware, core count and cpu0 frequency with a trailing bar, e.g. " X", 8 and
		// "1804800" give " X|8|1804800|"; the hardware part keeps its leading space.
		return cpuHardware() + "|" + cpuCount() + "|" + cpuFrequency() + "|";
	}

	/**
	 * Handles two top formats. With commas, the first field must start with "User" and split into
	 * exactly two tokens, e.g. "User 12%, System 5%" gives "12%". Without commas, the first token
	 * ending in "user" with a prefix is cut, e.g. "400%cpu 25%user" gives "25%".
	 */
	static String cpuUserUsage() {
		try {
			String line = execAndReadUserLine(topCommand);
			if (!TextUtils.isEmpty(line)) {
				if (line.contains(",")) {
					String[] array = line.split(",");
					if (array != null && array.length > 0) {
						line = array[0];
						if (line.startsWith("User")) {
							array = line.split("\\s+");
							if (array != null && array.length == 2) {
								return array[1];
							}
						}
					}
				} else {
					String[] array = line.split("\\s+");
					if (array != null && array.length > 0) {
						for (String tmp : array) {
							if (!TextUtils.isEmpty(tmp) && tmp.endsWith("user") && tmp.indexOf("user") > 0) {
								return tmp.substring(0, tmp.indexOf("user"));
							}
						}
					}
				}
			}
		} catch (Exception ignored) {

		}
		return "";
	}

	/**
	 * Appends a comma after every ABI, the last included, e.g. "arm64-v8a,armeabi-v7a,".
	 */
	static String supportedAbis() {
		try {
			String[] abis = Build.SUPPORTED_ABIS;
            StringBuilder sb = new StringBuilder();
            for (String abi : abis) {
                sb.append(abi).append(',');
            }
			return sb.toString();
		} catch (Exception ignore) {
		}
		return "";
	}

	/**
	 * GalaxyCore's channel first, then the Channel meta-data, then "".
	 */
	static String channel(Context context) {
		String channel = GalaxyCore.getChannel();
    	if (TextUtils.isEmpty(channel)) {
    		channel = readMetaData(context, "Channel");
    		if (TextUtils.isEmpty(channel)) {
    			channel = "";
    		}
    	}
    	return channel;
	}

	/**
	 * GalaxyCore's preinstalled channel first, then the Channel_preinstalled meta-data, then the
	 * regular channel.
	 */
	static String preinstalledChannel(Context context) {
		String channel = GalaxyCore.getChannelPreinstalled();
		if (TextUtils.isEmpty(channel)) {
			channel = readMetaData(context, "Channel_preinstalled");
			if (TextUtils.isEmpty(channel)) {
				channel = channel(context);
			}
		}
		return channel;
	}

	/**
	 * Null for an empty key or one with no cached value.
	 */
	private static Object getCachedValue(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		} else {
			Object value = null;
			if (valueCache.containsKey(key)) {
				value = valueCache.get(key);
			}
			return value;
		}
	}

	/**
	 * Only lines splitting into exactly two parts on ':' are checked, so values containing a colon
	 * are skipped; the value after the colon is returned untrimmed.
	 */
	static String cpuHardware() {
        BufferedReader reader = null;
        try {
            File cpuInfoFile = new File("/proc/cpuinfo");
            if (cpuInfoFile.exists()) {
            	reader = new BufferedReader(new FileReader(cpuInfoFile));
            	for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            		String[] data = line.split(":");
	                if (data != null) {
	                    if (data.length == 2) {
	                    	if (TextUtils.equals("Hardware",data[0].trim())) {
	                    		return data[1];
	                    	}
	                    }
	                }
	            }
            }
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
        	try {
        		if (reader != null) {
        			reader.close();
        		}
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
        } 
        return "";
	}

	/**
	 * Returns the first line of cpu0's scaling_cur_freq, which sysfs reports in kHz, trimmed.
	 */
	static String cpuFrequency() {
		BufferedReader reader = null;
        try {
        	FileReader fileReader = new FileReader(
                        "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
	        reader = new BufferedReader(fileReader);
	        return reader.readLine().trim();
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        } finally {
        	try {
        		if (reader != null) {
        			reader.close();
        		}
        	} catch (IOException e) {
            	e.printStackTrace();
            }
        }
        return "";
	}

	/**
	 * Default locale country, e.g. "US"; "" on failure.
	 */
	static String countryCode() {
		String code = "";
		try {
			code = Locale.getDefault().getCountry();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Default locale language, e.g. "en".
	 */
	static String languageCode() {
		String language = "";
		try {
			language = Locale.getDefault().getLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return language;
	}

	// time zone with location name, eg: [China Standard Time]
	static String timeZoneName() {
		String zone = "";
		try {
			zone = TimeZone.getDefault().getDisplayName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zone;
	}

	/**
	 * Tries the system device_name setting, then the global one, then Build.MODEL; an exception
	 * returns whatever name was set so far.
	 */
	static String deviceName(Context context) {
		String name = "";
		try {
			name = ASMPrivacyUtil.getSystemStringSetting(context.getContentResolver(), "device_name");
			if (TextUtils.isEmpty(name)) {
				name = ASMPrivacyUtil.getGlobalStringSetting(context.getContentResolver(), "device_name");
			}
			if (TextUtils.isEmpty(name)) {
				name = Build.MODEL;
			}
		} catch (Exception e) {
		}
		return name;
	}

	// device id, created once and kept in preferences
	static String deviceId(Context context) {
		// A stored id is returned even when local collection is disabled, since this check runs
		// first.
		String ret = PrefUtils.getStringPref(context, "galaxy_pre_key_device_id", "");
		if (!TextUtils.isEmpty(ret)) {
			return ret;
		}
		if (isLocalDisabled()) {
			return "";
		}

		String aId = androidId(context);
		String oaid = "";
		try {
			oaid = ASMPrivacyUtil.getOaidSyncWithReceiver(OaidManager.getInstance(), context, 300);
		} catch (Exception e) {
		}
		// Random base when there is neither an Android id nor a usable OAID. Otherwise Android id,
		// the first 12 OAID characters (used as read, even empty), brand and model, e.g. "abc",
		// "1234567890abcdef" give "abc_1234567890ab_Brand_Model". Either way it is Base64- and
		// URL-encoded as in createVirtualId.
		if (TextUtils.isEmpty(aId) && (TextUtils.isEmpty(oaid) ||
				Arrays.asList(emptyDeviceIds).contains(oaid))) {
			long time = System.currentTimeMillis();
			int uid = context.hashCode();
			String tokenString = randomAlphanumeric(8);
			ret = URLEncoder.encode(Base64.encodeToString((time + "_" + uid + "_" + tokenString + "_" +
					Build.BRAND + "_" + Build.MODEL).getBytes(), Base64.NO_WRAP));
		} else {
			ret = URLEncoder.encode(Base64.encodeToString((aId + "_" +
					oaid.substring(0, Math.min(12, oaid.length())) + "_" + Build.BRAND + "_" +
					Build.MODEL).getBytes(), Base64.NO_WRAP));
		}
		if (!TextUtils.isEmpty(ret)) {
			PrefUtils.putStringPref(context, "galaxy_pre_key_device_id", ret);
		}
		return ret;
	}
}
