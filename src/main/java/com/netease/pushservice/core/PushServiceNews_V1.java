/*
 * Runs an Android background service that keeps one MQTT connection to a push server, relays the
 * server's messages to apps as permission-guarded broadcasts, and accepts register, bind,
 * cancel-bind and report requests from bound clients through a binder stub. Control is largely
 * intent-driven: one-shot alarms restart the service with a marker extra (heartbeat, heartbeat
 * timeout, reconnect) that prepareStart dispatches on, while connectionLost and publishArrived
 * arrive as callbacks from the MQTT client. Per-domain state lives in the static serviceMap
 * (connection and registration status) and in reconnectMap (users, signatures and the latest
 * broadcast and attachment timestamps). When a connect succeeds and reconnectMap exists, it is
 * serialized and published as a reconnect2 message. Most network work runs on the shared executor
 * from Utils, and start and send are synchronized on the service instance.
 */
package com.netease.pushservice.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.ibm.mqtt.IMqttClient;
import com.ibm.mqtt.MqttClient;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttNotConnectedException;
import com.ibm.mqtt.MqttPersistenceException;
import com.ibm.mqtt.MqttSimpleCallback;
import com.netease.pushservice.utils.FileUtil;
import com.netease.pushservice.utils.LogUtil;
import com.netease.pushservice.utils.Utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MqttSimpleCallback so the client registered in init delivers connectionLost and
 * publishArrived straight to this service.
 */
public class PushServiceNews_V1 extends Service implements MqttSimpleCallback{
	
	private static final String LOGTAG = LogUtil.makeLogTag(PushServiceNews_V1.class);
	/**
	 * Status values kept per domain in serviceMap; register relies on their numeric order, since
	 * it sends only for values 1 and 2.
	 */
	private static final int CONNECTED = 1;
	private static final int DISCONNECTED = 0;
	private static final int REGISTER_FAILED = 2;
	private static final int REGISTERED = 3;
	/**
	 * Intent extra keys read by prepareStart; HAS_SERVICE makes a not-yet-started instance shut
	 * itself down, and UNINSTALL carries a domain to forget.
	 */
	private static final String HAS_SERVICE = "pomelo_has_service";
	private static final String UNINSTALL = "pomelo_uninstall";
	private static final String UNINSTALL_PATH = "uninstall.dat";
	private static final String ACK_DOMAIN = "pomelo_ack_domain";
	private static final String ACK_MESSAGE = "pomelo_ack_message";
	private static final String RECONNECT_DOMAIN = "pomelo_reconnect_domain";
	private static final String RECONNECT_MESSAGE_G3 = "pomelo_reconnect_message";
	/**
	 * Extra names placed on alarm and control intents; each one selects a branch in prepareStart.
	 */
	private static final String CANCEL_BIND_G3 = "com.netease.pomelo.cancle_bind_G4";
	private static final String HEART_BEAT_G3 = "com.netease.pomelo.heartbeat_G4";
	private static final String HEART_BEAT_TIMEOUT_G3 = "com.netease.pomelo.heartbeat.timeout_G4";
	private static final String RECONNECT_G3 = "com.netease.pomelo.reconnect_G4";
	/**
	 * Action base broadcast with the "_S4" postfix when a connect succeeds but no reconnect data
	 * is held yet.
	 */
	private static final String RECONNECT = "com.netease.pomelo.pushservice.reconnect";
	private static final String LOCAL_IP_PATH = "local_ip.dat";
	/**
	 * Permission passed to every sendBroadcast call, so only receivers holding it get push data or
	 * status.
	 */
	private static final String PERMISSION_NETEASE_POMELO_PUSH_NEWS = "com.android.permission.SEND_NETEASE_POMELO_PUSH_SERVICE_NEWS";
	/**
	 * Default broker port, also embedded in the verify payload built by tryToConnect.
	 */
	private static final int PUSH_PORT = 6005;
	/**
	 * Separate request codes keep the three alarm PendingIntents distinct, because extras alone do
	 * not make PendingIntents different; without them setting one alarm would replace another.
	 */
	private static final int HEART_BEAT_REQUEST_CODE = 0;
	private static final int HEART_BEAT_TIMEOUT_REQUEST_CODE = 1;
	private static final int RECONNECT_REQUEST_CODE = 2;
	/**
	 * Static, so the statuses outlive a re-run of onCreate; doConnectionLostWork clears it,
	 * forcing every domain to register again after a lost connection.
	 */
	private static Hashtable<String, Integer> serviceMap = new Hashtable<String, Integer>();
	/**
	 * Guards against scheduling a second reconnect while one is pending; set before tryToReconnect
	 * or a network-triggered connect, cleared by a successful tryToConnect and by
	 * doConnectionLostWork.
	 */
	private boolean isReconnected;
	/**
	 * Static heartbeat period in milliseconds: starts at 60000, doubled by sendHeartBeat up to
	 * 600000, reset by doConnectionLostWork and overridden per network type by the network
	 * receiver.
	 */
	private static long heart_beat_interval = 1000 * 60;
	/**
	 * Counts pings since the interval was last doubled.
	 */
	private int heartbeat_times;
	private long lastReceivedBroadcastTime;
	private long lastReceivedAttachmentTime;
	private long lastReceivedSpecifyTime;
	/**
	 * Held only around publishes, connects and disconnects so the CPU stays up for that network
	 * work.
	 */
	private PowerManager.WakeLock wakeLock = null;
	private IMqttClient client;
	/**
	 * Reconnect attempts since the last successful connect; raised by each reconnect alarm and
	 * used by tryToReconnect to lengthen the wait.
	 */
	private int retry;
	private int waitTime;
	private SharedPreferences sharedPrefs;
	private SharedPreferences defaultSharedPrefs;
	private String host;
	private int port;
	private String sdkVersion;
	private String sdkKey;
	private String clientId;
	private String uuid;
	/**
	 * Domains read from the uninstall file on connect; set back to null once their uninstall
	 * message is published.
	 */
	private Set<String> uninstallSet;
	/**
	 * Read from default preferences with true as default; when false, tryToConnect returns without
	 * connecting.
	 */
	private boolean autoPost;
	/**
	 * Marks that prepareStart has run, so onCreate on old platforms does not run it twice.
	 */
	private boolean isPrepared;
	/**
	 * Major platform version parsed in onCreate; below 4, onStart and onStartCommand ignore
	 * intents without a known extra.
	 */
	private int android_version;
	/**
	 * Duplicate filter for received messages, trimmed to roughly the last 100 entries by
	 * addReceivedMessageToStore.
	 */
	private ConcurrentLinkedQueue<Message> messageQueue = new ConcurrentLinkedQueue<Message>();
	private NetworkConnectionIntentReceiver netReceiver;
	/**
	 * Null until the first setReconnectData or transformDataToReconnectMap call; tryToConnect uses
	 * null to choose between asking listeners for data and publishing what is held.
	 */
	private Map<String, ReconnectData> reconnectMap = null;
	/**
	 * Monitor for every method that builds or reads reconnectMap.
	 */
	private final Object reconnectLock = new Object();
	/**
	 * Server addresses loaded from local_ip.dat or fetched by HttpGetResult; checkDomain compares
	 * resolved host addresses against them.
	 */
	private String[] storeIPs;
	/**
	 * Set once a plain start has scheduled connect; later plain starts do nothing until
	 * disconnectFromBroker clears it.
	 */
	private boolean isStarted;
	private boolean isStopped;
	
	/**
	 * Binder handed out by onBind; its methods run on binder threads, so the shared maps are
	 * touched from there as well as from the executor.
	 */
	private IMessageService.Stub mBinder = new IMessageService.Stub() {

		@Override
		public void register(final String appKey, final String domain, final String channel,
				final String appVersion, Map hybrid) throws RemoteException {
			LogUtil.d(LOGTAG, "register()...");
			// getStatus also records the domain in serviceMap, so even a rejected call leaves an
			// entry.
			Integer status = getStatus(domain);
			// Sends for CONNECTED or REGISTER_FAILED only, so a failed registration can be retried
			// while a REGISTERED domain is skipped.
			if (status >= CONNECTED && status <= REGISTER_FAILED) {
				final String data = Utils.transformJSONData(MessageType.register,
						hybrid, null, uuid, Build.MODEL, Build.VERSION.RELEASE,
						sdkVersion, appVersion, channel, appKey);
				// Publishing runs on the executor so the binder call returns without waiting on
				// the network.
				Utils.getExecutorService().execute(new Runnable() {

					@Override
					public void run() {
						send(MessageType.register, domain, data);
					}
				});
				LogUtil.i(LOGTAG, "send register message, domain is " + domain + " data is : " + data);
			} else if (status == DISCONNECTED) {
				LogUtil.i(LOGTAG, "service is not connected.");
			} else {
				LogUtil.i(LOGTAG, domain + " has registered before.");
			}
			
		}

		@Override
		public boolean isRegistered(final String domain)
				throws RemoteException {
			LogUtil.d(LOGTAG, "isRegistered()...");
			// Reads serviceMap directly rather than through getStatus, so checking a domain never
			// adds it.
			Integer status = serviceMap.get(domain);
			if (status != null && status == REGISTERED) {
				LogUtil.i(LOGTAG, domain + " is registered before.");
				return true;
			} else {
				LogUtil.i(LOGTAG, domain + " is not registered before.");
				return false;
			}
			
		}
		
		@SuppressWarnings("rawtypes")
		@Override
		public void bindAccount(String token, String userName, String domain,
				String appKey, String channel, String signature,
				String timestamp, String expireTime, boolean cycle,
				Map hybrid) throws RemoteException {

			LogUtil.d(LOGTAG, "bindAccount()...");
			Integer status = getStatus(domain);

			if (status == DISCONNECTED) {
				LogUtil.i(LOGTAG, "service is not connected.");
			} else {
				
				// Login type defaults to "0" and otherwise reuses the value stored for this user,
				// which ackMessage sets to the timestamp of the user's last specify message, for
				// example "1500".
				String loginType = "0";
				Map<String, String> users;
				if (reconnectMap != null && reconnectMap.containsKey(domain)) {
					ReconnectData data = reconnectMap.get(domain);
					users = data.getUsers();
					if (users != null) {
						if (users.containsKey(userName)) {
							loginType = users.get(userName);
						}
					}
				}
				// Stores the user and signature before sending, so the next reconnect2 message
				// includes this account even if this publish fails.
				setReconnectData(domain, MessageType.bind, userName, signature);
				// A registered domain only needs reg_bind; otherwise the bind message also carries
				// device and SDK details so the server can register and bind together.
				if (isRegistered(domain)) {
					LogUtil.i(LOGTAG, domain + " is registered and is binding account: " + userName);
					String data = Utils.transformJSONData(MessageType.reg_bind, hybrid, null, cycle ? "yes" : "no", userName, uuid, loginType, token, signature, appKey, timestamp, expireTime);
					// Unlike register, this publish runs synchronously on the binder thread.
					send(MessageType.reg_bind, domain, data);
					LogUtil.i(LOGTAG, "send a reg_bind message" + " and domain is " + domain + " account is " + userName);
				} else {
					LogUtil.i(LOGTAG, domain + " is unregister and is binding account: " + userName);
					String data = Utils.transformJSONData(MessageType.bind, hybrid, null, uuid, Build.MODEL, Build.VERSION.RELEASE, sdkVersion, channel, appKey, token, userName, loginType, signature, timestamp, expireTime);
					send(MessageType.bind, domain, data);
					LogUtil.i(LOGTAG, "send a bind message" + " and domain is " + domain + " account is " + userName);
				}
			}
		}

		@Override
		public void cancelBind(final String token, final String domain,
				final String userName) throws RemoteException {
			LogUtil.d(LOGTAG, "cancelBind()...");
			Integer status = getStatus(domain);
			if (status == DISCONNECTED) {
				LogUtil.i(LOGTAG, "service is not connected.");
			} else {
				// Nothing is removed locally here; the user leaves reconnectMap only when a
				// cancel_bindack with code 200 arrives.
				String data = Utils.transformJSONData(MessageType.cancel_bind, null, null, userName, token, uuid);
				send(MessageType.cancel_bind, domain, data.toString());
				LogUtil.i(LOGTAG, "send a cancel_bind message" + " and domain is " + domain + " account is " + userName);
			}
		}

		@Override
		public void sendMessage(final String pkgName, String receiverCls,
				Map hybrid) throws RemoteException {
			// Only logs; no message is built or sent.
			LogUtil.e(LOGTAG, "sendMessage()...");
		}

		@Override
		public void reportInfo(String tagName, String domain, Map hybrid)
				throws RemoteException {
			LogUtil.d(LOGTAG, "reportInfo()...");
			Integer status = getStatus(domain);
			if (status == DISCONNECTED) {
				LogUtil.i(LOGTAG, "service is not connected.");
			} else {
				// The tag name and domain both go into the payload; any status other than
				// DISCONNECTED allows sending.
				String data = Utils.transformJSONData(MessageType.reportInfo, hybrid, null, tagName, domain, uuid);
				send(MessageType.reportInfo, domain, data.toString());
				LogUtil.i(LOGTAG, "send an report information message" + " and domain is " + domain);
			}
		}

		@Override
		public boolean isConnected() throws RemoteException {
			LogUtil.d(LOGTAG, "isConnected()...");
			return (client != null && client.isConnected());
		}
	};

	@Override
	public void onCreate() {
		
		// Host, port, SDK version and key come from private preferences, with built-in defaults
		// when unset.
		defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		autoPost = defaultSharedPrefs.getBoolean("autopost", true);
		sharedPrefs = getSharedPreferences("NetEasePushService", MODE_PRIVATE);
		host = sharedPrefs.getString("NETEASE_POMELO_HOST", "push.service.example");
		port = sharedPrefs.getInt("NETEASE_POMELO_PORT", PUSH_PORT);
		sdkVersion = sharedPrefs.getString("NETEASE_SDK_VERSION", "0.1.0");
		sdkKey = sharedPrefs.getString("NETEASE_SDK_KEY", "error");
		// Must run before the host lookup, because HttpGetResult compares the resolved host
		// against storeIPs.
		saveLocalIP();
		generateClientId();
		uuid = Utils.generateUUID(this);
		
		// Only the default host triggers the lookup; this waits up to 3 seconds on the calling
		// thread, and on timeout or failure host keeps its previous value.
		if (host.equals("push.service.example")) {
			HttpGetResult getResult = new HttpGetResult();
			FutureTask<String> future = new FutureTask<String>(getResult);
			Utils.getExecutorService().execute(future);
			try {
				host = future.get(3000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				LogUtil.e(LOGTAG, "Http get request thread failed --> iterrupted exception", e);
			} catch (ExecutionException e) {
				LogUtil.e(LOGTAG, "Http get request thread failed --> excution exception", e);
			} catch (TimeoutException e) {
				LogUtil.e(LOGTAG, "Http get request thread failed --> timeout exception", e);
			}
		}

		// The client is created even when the lookup failed; a null client later makes start tear
		// the service down.
		init(host, port);
		// major version taken from the release string before the first dot
		try {
			// Takes the text before the first dot of the release string, so "4.4.2" gives 4 and
			// "2.3.6" gives 2; any parse failure falls back to 4.
			android_version = Integer.parseInt(Build.VERSION.RELEASE
					.split("\\.")[0]);
		} catch (Exception e) {
			android_version = 4;
		}
		
		// On platforms below 4 the service starts at once from onCreate with a synthetic intent.
		if ((android_version < 4) && !isPrepared) {
			prepareStart(null, 1);
		}
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		LogUtil.d(LOGTAG, "onStart()...");
		// On old platforms only intents carrying one of the known extras reach prepareStart,
		// because onCreate has already done the plain start.
		if (android_version < 4) {
			if (intent == null) {
				return;
			}
			if (intent.hasExtra(UNINSTALL)
					|| intent.hasExtra(ACK_MESSAGE)
					|| intent.hasExtra(RECONNECT_MESSAGE_G3)
					|| intent.hasExtra(CANCEL_BIND_G3)
					|| intent.hasExtra(HEART_BEAT_G3)
					|| intent.hasExtra(HEART_BEAT_TIMEOUT_G3)
					|| intent.hasExtra(RECONNECT_G3)) {
				// handled by prepareStart below
			} else {
				return;
			}
		}
		prepareStart(intent, startId);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		LogUtil.d(LOGTAG, "onStartCommand()...");
		if (android_version < 4) {
			if (intent == null) {
				return START_STICKY;
			}
			if (intent.hasExtra(UNINSTALL)
					|| intent.hasExtra(ACK_MESSAGE)
					|| intent.hasExtra(RECONNECT_MESSAGE_G3)
					|| intent.hasExtra(CANCEL_BIND_G3)
					|| intent.hasExtra(HEART_BEAT_G3)
					|| intent.hasExtra(HEART_BEAT_TIMEOUT_G3)
					|| intent.hasExtra(RECONNECT_G3)) {
				// handled by prepareStart below
			} else {
				return START_STICKY;
			}
		}
		prepareStart(intent, startId);
		return START_STICKY;
	}

	private void prepareStart(Intent intent, int startId)
	{  
		LogUtil.d(LOGTAG, "prepareStart()...");
		isPrepared = true;
		if (intent == null) {
			// A null intent becomes a plain explicit intent with no extras, which ends in the
			// final else branch that connects.
			intent = getIntent(this);
		}
		if (intent.hasExtra("logLevel")) {
			int logLevel = intent.getIntExtra("logLevel",
					Log.DEBUG);
			LogUtil.setLevel(logLevel);
		}
		// A service that is already running ignores this extra; only a fresh instance stops.
		if (intent.hasExtra(HAS_SERVICE) && !isStarted) {
			LogUtil.d(LOGTAG, "device has another larger version service, no need this service");
			// onDestroy disconnects, resets state and ends the process.
			onDestroy();
			stopSelf();
			return;
		}
		// Checked on its own rather than in the else-if chain, so an uninstall extra is handled
		// along with any branch below; the domain is written to the file so it is sent on the next
		// connect.
		if (intent.hasExtra(UNINSTALL)) {
			LogUtil.d(LOGTAG, "receive uninstall message");
			String domain = intent.getStringExtra(UNINSTALL);
			setReconnectData(domain, MessageType.uninstall, null, null);
			FileUtil.writeValue(UNINSTALL_PATH, domain);
		}
		// The remaining branches form one chain, so only the first matching extra is acted on per
		// intent.
		if (intent.hasExtra(ACK_DOMAIN) && intent.hasExtra(ACK_MESSAGE)) {
			LogUtil.d(LOGTAG, "receive ack message extra");
			ackMessage(intent.getStringExtra(ACK_DOMAIN), intent.getStringExtra(ACK_MESSAGE));
		} else if (intent.hasExtra(RECONNECT_MESSAGE_G3) && intent.hasExtra(RECONNECT_DOMAIN)) {
			LogUtil.d(LOGTAG, "receive reconnect message");
			// The received reconnect data is merged into reconnectMap before the same string is
			// published back as reconnect2.
			transformDataToReconnectMap(intent.getStringExtra(RECONNECT_DOMAIN), intent.getStringExtra(RECONNECT_MESSAGE_G3));
			final String reconnectInfo = intent.getStringExtra(RECONNECT_MESSAGE_G3);
			Utils.getExecutorService().execute(new Runnable() {
				
				@Override
				public void run() {
					send(MessageType.reconnect2, null, reconnectInfo);
				}
			});
		} else if (intent.hasExtra(CANCEL_BIND_G3)) {
			LogUtil.d(LOGTAG, "receive cancel bind message");
			String results = intent.getStringExtra(CANCEL_BIND_G3);
			// Expects "domain:user", for example "d1:u1", giving domain "d1" and user "u1" whose
			// stored signature is set to an empty string through the bind case.
			if (!results.contains(":")){
				return;
			}
			setReconnectData(results.split(":")[0], MessageType.bind, results.split(":")[1], "");
		} else if (intent.hasExtra(HEART_BEAT_G3)) {
			LogUtil.d(LOGTAG, "Heartbeat receiver is running...");
			Utils.getExecutorService().execute(new Runnable() {
				
				@Override
				public void run() {
					sendHeartBeat();
				}
			});
		} else if (intent.hasExtra(HEART_BEAT_TIMEOUT_G3)) {
			// No pong arrived within the 20-second timeout set by sendHeartBeat, so the connection
			// is treated as lost and a reconnect is scheduled once.
			LogUtil.d(LOGTAG, "Heartbeat timeout task is running...");
			Utils.getExecutorService().execute(new Runnable() {
				
				@Override
				public void run() {
					doConnectionLostWork();
				}
			});
			if (!isReconnected) {
				LogUtil.d(LOGTAG, "heart beat is timeout and try to reconnect");
				isReconnected = true;
				tryToReconnect();
			}
		} else if (intent.hasExtra(RECONNECT_G3)) {
			LogUtil.d(LOGTAG, "Reconnect time receiver is running...");
			// Incremented before connecting so each failed attempt lengthens the next wait;
			// tryToConnect sets it back to 0 on success.
			retry++;
			if (!isConnected()) {
				Utils.getExecutorService().execute(new Runnable() {
					
					@Override
					public void run() {
						LogUtil.i(LOGTAG, "try to connect.");
						tryToConnect();
					}
				});
			}
		} else {
			// Plain start without a control extra.
			if (isStopped) {
				onCreate();
				connect(intent, startId);
			} else {
				if (!isStarted) {
					// When Utils.getServiceVersion reports more than 1, this instance does not
					// connect.
					if (Utils.getServiceVersion(this) > 1) {
						return;
					}
					connect(intent, startId);
					// Set right after scheduling the connect, so repeated plain starts do not open
					// another connection.
					isStarted = true;
				}
			}
		}
		
	}
	
	/**
	 * Returns the stored status, recording an unknown domain first: unknown while connected stores
	 * and returns 1, unknown while disconnected stores 0, and a stored 0 is promoted to 1 once
	 * connected. Stored 1, 2 or 3 is not lowered here; doConnectionLostWork clears the map
	 * instead.
	 */
	private Integer getStatus(String domain) {
		LogUtil.d(LOGTAG, "getStatus()...");
		Integer status = DISCONNECTED;
		if (serviceMap.containsKey(domain)) {
			status = serviceMap.get(domain);
			if ((status == DISCONNECTED) && isConnected()) {
				status = CONNECTED;
				serviceMap.put(domain, CONNECTED);
			}
		} else {
			if (isConnected()) {
				status = CONNECTED;
			}
			serviceMap.put(domain, status);
		}
		return status;
	}
	
	/**
	 * Explicit intent for this service, used as the default when the system restarts it with no
	 * intent.
	 */
	public static Intent getIntent(Context context) {
		LogUtil.d(LOGTAG, "getIntent()...");
		Intent intent = new Intent(context, PushServiceNews_V1.class);
		return intent;
	}

	@Override
	public void connectionLost() throws Exception {
		// Callback from the MQTT client when its connection drops.
		LogUtil.d(LOGTAG, "connectionLost()...");
		// Without a network the service only reports code 500 and waits; the network receiver
		// starts the next connect when connectivity returns.
		if (!isNetworkOpened()) {
			LogUtil.i(LOGTAG, "network is not available now, service will wait.");
			broadcastSystemInfo(MessageType.service_disconnect, 500);
			return;
		}
		// Only a client that really reports disconnected is reset, reported with code 510 and
		// given one reconnect alarm.
		if (!isConnected()) {
			doConnectionLostWork();
			broadcastSystemInfo(MessageType.service_disconnect, 510);
			if (!isReconnected) {
				LogUtil.d(LOGTAG, "connection is lost and try to reconnect");
				isReconnected = true;
				tryToReconnect();
			}
		}
	}

	@Override
	public void publishArrived(String topicName, byte[] payload, int qos,
			boolean retained) {
		LogUtil.d(LOGTAG, "publishArrived()...");
		// Payload decoded with the platform default charset.
		String message =  new String(payload);
		LogUtil.d(LOGTAG, "topic : " + topicName + " message: " + message);
		
		// Topics are either a bare message type, used for system replies, or "domain/type" for
		// domain traffic.
		if (!topicName.contains("/")) {
			MessageType type = MessageType.valueOf(topicName);
			switch (type) {
				case uninstallack:
					LogUtil.d(LOGTAG, "it is a uninstallack message.");
					FileUtil.deleteFile(UNINSTALL_PATH);
					break;
				case pong:
					LogUtil.d(LOGTAG, "it is a heartbeat ack message");
					// Cancelling the timeout alarm completes the ping round trip started by
					// sendHeartBeat.
					cancelAlarm(HEART_BEAT_TIMEOUT_G3, HEART_BEAT_TIMEOUT_REQUEST_CODE);
					break;
				default:
					break;
			}
		} else {
			String[] msg = topicName.split("/");
			// Exactly two segments are required, so "d1/specify" is handled and "d1/specify/x" is
			// logged and dropped.
			if (msg.length == 2) {
				String domain = msg[0];
				String messageType = msg[1];
				LogUtil.d(LOGTAG, "domain: " + domain + " type: " + messageType);
				
				MessageType type = MessageType.valueOf(messageType);
				if ((type == MessageType.cancel_bindack) || (type == MessageType.registerack) || (type == MessageType.bindack) || (type == MessageType.reportInfoack)) {
					LogUtil.d(LOGTAG, "it is a " + type + " message.");
				} else {
					LogUtil.d(LOGTAG, "it is a " + type + " message.");
				}
				JSONArray syArray;
				switch (type) {
				case cancel_bindack:
				case registerack:
					// Success means a JSON body whose "code" field is 200; registerack then marks
					// the domain REGISTERED, or REGISTER_FAILED otherwise.
					if (isSuccess(message, 200)) {
						if (type == MessageType.registerack) {
							serviceMap.put(domain, REGISTERED);
						} else if (type == MessageType.cancel_bindack) {
							String userName = extractUser(message);
							setReconnectData(domain, MessageType.cancel_bindack, userName, null);
							broadcastServiceMessage(domain, MessageType.cancel_bindack.toString(), domain + ":" + userName, "_S4");
						}
						
					} else {
						if (type == MessageType.registerack) {
							serviceMap.put(domain, REGISTER_FAILED);
						}
					}
				// Both ack cases above continue into this one, so every ack type, successful or
				// not, is forwarded to the domain's "/sys" listeners.
				case bindack:
				case reportInfoack:
					broadcastReceivedMessage(type, domain, topicName, message);
					break;
				case specify:
					// Specify messages are checked against the duplicate queue but not added to it
					// here; ackMessage adds them under the same topic key.
					syArray = addReceivedMessageToStore(topicName, message, true);
					// An empty array means every message in the payload was a duplicate or
					// unparsable, so nothing is broadcast.
					if (syArray.length() != 0) {
						broadcastReceivedMessage(MessageType.specify, domain, topicName, syArray.toString());
					}
					break;
				case attachment:
					syArray = addReceivedMessageToStore(topicName, message, false);
					if (syArray.length() != 0) {
						broadcastReceivedMessage(MessageType.attachment, domain, topicName, syArray.toString());
					}
					break;
				case broadcast:
					syArray = addReceivedMessageToStore(topicName, message, false);
					if (syArray.length() != 0) {
						broadcastReceivedMessage(MessageType.broadcast, domain, topicName, syArray.toString());
					}
					break;
				default:
					LogUtil.i(LOGTAG, "the message is error format.");
					break;
				}
			} else {
				LogUtil.i(LOGTAG, "message arrived is missing information.");
			}
			
		}
	}
	
	/**
	 * Returns true only when the message parses as JSON and its "code" equals the given value;
	 * {"code":200} with 200 gives true, while invalid JSON or a missing field gives false.
	 */
	private boolean isSuccess(String message, int code) {
		LogUtil.d(LOGTAG, "isSuccess()...");
		int result = 0;
		try {
			JSONObject regAckMsg = new JSONObject(message);
			result = regAckMsg.getInt("code");		
		} catch (JSONException e) {
			result = 0;
			LogUtil.d(LOGTAG, "get message code failed --> JSON exception", e);
		}
		return (result == code) ? true : false;
	}
	
	/**
	 * Returns the "user" field, or null when the message is not JSON or lacks it.
	 */
	private String extractUser(String message) {
		LogUtil.d(LOGTAG, "extractUser()...");
		String userName = null;
		try {
			JSONObject regAckMsg = new JSONObject(message);
			userName = regAckMsg.getString("user");
		} catch (JSONException e) {
			LogUtil.d(LOGTAG, "get message user failed --> JSON exception", e);
		}
		
		return userName;
	}
	
	/**
	 * Creates the MQTT client for the given host and port.
	 * Uri format: "tcp://host@port";
	 */
	private void init(String host, int port) {
		String URI = "tcp://" + host + "@" + port;
		try {
			client = MqttClient.createMqttClient(URI, null);
			client.registerSimpleHandler(this);
		} catch (MqttException e) {
			// A null client makes start, tryToConnect, send and sendHeartBeat tear the service
			// down later.
			client = null;
			LogUtil.e(LOGTAG, "create client failed --> mqtt exception", e);
		}
	}

	private void connect(final Intent intent, final int startId) {
		LogUtil.d(LOGTAG, "connect()...");
		LogUtil.d(LOGTAG, "client is connect to host: " + host + ", port: " + port);
		
		// Runs start on the executor so the blocking connect stays off the main thread.
		Utils.getExecutorService().execute(new Runnable() {
			
			@Override
			public void run() {
				LogUtil.i(LOGTAG, "start to connect the server.");
				start(intent, startId);
			}
		});
	}

	/**
	 * Synchronized with send so a connect and a publish never overlap on this instance.
	 */
	synchronized void start(Intent intent, int startId) 
	{
		LogUtil.d(LOGTAG, "start()...");
		
        if (client == null) {
			LogUtil.i(LOGTAG, "client is null, stop service.");
			onDestroy();
			stopSelf();
			return;
		}

        // Announces the start with a plain action broadcast, sent without a permission.
        broadcastServiceAction("com.netease.pomelo.startservice_G4");
		
		// Connects only when a network is up; otherwise the receiver registered below triggers the
		// connect later.
		if(isNetworkOpened()){
			tryToConnect();
		}

		// Registered once; disconnectFromBroker unregisters it and sets it back to null.
		if (netReceiver == null) {
			LogUtil.i(LOGTAG, "register network listener.");
			netReceiver = new NetworkConnectionIntentReceiver();
			registerReceiver(netReceiver, new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION));
		}

	}
	
	private void broadcastServiceAction(String action) {
		LogUtil.d(LOGTAG, "broadcastServiceAction()...");
		Intent i = new Intent();
		i.setAction(action);
		sendBroadcast(i);
	}
	
	synchronized void send(MessageType type, String domain, String message) 
	{
		LogUtil.d(LOGTAG, "send()...");
		String topic;
        // A null domain publishes on the bare type name, as ping, reconnect2 and uninstall do;
        // otherwise Utils.transformTopic builds the topic.
        if (domain == null) {
        	topic = type.toString();
        } else {
            topic = Utils.transformTopic(type, domain);
        }
		
		LogUtil.d(LOGTAG, "send topic: " + topic + " domain: " + domain + " message : " + message);
		try {
			if (client != null) {
				this.acquireWakeLock();
				// Published at QoS 1 and not retained, while the wake lock keeps the CPU awake.
				client.publish(topic, message.getBytes(), 1, false);
			} else {
				onDestroy();
			}
		} catch (MqttNotConnectedException e) {
			LogUtil.e(LOGTAG, "send message failed --> connection is broken ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 530);
		}  catch (MqttPersistenceException e) {
			LogUtil.e(LOGTAG, "send message failed --> persistence exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 540);
		}  catch (IllegalArgumentException e) {
			LogUtil.e(LOGTAG, "send message failed --> illegalArgument exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 550);
		} catch (MqttException e) {
			LogUtil.e(LOGTAG, "send message failed --> mqtt exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 560);
		} finally {
			this.releaseWakeLock();
		}
		
	}


	/**
	 * Routes data messages to app receivers and ack messages to the domain's system action,
	 * recording the newest timestamps on the way.
	 */
	private void broadcastReceivedMessage(MessageType type, String domain, String messageType, String message)
	{
		LogUtil.d(LOGTAG, "broadcastReceivedMessage()...");
		
		switch (type) {
			case specify:
			case attachment:
			case broadcast:
				String packageName = "";
				String receiverClass = "";
				JSONArray syArray;
				try {
					syArray = new JSONArray(message);
					// the last message decides the receiving package and class
					JSONObject syMsg = syArray.getJSONObject(syArray.length() - 1);
					if (syMsg.has("packageName")) {
						packageName = syMsg.getString("packageName");
					}
					if (syMsg.has("receiverClass")) {
						receiverClass = syMsg.getString("receiverClass");
					}
					
					// When no package is named, a fixed default package and receiver class are
					// used.
					if(packageName == null || packageName.isEmpty()){
						packageName = "com.netease.newsreader.activity";
						receiverClass = "com.netease.newsreader.support.push.hy.PushHYReceiver";

					}

					// Broadcast and attachment timestamps go into reconnectMap and to "_S4"
					// listeners so the server can resume after them; specify timestamps are
					// recorded in ackMessage instead.
					if (type == MessageType.broadcast) {
						lastReceivedBroadcastTime = syMsg.getLong("timestamp");
						setReconnectData(domain, MessageType.broadcast, null, String.valueOf(lastReceivedBroadcastTime));
						broadcastServiceMessage(domain, MessageType.broadcast.toString(), String.valueOf(lastReceivedBroadcastTime), "_S4");
 					} else if (type == MessageType.attachment) {
						lastReceivedAttachmentTime = syMsg.getLong("timestamp");
						setReconnectData(domain, MessageType.attachment, null, String.valueOf(lastReceivedAttachmentTime));
						broadcastServiceMessage(domain, MessageType.attachment.toString(), String.valueOf(lastReceivedAttachmentTime), "_S4");
					}
				} catch (JSONException e) {
					LogUtil.e(LOGTAG, "new JSONObject failed --> JSON exception ", e);
				}
				
				// Runs even after a JSON error, using whatever package and class were read before
				// it.
				broadcastAppMessage(domain, messageType, message, "_G4",
						    receiverClass ,
							packageName);
				break;
			case cancel_bindack:
			case registerack:
			case bindack:
			case reportInfoack:
				// Acks go to the action domain + "/sys" + "_G4", carrying the full topic and raw
				// body.
				broadcastServiceMessage(domain + "/sys", messageType, message, "_G4");
				break;
			default: 
				LogUtil.e(LOGTAG, "broadcast message is error format --> Message is error.");
				break;
		} 
		
	}

	protected boolean isConnected() {
		LogUtil.d(LOGTAG, "isConnected()...");
		return ((client != null) && client.isConnected());

	}

	private boolean isNetworkOpened() {
		LogUtil.d(LOGTAG, "isNetworkOpened()...");
		try {
			ConnectivityManager connectMgr = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The active network must be both available and connected; any exception from the
			// lookup counts as no network.
			if (connectMgr != null
					&& connectMgr.getActiveNetworkInfo() != null
					&& connectMgr.getActiveNetworkInfo().isAvailable()
					&& connectMgr.getActiveNetworkInfo().isConnected()) {
				LogUtil.d(LOGTAG, "network is available.");
				return true;
			} else {
				LogUtil.d(LOGTAG, "network is unavailable.");
				return false;
			}
		} catch (Throwable t) {
		}
		return false;
	}

	private boolean tryToConnect() {
		LogUtil.d(LOGTAG, "tryToConnect()...");
		boolean successed = false;
		try {
			
			// The verify payload carries the SDK key and the default port constant, not the
			// configured port.
			String payload = Utils.transformJSONData(MessageType.verify, null, null, sdkKey, String.valueOf(PUSH_PORT));
			if (client == null) {
				onDestroy();
				stopSelf();
				return false;
			}
			
			// With auto-post off this returns false without scheduling any reconnect.
			if (!autoPost) {
				return false;
			}
			
			this.acquireWakeLock();
			// Uses the stored client id, a non-clean session and a keep-alive of 32767 seconds,
			// the largest short value, and passes the verify topic and payload to the client.
			client.connect(clientId, false, (short) 32767, MessageType.verify.toString(),
					1, payload, false);
			// The first heartbeat is scheduled only after a connect call that did not throw.
			setAlarm(HEART_BEAT_G3, HEART_BEAT_REQUEST_CODE, heart_beat_interval);
			
			isReconnected = false;
			retry = 0;
			successed = true;
			// With no reconnect data yet, listeners are asked for it by broadcast; otherwise the
			// held data is published so the server can resume.
			if (reconnectMap == null) {
				broadcastServiceMessage(RECONNECT, MessageType.reconnect.toString(), "", "_S4");
			} else {
				String data = getReconnectData();
				send(MessageType.reconnect2, null, data);
			}
			// Pending uninstalls are resent on every connect until an uninstallack deletes the
			// file.
			if (FileUtil.dataFileExists(UNINSTALL_PATH)) {
				uninstallSet = FileUtil.getValues(UNINSTALL_PATH);
				sendUninstallMessage();
			}
			broadcastSystemInfo(MessageType.service_connect, 200);
		} catch (MqttException e) {

			LogUtil.e(LOGTAG, "connect to the server failed --> mqtt exception ", e);
			successed = false;
			broadcastSystemInfo(MessageType.service_connect_failed, 520);
			Utils.getExecutorService().execute(new Runnable() {
				
				@Override
				public void run() {
					doConnectionLostWork();
				}
			});
			tryToReconnect();
		} finally {
			this.releaseWakeLock();
		}
		return successed;
	}

	private void sendHeartBeat() {
		LogUtil.d(LOGTAG, "sendHeartBeat()...");
		LogUtil.d(LOGTAG, "send heat beat message to server.");
		if (client == null) {

			onDestroy();
			return;
		}
		// The timeout alarm is set before the ping so a fast pong can cancel it; if none comes
		// within 20 seconds prepareStart treats the link as lost.
		setAlarm(HEART_BEAT_TIMEOUT_G3, HEART_BEAT_TIMEOUT_REQUEST_CODE, 20 * 1000);
		send(MessageType.ping, null, "{}");
		// Counter runs 1 to 5, and the sixth ping doubles the interval and resets it, so the
		// period goes 60000, 120000, 240000, 480000, then 600000 at the cap.
		if (heartbeat_times >= 5) {
			heart_beat_interval *= 2;
			if (heart_beat_interval > 1000 * 60 * 10) {
				heart_beat_interval = 1000 * 60 * 10;
			}
			LogUtil.i(LOGTAG, "heart beat interval is now: " + heart_beat_interval + "ms");
			heartbeat_times = 0;
		} else {
			heartbeat_times++;
		}
		// The next ping is scheduled whether or not the pong arrives; only the timeout alarm
		// reacts to a missing pong.
		setAlarm(HEART_BEAT_G3, HEART_BEAT_REQUEST_CODE, heart_beat_interval);
		LogUtil.d(LOGTAG, "heat beat has sent " + heartbeat_times + " round normally, heartbeat interval is now: " + heart_beat_interval + "ms");
		
	}
	
	private void tryToReconnect() {
		LogUtil.d(LOGTAG, "tryToReconnect()...");
		
		// The first attempt waits Utils.randomWaitTime(30000); integer arithmetic gives 60000 * 1
		// / 2 = 30000.
		if (retry == 0) {
			waitTime = Utils.randomWaitTime(1000 * 60 * 1/2);
			LogUtil.d(LOGTAG, "first time to reconnect and sleep " + waitTime + "ms");
		} else {
			LogUtil.d(LOGTAG, "now it has retried " + retry + " times to connect to the server");
			// Attempts 1 to 5 use Utils.randomWaitTime(retry * 60000), so retry 3 passes 180000;
			// beyond 5 the wait is a fixed 300000 ms.
			if (retry <= 5) {
				waitTime = Utils.randomWaitTime(retry * 1000 * 60);
			}
			if (retry > 5) {
				waitTime = 1000 * 60 * 5;
			}
			LogUtil.d(LOGTAG, "now wait " + waitTime + "ms");
		}
		
		// The alarm restarts the service with the reconnect extra, which raises retry and calls
		// tryToConnect.
		setAlarm(RECONNECT_G3, RECONNECT_REQUEST_CODE, waitTime);
	}
	
	private void generateClientId() {
		LogUtil.d(LOGTAG, "generateClientId()...");
		// Generated once per instance: millisecond time followed by the device id, cut to 22
		// characters, so a 13-digit time leaves 9 characters of the id.
		if (clientId == null) {
			Date now = new Date();
			String timeStamp = now.getTime() + "";
			clientId = timeStamp
					+ Settings.System.getString(getContentResolver(),
							Settings.Secure.ANDROID_ID);
			if (clientId.length() > 22) {
				clientId = clientId.substring(0, 22);
			}
			LogUtil.i(LOGTAG, "client id is: " + clientId);
		}
	}
	
	/**
	 * Parses a JSON array and returns the objects not seen before, using Message equality against
	 * messageQueue to drop duplicates.
	 */
	private JSONArray addReceivedMessageToStore(String messageType, String message, boolean cache) 
	{
		LogUtil.d(LOGTAG, "addReceivedMessageToStore()...");
		
		JSONArray results = new JSONArray();
		JSONArray messageArray;
		JSONObject jObject;
		Message msg;
		
		try {
			messageArray = new JSONArray(message);
			for (int i = 0; i < messageArray.length(); i++) {
				jObject = messageArray.getJSONObject(i);
				// The topic is part of each queue entry, so equal bodies under different topics do
				// not collide.
				msg = new Message(messageType, jObject);
				boolean isContain = messageQueue.contains(msg);
				
				if (isContain) {
					LogUtil.d(LOGTAG, "message is duplicated and will be threw away.");
				}
				
				// Removes the oldest entry once the size passes 100 before adding, so the queue
				// holds at most 101 entries.
				if (messageQueue.size() > 100) {
					messageQueue.poll();
				}
				
				if (!isContain) {
					// The flag works in reverse of its name: true returns the message without
					// adding it to the queue, false adds it.
					if (!cache) {
						LogUtil.d(LOGTAG, "it is not a specify message, so add into cache queue.");
						messageQueue.add(msg);
					}
					results.put(msg.getMsg());
					LogUtil.i(LOGTAG, "add message to cache queue and prepare to broadcast. Right now the queue size is " + messageQueue.size());
				}	
			}
		} catch (JSONException e) {

			// On a parse error the objects collected before the failing element are still
			// returned.
			LogUtil.e(LOGTAG, "new JSONArray failed --> JSON exception", e);
		}
		
		return results;
	}
	
	/**
	 * Unregisters the network receiver and disconnects, then clears the client and start flags in
	 * finally whether or not the disconnect threw.
	 */
	private void disconnectFromBroker() {
		LogUtil.d(LOGTAG, "disconnectFromBroker()...");
		try {
			if (netReceiver != null) {
				LogUtil.i(LOGTAG, "unregister NetworkConnectionIntentReceiver.");
				unregisterReceiver(netReceiver);
				netReceiver = null;
			}
		} catch (Exception eee) {
			LogUtil.e(LOGTAG, "unregister failed", eee);
		}
		
		try {
			if(client != null) {	
				LogUtil.i(LOGTAG, "disconnect from server.");
				client.disconnect();
				
			}
		} catch (MqttPersistenceException e) {
			LogUtil.e(LOGTAG, "disconnect failed --> persistence exception", e);
		} finally {
			client = null;
			isStarted = false;
			isPrepared = false;
		}
	}
	
	private void sendUninstallMessage() {
		LogUtil.d(LOGTAG, "sendUninstallMessage()...");
		if (uninstallSet != null && uninstallSet.size() > 0) {
			// All pending domains go in one payload; they are also dropped from serviceMap so they
			// must register again.
			String payload = Utils.transformJSONData(MessageType.uninstall, null, uninstallSet, uuid);
			for (String domain : uninstallSet) {
				serviceMap.remove(domain);
			}
			send(MessageType.uninstall, null, payload);
			uninstallSet = null;
		}
	}
	
	/**
	 * The action is domain plus postfix, with "topic" and "message" extras; stopped packages are
	 * included so apps not yet launched still receive it.
	 */
	private void broadcastServiceMessage(String domain, String messageType, String message, String postfix) 
	{
		LogUtil.d(LOGTAG, "broadcastServiceMessage()...");

		Intent broadcastIntent = new Intent();
		broadcastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		broadcastIntent.setAction(domain + postfix);
		broadcastIntent.putExtra("topic", messageType);
		broadcastIntent.putExtra("message", message);
		sendBroadcast(broadcastIntent, PERMISSION_NETEASE_POMELO_PUSH_NEWS);
	}
	

	private void broadcastAppMessage(String domain, String messageType, String message, String postfix, String RecieverClassName, String packageName)
	{
		LogUtil.d(LOGTAG, "broadcastAppMessage()...");
		
		Intent broadcastIntent = new Intent();
		// On API 26 and above with both names set, an explicit component is used, since implicit
		// broadcasts there reach only some manifest receivers; otherwise the domain action is
		// used.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && packageName != null && !packageName.isEmpty() && RecieverClassName != null && !RecieverClassName.isEmpty()) {
			ComponentName comp = new ComponentName(packageName, RecieverClassName);
			broadcastIntent.setComponent(comp);
			broadcastIntent.putExtra("topic", messageType);
			broadcastIntent.putExtra("message", message);
			sendBroadcast(broadcastIntent, PERMISSION_NETEASE_POMELO_PUSH_NEWS);
		} else {
			broadcastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			broadcastIntent.setAction(domain + postfix);
			broadcastIntent.putExtra("topic", messageType);
			broadcastIntent.putExtra("message", message);
			sendBroadcast(broadcastIntent, PERMISSION_NETEASE_POMELO_PUSH_NEWS);
		}
	}
	
	
	/**
	 * Status codes used: 200 connected, 500 no network, 510 connection lost, 520 connect failed,
	 * 530 to 560 send failures; all go to one fixed action with "_G4".
	 */
	private void broadcastSystemInfo(MessageType type, int code)
	{
		LogUtil.d(LOGTAG, "broadcastSystemInfo()...");
		String message = Utils.transformJSONData(type, null, null, String.valueOf(code));
		
		broadcastServiceMessage("com.netease.pushservice.core.PushServiceNews_V", type.toString(), message, "_G4");
	}
	
	private void doConnectionLostWork() {
		LogUtil.d(LOGTAG, "doConnectionLostWork()...");
		
		// Resets heartbeat state to its starting values and clears serviceMap so every domain has
		// to register again.
		heartbeat_times = 0;
		heart_beat_interval = 1000 * 60;
		serviceMap.clear();
		isReconnected = false;
		// Both heartbeat alarms are cancelled so no ping or timeout fires against the dropped
		// connection.
		cancelAlarm(HEART_BEAT_TIMEOUT_G3, HEART_BEAT_TIMEOUT_REQUEST_CODE);
		cancelAlarm(HEART_BEAT_G3, HEART_BEAT_REQUEST_CODE);
		
		// Disconnect runs on the executor; when onDestroy calls this after disconnectFromBroker
		// has nulled the client, it does nothing.
		Utils.getExecutorService().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					if (client != null) {
						acquireWakeLock();
						client.disconnect();
					}
					
				} catch (Exception e) {
					LogUtil.e(LOGTAG, "disconnect failed --> persistence exception", e);
				} finally {
					releaseWakeLock();
				}
			}
		});
		
		LogUtil.i(LOGTAG, "reset heart beat and now the heart beat interval is " + heart_beat_interval + "ms");	
	}
	
	private void saveLocalIP() {
		LogUtil.d(LOGTAG, "saveLocalIP()...");
		
		// The stored "serverIP" value is "&"-separated, so "a&b" yields two entries.
		String localIP = FileUtil.getProperty(LOCAL_IP_PATH, "serverIP");
		
		if (localIP != null) {
			if (localIP.indexOf("&") != -1) {
				storeIPs = localIP.split("&");
			} else {
				storeIPs = new String[1];
				storeIPs[0] = localIP;
			}
		} else {
			// When no value is stored, a built-in address is written and used as the single entry.
			String ip = "203.0.113.77";
			FileUtil.writeProperty(LOCAL_IP_PATH, "serverIP", ip);
			storeIPs = new String[1];
			storeIPs[0] = ip;
		}
	}
	
	/**
	 * Returns true when any address the name resolves to equals a stored IP; an unresolvable name
	 * or no stored IPs gives false.
	 */
	private boolean checkDomain(String domain) {
		LogUtil.d(LOGTAG, "checkDomain()...");
		InetAddress[] address = null;
		try {
			address = InetAddress.getAllByName(domain);
		} catch (UnknownHostException e) {
			LogUtil.e(LOGTAG, "get ip address error");
		}
		boolean result = false;
		if (address != null && storeIPs != null) {
			result = false;
			for (String ip : storeIPs) {
				for (InetAddress add : address) {
					if (ip.equals(add.getHostAddress())) {
						result = true;
						break;
					}
				}
				if (result) {
					break;
				}
			}
		}
		return result;
		
	}
	
	private void ackMessage(String domain, String message) {
		LogUtil.d(LOGTAG, "ackMessage()...");
		LogUtil.d(LOGTAG, "receive ack message : " + message);
		
		try {
			// Uses the same "domain/specify" key as publishArrived and adds the messages to the
			// queue, so a later specify delivery of the same message is filtered.
			JSONArray ackJArray = addReceivedMessageToStore(domain + "/" + MessageType.specify.toString(), message, false);
			if (ackJArray.length() == 0) {
				LogUtil.d(LOGTAG, "ack message is duplicated");
				return;
			}
			// The ack is published from a separate thread so this start intent is not held up by
			// the network.
			new AckThread(domain, ackJArray).start();
			// The last message supplies the user and timestamp stored in reconnectMap and
			// announced as "domain:user/timestamp" with "_S4".
			JSONObject syMsg = ackJArray.getJSONObject(ackJArray.length() - 1);
			String user = syMsg.getString("user");
			lastReceivedSpecifyTime = syMsg.getLong("timestamp");
			setReconnectData(domain, MessageType.specify, user, String.valueOf(lastReceivedSpecifyTime));
			broadcastServiceMessage(domain, MessageType.specify.toString(), domain + ":" + user + "/" + String.valueOf(lastReceivedSpecifyTime), "_S4");
			LogUtil.i(LOGTAG, "last received specify message timestamp: " + lastReceivedSpecifyTime);
		} catch (JSONException e) {
			LogUtil.e(LOGTAG, "ack message is error format.", e);
		}
	}

	@Override
	public void onDestroy() {
		LogUtil.d(LOGTAG, "onDestroy()...");
		disconnectFromBroker();
		doConnectionLostWork();
		// Ends the whole process after tearing down, so nothing runs after this method.
		System.exit(0);
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.d(LOGTAG, "onBind()...");
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtil.d(LOGTAG, "onUnBind()...");
		// Returning false means onRebind is not called for later binds.
		return false;
	}
	
	/**
	 * Receives network change broadcasts.
	 */
	private class NetworkConnectionIntentReceiver extends BroadcastReceiver 
	{
		private final String LOGTAG = LogUtil.makeLogTag(NetworkConnectionIntentReceiver.class);
		
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			LogUtil.d(LOGTAG, "NetworkConnectionIntentReceiver onReceive()...");
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMan == null) {
				return;
			}
			NetworkInfo curNetInfo = conMan.getActiveNetworkInfo();
			// Losing the network resets connection state and reports code 500; nothing reconnects
			// until a later change brings the network back.
			if (!isNetworkOpened()) {
				doConnectionLostWork();
				LogUtil.i(LOGTAG, "network is not available now, service will wait.");
				broadcastSystemInfo(MessageType.service_disconnect, 500);
				return;
			}
			if (isNetworkOpened() && !isConnected()) {
				LogUtil.d(LOGTAG, "network is ok and try to connect to the server.");
				// The heartbeat period is set by network type: 120000 ms on Wi-Fi, 60000 ms
				// otherwise.
				if ((curNetInfo != null) && curNetInfo.isConnected()) {
					int type = curNetInfo.getType();
					if (type == ConnectivityManager.TYPE_WIFI) {
						heart_beat_interval = 1000 * 60 * 2;
						LogUtil.d(LOGTAG, "wifi network is connected and set heart beat is " + heart_beat_interval + "ms");
					} else {
						heart_beat_interval = 60 * 1000;
						LogUtil.d(LOGTAG, "mobile network is connected and set heart beat is " + heart_beat_interval + "ms");
					}
					
				}
				// Only one network-triggered connect is queued until tryToConnect succeeds or
				// doConnectionLostWork clears the flag.
				if (!isReconnected) {
					LogUtil.d(LOGTAG, "network is changed and try to connect");
					isReconnected = true;
					Utils.getExecutorService().execute(new Runnable() {
						
						@Override
						public void run() {
							LogUtil.i(LOGTAG, "try to connect.");
							tryToConnect();
						}
					});
				}
				
			}
		}

	}
	
	/**
	 * Publishes one ack for a batch of specify messages on the domain's topic.
	 */
	private class AckThread extends Thread {
		
		private final String LOGTAG = LogUtil.makeLogTag(AckThread.class);
		private JSONArray syArray;
		private String domain;
		
		public AckThread(String domain, JSONArray srArray) {
			this.domain = domain;
			this.syArray = srArray;
		} 
		
		@Override
		public void run() {
			LogUtil.d(LOGTAG, "AckThread run()...");
			
			Set<String> ackSet = new HashSet<String>();
			if (syArray == null) {
				LogUtil.d(LOGTAG, "ack message is null.");
				return;
			}
			String user = null;
			String jsonString = "";
			// Collects every msgId, takes the user from the last parseable element and joins types
			// with ";", adding the separator even when an element has no type, so types "a" and
			// none give "a;".
			for (int i = 0; i < syArray.length(); i++) {
				try {
					JSONObject syMsg = syArray.getJSONObject(i);
					user = syMsg.getString("user");
					ackSet.add(syMsg.getString("msgId"));
					if (syMsg.has("type")) {
						jsonString += syMsg.getString("type");
					}
					if (i != syArray.length() - 1) {
						jsonString += ";";
					}
				} catch (JSONException e) {
					LogUtil.e(LOGTAG, "resolve specify message failed --> JSON exception ", e);
				}
			}
			LogUtil.i(LOGTAG, "ack user:" + user);
			String ackData = Utils.transformJSONData(MessageType.ack, null, ackSet, user, jsonString);
			send(MessageType.ack, domain, ackData);
		}
	} 
	
	/**
	 * Updates one domain's entry under reconnectLock, creating the map and entry on demand;
	 * uninstall removes the domain and returns without storing anything.
	 */
	private void setReconnectData(String domain, MessageType type, String userToken, String value) {
		synchronized (reconnectLock) {
			LogUtil.d(LOGTAG, "setReconnectData()...");
			if (reconnectMap == null) {
				reconnectMap = new HashMap<String, ReconnectData>();
			}
			ReconnectData data;
			if (reconnectMap.containsKey(domain)) {
				data = reconnectMap.get(domain);
			} else {
				data = new ReconnectData();
			}
			Map<String, String> map;
			Map<String, String> users;
			if (type == MessageType.uninstall) {
				if (reconnectMap.containsKey(domain)) 
					reconnectMap.remove(domain);
				return;
			}
			switch (type) {
			// Bind records the signature and adds the user with value "0" only if absent, keeping
			// a stored timestamp.
			case bind: 
				map = data.getSignatures();
				map.put(userToken, value);
				data.setSignatures(map);
				users = data.getUsers();
				if (!users.containsKey(userToken)) {
					users.put(userToken, "0");
				}
				break;
			// Only a successful cancel ack reaches here; the user's signature and stored value are
			// both removed.
			case cancel_bindack:
				map = data.getSignatures();
				if (map.containsKey(userToken)) {
					map.remove(userToken);
				}
				users = data.getUsers();
				if (users.containsKey(userToken)) {
					users.remove(userToken);
				}
				data.setUsers(users);
				data.setSignatures(map);
				break;
			// The user's stored value becomes the timestamp of the last specify message, later
			// reused as login type by bindAccount.
			case specify:
				users = data.getUsers();
				users.put(userToken, value);
				data.setUsers(users);
				break;
			case broadcast:
				// Keeps the larger timestamp by numeric comparison: stored "1500" with new "1200"
				// stays "1500".
				if (Long.parseLong(value) > Long.parseLong(data.getBroadcast())) {
					data.setBroadcast(value);
				}
				break;
			case attachment:
				if (Long.parseLong(value) > Long.parseLong(data.getAttachment())) {
					data.setAttachment(value);
				}
				break;
			default:
				break;
			}
			reconnectMap.put(domain, data);
		}
	}
	
	/**
	 * Builds the reconnect2 payload; only called from tryToConnect when reconnectMap is not null.
	 */
	private String getReconnectData() {
		synchronized (reconnectLock) {
			LogUtil.d(LOGTAG, "getReconnectData()...");
			String users = "";
			String broadcast = "";
			String attachment = "";
		
			for (String domain : reconnectMap.keySet()) {
				if (!reconnectMap.containsKey(domain)) {
					LogUtil.d(LOGTAG, domain + " reconnect map is null.");
					continue;
				}
				ReconnectData data = reconnectMap.get(domain);
				Map<String, String> userMap = data.getUsers();
				Map<String, String> signature = data.getSignatures();
				for (String user : userMap.keySet()) {
					String userValue = userMap.get(user) == null ? "0" : userMap.get(user);
					String signValue = signature.get(user) == null ? "" : signature.get(user);
					// Each user becomes "domain:user:value:signature" with missing values as "0"
					// and "", for example "d1:u1:1500:s1;".
					users += domain + ":" + user + ":" + userValue + ":" + signValue + ";";
				}
				broadcast += domain + ":" + data.getBroadcast() + ";";
				attachment += domain + ":" + data.getAttachment() + ";";
			}
		
			// The trailing ";" is trimmed from each joined list, and empty lists stay empty.
			String usersValue = users.equals("") ? "" : users.substring(0, users.length() - 1);
			String broadcastValue = broadcast.equals("") ? "" : broadcast.substring(0, broadcast.length() - 1);
			String attachmentValue = attachment.equals("") ? "" : attachment.substring(0, attachment.length() - 1);
		
			return Utils.transformJSONData(MessageType.reconnect2, null, null, uuid, broadcastValue, attachmentValue, usersValue);
		}
	}
	
	/**
	 * Merges reconnect data received by intent back into one domain's entry, stripping the
	 * "domain:" prefixes.
	 */
	private void transformDataToReconnectMap(String domain, String message) {
		synchronized (reconnectLock) {
			LogUtil.d(LOGTAG, "transformDataToReconnectMap()...");
		
			if (reconnectMap == null) {
				reconnectMap = new HashMap<String, ReconnectData>();
			}
			ReconnectData data;
			if (reconnectMap.containsKey(domain)) {
				data = reconnectMap.get(domain);
			} else {
				data = new ReconnectData();
			}
		
			try {
				JSONObject reconnectObject = new JSONObject(message);
				if (reconnectObject.has("broadcast")) {
					String broadcastData = reconnectObject.getString("broadcast");
					// Only values containing "domain:" are taken, so "d1:1500" for domain "d1"
					// stores "1500".
					if (broadcastData.contains(domain + ":")) {
						broadcastData = broadcastData.replace(domain + ":", "");
						data.setBroadcast(broadcastData);
					}
				}
				if (reconnectObject.has("attachment")) {
					String attachmentData = reconnectObject.getString("attachment");
					if (attachmentData.contains(domain + ":")) {
						attachmentData = attachmentData.replace(domain + ":", "");
						data.setAttachment(attachmentData);
					}
				}
				if (reconnectObject.has("users")) {
					String userdata = reconnectObject.getString("users");
					String[] userArray;
					if (userdata.contains(";")) {
						userArray = userdata.split(";");
					} else {
						userArray = new String[1];
						userArray[0] = userdata;
					}
					for (String user : userArray) {
						if (user.contains(domain + ":")) {
							user = user.replace(domain + ":", "");
						}
					
						String[] resultArray = null;
						if (user.contains(":")) {
							resultArray = user.split(":");
						}
						// Each user entry must split into exactly three parts, user, value and
						// signature, such as "u1:1500:s1"; a malformed entry stops processing and
						// returns before the entry is stored in the map.
						if (resultArray != null && resultArray.length == 3) {
							data.getUsers().put(resultArray[0], resultArray[1]);
							data.getSignatures().put(resultArray[0], resultArray[2]);
						} else {
							LogUtil.d(LOGTAG, "reconnect data is error format.");
							return;
						}
					}
				}
			} catch (JSONException e) {
				LogUtil.e(LOGTAG, "transform data failed --> JSON exception", e);
			}
			reconnectMap.put(domain, data);
		}
	}
	
	/**
	 * Sets a one-shot RTC alarm, which does not wake a sleeping device, to start this service by
	 * action with a boolean extra named by filter; prepareStart dispatches on that extra.
	 */
	private void setAlarm(String filter, int requestCode, long heart_beat_interval) {
		LogUtil.d(LOGTAG, "setAlarm()...");
		String ALARM_ACTION = "netease.pomelo.news.push.messageservice_V1";
        
		AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(ALARM_ACTION);
		i.putExtra(filter, true);
		PendingIntent sender = PendingIntent.getService(this, requestCode, i, PendingIntent.FLAG_ONE_SHOT);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + heart_beat_interval, sender);
	}
	
	private void cancelAlarm(String filter, int requestCode) {
		LogUtil.d(LOGTAG, "cancelAlarm()...");
		String ALARM_ACTION = "netease.pomelo.news.push.messageservice_V1";
		
		AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(ALARM_ACTION);
		i.putExtra(filter, true);
		// Rebuilds the same action and request code so the PendingIntent matches the one setAlarm
		// registered.
		PendingIntent sender = PendingIntent.getService(this, requestCode, i, PendingIntent.FLAG_ONE_SHOT);
		mgr.cancel(sender);
	}
	
	private void acquireWakeLock() {
		LogUtil.d(LOGTAG, "acquireWakeLock()...");
		try {
			if (wakeLock == null || !wakeLock.isHeld()) {
				LogUtil.d(LOGTAG, "Acquiring wake lock");
				PowerManager pm = (PowerManager) getSystemService(Service.POWER_SERVICE);
				if (pm != null) {
					// Partial and not reference-counted, acquired with a 5-second timeout so it
					// ends on its own if a release is skipped; exceptions are ignored.
					wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
							this.getClass().getCanonicalName());
					if (wakeLock != null) {
						wakeLock.setReferenceCounted(false);
						wakeLock.acquire(5000);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	private void releaseWakeLock() {
		LogUtil.d(LOGTAG, "releaseWakeLock()...");
		try {
			// Released only while held, then dropped so the next acquire creates a new lock.
			if ((wakeLock != null) && wakeLock.isHeld()) {

				wakeLock.release();
				wakeLock = null;
			}
		} catch (Throwable ex) {
		}
	}
	
	/**
	 * Resolves the broker host for onCreate: if the default host does not resolve to a stored IP,
	 * it fetches a public IP list over HTTP, replaces and persists storeIPs, and returns a random
	 * stored IP; otherwise it returns the default host name.
	 */
	private class HttpGetResult implements Callable<String> {
		
		String result = "push.service.example";
		
		@Override
		public String call() throws Exception {
			LogUtil.d(LOGTAG, "begin future task...");
			if (!checkDomain(host)) {
				LogUtil.d(LOGTAG, "domain cannot be mapped to local ips");
				String url = "http://stats.push-service.example/dns/publicIps?domain=push.service.example";
				String results = Utils.getHttpResponse(url);
				if (!results.equals("") && results != null) {
					JSONObject jsonObject;
					String storeResults = "";
					try {
						jsonObject = new JSONObject(results);
						JSONArray ipJSONArray = jsonObject.getJSONArray("publicIps");
						if (ipJSONArray.length() != 0) {
							storeIPs = new String[ipJSONArray.length()];
						}
						for(int i = 0; i < ipJSONArray.length(); i++) {
							storeIPs[i] = ipJSONArray.getString(i);
							// IPs are persisted "&"-joined, the format saveLocalIP splits on the
							// next start.
							storeResults += ipJSONArray.getString(i);
							if (i != ipJSONArray.length() - 1) {
								storeResults += "&";
							}
						}
						
					} catch (JSONException e) {
						LogUtil.e(LOGTAG, "public ips parse error --> JSON exception");
					}
					if (!storeResults.equals("")) {
						FileUtil.writeProperty(LOCAL_IP_PATH, "serverIP", storeResults);
					}
				}
				if (storeIPs.length != 0) {
					int index = Utils.getRandomNum(storeIPs.length);
					result = storeIPs[index];
				}

			}
			return result;
		}
		
	}
}
