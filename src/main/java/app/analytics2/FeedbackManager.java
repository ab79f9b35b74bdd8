/*
 * Keeps user feedback threads and their messages in a local ActiveAndroid database and syncs them
 * with a feedback HTTP service. A new feedback or reply may first upload an image, then a worker
 * thread posts it and saves the record with shouldRetry set to 1 if posting failed, so retryUnsent
 * can send it again later. A single polling thread fetches server replies for all stored feedback
 * ids and saves the ones not yet stored as non-user messages. It raises unread counts for every
 * thread except the one in activeFeedbackId and announces changes over EventBus. The constructor
 * initializes the database, so the first getInstance call does that work.
 */
package app.analytics2;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.query.Select;
import com.netease.galaxy.Galaxy;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.event.FeedbackAddEvent;
import com.netease.lottery.event.FeedbackNewMsgEvent;
import com.netease.lottery.galaxy.FeedbackListFragment;
import com.netease.lottery.galaxy.aamodel.AAFeedback;
import com.netease.lottery.galaxy.aamodel.AAMessage;
import com.netease.lottery.network.ImageUploader;
import com.netease.lottery.util.ChannelUtil;
import com.netease.lottery.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class  FeedbackManager {

	/**
	 * Log tag for the polling loop's LogUtil messages.
	 */
	public static final String TAG = "d";

	private static FeedbackManager instance;

	/**
	 * Checked only at the top of each poll iteration, so clearing it ends the loop after the
	 * current sleep cycle, not at once.
	 */
	private volatile boolean polling = false;
	/**
	 * The loop exits when this no longer names its own thread, so after a stop and restart only
	 * the newest thread keeps polling.
	 */
	private volatile Thread pollThread = null;
	/**
	 * Server fid of the thread the user is viewing; its replies do not raise newMsgCount, and
	 * while it is non-empty each sleep cycle shrinks to one 10-second sleep.
	 */
	private volatile String activeFeedbackId = null;

	private FeedbackManager() {
		initDatabase();
	}

	/**
	 * Runs on its own thread. An empty returned fid, whether from a failed upload or a failed
	 * post, leaves shouldRetry at 1 for retryUnsent.
	 */
	private void saveNewFeedback(final String content,  final String imgUrl,
								 final String imgPath, final String email) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				String fid = "";
				// With an image path but no URL, posting is skipped and fid stays empty, so the
				// record is kept for a later upload and post.
				if (!TextUtils.isEmpty(imgPath) &&TextUtils.isEmpty(imgUrl)){//圖片上傳失敗
					
				} else {
					fid = postNewFeedback(email, content, imgUrl, now);
				}
				final AAFeedback feedback = new AAFeedback();
				feedback.content = content;
				feedback.imgUrl = imgUrl;
				feedback.imgPath = imgPath;
				feedback.email = email;
				feedback.newMsgCount = 0;
				feedback.time = now;
				
				if (!TextUtils.isEmpty(fid)) {
					feedback.shouldRetry = 0;
					feedback.fid = fid;
				} else {
					feedback.shouldRetry = 1;
				}
				feedback.save();

				final AAMessage message = new AAMessage();
				message.content = content;
				message.fromUser = true;
				// getId is assigned by feedback.save() above, which is why the feedback row must
				// be written before its first message.
				message.localFeedbackId = feedback.getId();
				message.time = now;
				message.imgPath = imgPath;
				message.imgUrl = imgUrl;
				// Left unset when posting failed; retryUnsent later copies the parent's fid into
				// it.
				if (!TextUtils.isEmpty(fid)) {
					message.serverFeedbackId = fid;
				}
				message.save();
				EventBus.getDefault().post(new FeedbackAddEvent(feedback));
			}
		}).start();
	}

	/**
	 * Argument order here is imgPath then imgUrl, the reverse of saveNewFeedback. A reply is
	 * posted only if the parent already has a server fid and any chosen image has been uploaded;
	 * otherwise the message is stored with shouldRetry 1. The parent's content and image are then
	 * overwritten with this reply so lists show the latest message.
	 */
	private void saveFeedbackReply(final AAFeedback feedback, final String content,
								   final String imgPath, final String imgUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();

				boolean ret = false;
				if (!TextUtils.isEmpty(feedback.fid)&&(TextUtils.isEmpty(imgPath) || !TextUtils.isEmpty(imgUrl))) {
					// postMessage returns 200 only for an HTTP 200 response whose body has code 1;
					// 201 and 0 also come back and both count as failure here.
					ret = postMessage(feedback.fid, content, imgUrl, now) == 200;
				}
				final AAMessage message = new AAMessage();
				message.localFeedbackId = feedback.getId();
				message.serverFeedbackId = feedback.fid;
				message.content = content;
				
				message.fromUser = true;
				message.time = now;
				message.imgPath = imgPath;
				message.imgUrl = imgUrl;
				if (ret == true) {
					message.shouldRetry = 0;
				} else {
					message.shouldRetry = 1;
				}
				message.save();

				feedback.content = content;
				feedback.imgPath = imgPath;
				feedback.imgUrl = imgUrl;
				feedback.save();
				EventBus.getDefault().post(new FeedbackNewMsgEvent(ret));
			}
		}).start();
	}

	/**
	 * Lazily creates the single instance, locking only when it is still null; the first call also
	 * initializes the database.
	 */
	public static FeedbackManager getInstance() {
		if (instance == null) {
			synchronized (FeedbackManager.class) {
				if (instance == null) {
					instance = new FeedbackManager();
				}
			}
		}

		return instance;
	}

	/**
	 * Each non-empty id is followed by a comma, so ["a", "", "b"] becomes "fids=a,b,". An empty
	 * list comes back on a non-200 status, a code other than 1 or any exception. A parse error
	 * partway through keeps the replies parsed before it.
	 */
	public static List<FeedbackReply> fetchReplies(List<String> fids) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<FeedbackReply> ret = new ArrayList<FeedbackReply>(0);
		if (fids != null && fids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String i : fids) {
				if (TextUtils.isEmpty(i))
					continue;
				sb.append(i + ",");
			}
			HttpClient client = null;
			try {
				String url = AppConfig.feedbackUrl + "/reply/list?fids="
						+ sb.toString();
				HttpGet httpGet = new HttpGet(url);
				client = new DefaultHttpClient();
				HttpParams params = client.getParams();
				// Connect and read timeouts are both 5 seconds, shorter than the 15 seconds used
				// for posting.
				params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
						5000);
				params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 5 * 1000);
				HttpResponse response = client.execute(httpGet);

				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String entity = EntityUtils.toString(response.getEntity(),
							HTTP.UTF_8);

					if (entity == null)
						return ret;
					try {
						JSONObject object = new JSONObject(entity);
						// Each fdReplyList entry carries t (parsed with the yyyy-MM-dd HH:mm:ss
						// format above), fid and c.
						if (object.getInt("code") == 1) {
							JSONArray array = object.getJSONArray("fdReplyList");
							for (int i = 0; i < array.length(); ++i) {
								JSONObject obj = array.getJSONObject(i);
								FeedbackReply reply = new FeedbackReply();
								reply.setTime(format.parse(obj.getString("t")));
								reply.setFeedbackId(obj.getString("fid"));
								reply.setContent(obj.getString("c"));
								ret.add(reply);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (client != null) {
					// Each call builds its own client, so its connections are shut down here
					// whether or not the request succeeded.
					client.getConnectionManager().shutdown();
				}
			}
		}

		return ret;
	}

	/**
	 * 回复信息存到后台
	 */
	public static int postMessage(String fid, String content, String imgUrl,long time) {
		int ret = 0;
		if (content == null && imgUrl == null)
			return ret;
		try {
			HttpPost httpPost = new HttpPost(AppConfig.feedbackUrl + "/add");
			JSONObject params = new JSONObject();
			params.put("pid", fid);
			params.put("passport", "");
			params.put("feedbackType", 3);
			params.put("platformType", 3);
			params.put("content", content);
			params.put("feedbackImg", imgUrl);
			HttpClient client = null;
			try {
				StringEntity se = new StringEntity(params.toString(), "UTF-8");
				httpPost.setEntity(se);
				client = new DefaultHttpClient();
				HttpParams httpParams = client.getParams();
				httpParams.setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT,
						15 * 1000);
				HttpResponse response = client.execute(httpPost);

				String entity;
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					entity = EntityUtils.toString(response.getEntity());
					if (entity != null) {
						JSONObject jsonObject = new JSONObject(entity);
						if (jsonObject.getInt("code") == 1) {
							ret = HttpStatus.SC_OK;
						}
					}
				}else{
					ret =HttpStatus.SC_CREATED;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (client != null) {
					client.getConnectionManager().shutdown();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Sends a new feedback as feedbackType 1 and returns the server's "item" value as the new fid,
	 * or "" on any failure. clientId is the device id plus "_" plus time, so device "abc" with
	 * time 42 gives "abc_42". retryUnsent passes the saved time, so a retry sends the same
	 * clientId as the first attempt.
	 */
	public static String postNewFeedback(String email, String content, String imgUrl,
			long time) {
		String ret = "";
		if (content == null && imgUrl == null)
			return ret;
		try {
			// A null email is sent as an empty passport instead of being left out of the JSON.
			if(email == null) email = "";
			HttpPost httpPost = new HttpPost(AppConfig.feedbackUrl + "/add");

			JSONObject params = new JSONObject();
			params.put("passport", email);
			params.put("feedbackType", 1);
			params.put("platformType", 3);
			params.put("content", content);
			params.put("appVersion", "15.3.0");
			params.put("mobileVersion", android.os.Build.MODEL);
			params.put("mobileSystemVersion", android.os.Build.VERSION.SDK_INT);
			params.put("producer", android.os.Build.BRAND);
			params.put("cityDetail", "");
			params.put("deviceId",
					Galaxy.getDeviceId(Lottery.getContext()));
			params.put("clientId", Galaxy.getDeviceId(Lottery.getContext())
					+ "_" + time);
			params.put("feedbackImg", imgUrl);
			params.put("tagCode", "");
			params.put("channel",ChannelUtil.getChannel(Lottery.getContext()));
			params.put("logClientId", "");
			params.put("halleyConfigInfo", "");
			HttpClient client = null;
			try {
				StringEntity se = new StringEntity(params.toString(), "UTF-8");
				httpPost.setEntity(se);
				client = new DefaultHttpClient();
				HttpParams httoParams = client.getParams();
				httoParams.setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				httoParams.setParameter(CoreConnectionPNames.SO_TIMEOUT,
						15 * 1000);
				HttpResponse response = client.execute(httpPost);

				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String entity = EntityUtils.toString(response.getEntity());
					if (entity != null) {
						JSONObject jsonObject = new JSONObject(entity);
						if (jsonObject.getInt("code") == 1) {
							ret = jsonObject.getString("item");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (client != null) {
					client.getConnectionManager().shutdown();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Without an image it saves at once. With an image it uploads first, then saves with the URL,
	 * or with an empty URL after an upload error, which makes saveNewFeedback skip posting and
	 * mark the record for retry.
	 */
	public void sendFeedback(final String content, final String imgPath,
			final String email) {
		if (TextUtils.isEmpty(imgPath)){
			saveNewFeedback(content, "", "", email);
		} else{
			ImageUploader.uploadImage("feedback", new File(imgPath), new ImageUploader.UploadCallback(){
				@Override
				public void onSuccess(String url) {
					saveNewFeedback(content, url, imgPath, email);
				}

				@Override
				public void onError(String err) {
					saveNewFeedback(content, "", imgPath, email);
				}
			});
		}
	}

	/**
	 * Same flow as sendFeedback, but it hands saveFeedbackReply the path before the URL, which is
	 * that method's parameter order.
	 */
	public void sendFeedbackReply(final AAFeedback feedback,final String content,final String imgPath){

		if(TextUtils.isEmpty(imgPath)){
			saveFeedbackReply(feedback, content, "", "");
		}else{
			ImageUploader.uploadImage("feedback", new File(imgPath), new ImageUploader.UploadCallback(){
				@Override
				public void onSuccess(String url) {
					saveFeedbackReply(feedback, content, imgPath, url);
				}

				@Override
				public void onError(String err) {
					saveFeedbackReply(feedback, content, imgPath, "");
				}
			});
		}

	}


	/**
	 * Afterwards replies for every thread raise unread counts, and the poll sleep goes back to the
	 * full cycle.
	 */
	public void clearActiveFeedback() {
		activeFeedbackId = null;
	}

	/**
	 * Returns the first match, or null for a null list or no match; TextUtils.equals treats two
	 * nulls as equal, so a null fid matches the first unsent feedback.
	 */
	public AAFeedback findFeedbackByFid(List<AAFeedback> list, String fid) {
		AAFeedback ret = null;
		if (list == null)
			return ret;
		for (AAFeedback feedback : list) {
			if (TextUtils.equals(fid, feedback.fid)) {
				ret = feedback;
				break;
			}
		}
		return ret;
	}

	/**
	 * Newest first, by the local creation time.
	 */
	public List<AAFeedback> getAllFeedbacks() {
		return new Select().from(AAFeedback.class).orderBy("time DESC")
				.execute();
	}

	public AAFeedback getFeedbackById(long id) {
		return new Select().from(AAFeedback.class).where("Id=" + id)
				.executeSingle();
	}

	/**
	 * Oldest first, so a thread reads in conversation order.
	 */
	public List<AAMessage> getMessagesByFeedbackId(long id) {
		return new Select().from(AAMessage.class)
				.where("localFeedbackId=" + id).orderBy("time ASC").execute();
	}

	/**
	 * Registers both model classes in lottery.db at schema version 3; the constructor calls it.
	 */
	public void initDatabase() {
		ActiveAndroid.initialize(new Configuration.Builder(Lottery
				.getContext()).setDatabaseName("lottery.db")
				.setDatabaseVersion(3)
				.setModelClasses(AAFeedback.class, AAMessage.class)
				.create());
	}

	/**
	 * A reply counts as stored when a message has the same content and the same millisecond time,
	 * which for server replies is the parsed "t" value.
	 */
	public boolean isMessageSaved(FeedbackReply msg) {
		// content comes from the server, so it is bound as an argument
		return new Select()
				.from(AAMessage.class)
				.where("content=? and time="
						+ msg.getTime().getTime(), String.valueOf(msg.getContent())).executeSingle() != null;
	}

	/**
	 * Only stops polling; the database stays initialized.
	 */
	public void release() {
		stopPolling();
	}

	/**
	 * The feedback pass runs first, so a message whose parent gets its fid in that pass can pick
	 * it up in the message pass of the same run.
	 */
	public void retryUnsent() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<AAFeedback> listFeedback = new Select()
						.from(AAFeedback.class).where("shouldRetry=1")
						.execute();
				for (final AAFeedback item : listFeedback) {
					if (!TextUtils.isEmpty(item.imgPath) &&TextUtils.isEmpty(item.imgUrl)){//本地不为空且网络为空，则上传图片
						//上传图片
						String url = ImageUploader.uploadImageSync("feedback", new File(item.imgPath));
						// If the upload fails again nothing is saved, and the item keeps
						// shouldRetry 1 for the next run.
						if (!TextUtils.isEmpty(url)){
							item.imgUrl = url;
							String fid = FeedbackManager.postNewFeedback(item.email,
									item.content, item.imgUrl,item.time);
							if (!TextUtils.isEmpty(fid)) {
								item.shouldRetry = 0;
								item.fid = fid;
							}
							// Saved even when the post failed, so the uploaded URL is kept and the
							// next retry does not upload again.
							item.save();
						}
					} else{
						String fid = FeedbackManager.postNewFeedback(item.email,
								item.content, item.imgUrl,item.time);
						if (!TextUtils.isEmpty(fid)) {
							item.shouldRetry = 0;
							item.fid = fid;
							item.save();
						}
					}
				}

				List<AAMessage> listMessage = new Select()
						.from(AAMessage.class).where("shouldRetry=1")
						.execute();
				for (AAMessage item : listMessage) {
					// Messages saved before their parent had a server fid take it from the parent
					// now, and are skipped while the parent still lacks one.
					if (TextUtils.isEmpty(item.serverFeedbackId)) {
						AAFeedback parent = getFeedbackById(item.localFeedbackId);
						if (parent == null || TextUtils.isEmpty(parent.fid))
							continue;
						item.serverFeedbackId = parent.fid;
					}
					if (!TextUtils.isEmpty(item.serverFeedbackId)&&(TextUtils.isEmpty(item.imgPath) || !TextUtils.isEmpty(item.imgUrl))) {
						if (FeedbackManager.postMessage(item.serverFeedbackId, item.content, item.imgUrl,item.time) == 200) {
							item.shouldRetry = 0;
							item.save();
						}
					} else{
						//上传图片
						String url = ImageUploader.uploadImageSync("feedback", new File(item.imgPath));
						if (!TextUtils.isEmpty(url)){
							item.imgUrl = url;
							if (postMessage(item.serverFeedbackId, item.content, item.imgUrl,item.time) == 200) {
								item.shouldRetry = 0;
							}
							// Saved even when the post failed, to keep the URL for the next retry.
							item.save();
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Sets the active id even when polling is already running, so the existing loop uses it at
	 * once. Each iteration fetches replies for all stored fids, then stores the unseen ones and
	 * posts FeedbackNewMsgEvent if any were new. When new replies arrive and FeedbackListFragment
	 * is not showing, polling stops after that iteration.
	 */
	public synchronized void startPolling(String fid) {
		activeFeedbackId = fid;
		if (polling)
			return;
		polling = true;
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (polling && pollThread == Thread.currentThread()) {
					LogUtil.info(TAG, "run: loop");
					List<AAFeedback> list = getAllFeedbacks();
					if ((list != null) && (!list.isEmpty())) {
						List<String> fids = new ArrayList<String>();
						// Unsent feedback adds null fids; fetchReplies skips the empty ones.
						for (AAFeedback i : list) {
							fids.add(i.fid);
						}
						List<FeedbackReply> msg = fetchReplies(fids);
						LogUtil.info(TAG,
								"run: msg size "
										+ (msg == null ? "-1" : msg.size()));
						if ((msg != null) && (!msg.isEmpty())) {
							List<AAMessage> msgToSave = new ArrayList<AAMessage>();
							for (FeedbackReply i : msg) {
								if (isMessageSaved(i))
									continue;
								AAFeedback feedback = findFeedbackByFid(list,
										i.getFeedbackId());
								AAMessage item = new AAMessage();
								item.serverFeedbackId = i.getFeedbackId();
								item.localFeedbackId = feedback.getId();
								item.content = i.getContent();
								item.fromUser = false;
								item.time = i.getTime().getTime();
								item.shouldRetry = 0;
								item.save();
								msgToSave.add(item);

								// Threads other than the one being viewed gain an unread count.
								if (!TextUtils.equals(feedback.fid,
										activeFeedbackId)) {
									feedback.newMsgCount++;
								}
								feedback.content = item.content;
								feedback.imgUrl = item.imgUrl;
								feedback.save();
							}
							if (!msgToSave.isEmpty()) {
								if (!FeedbackListFragment.isShowing) {
									stopPolling();
								}
								EventBus.getDefault().post(
										new FeedbackNewMsgEvent(null));
							}
						}
					}
					// Up to 12 sleeps of 10 seconds, about 120 seconds, between polls. An active
					// fid cuts this to one sleep, and an interrupt ends it early.
					int i = 0;
					while (i < 12) {
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							break;
						}
						if (!TextUtils.isEmpty(activeFeedbackId)) {
							break;
						}
						i++;
					}
				}
			}
		});
		pollThread = thread;
		thread.start();

		// The opened thread's unread count goes back to zero after the poll thread starts.
		if (!TextUtils.isEmpty(fid)) {
			AAFeedback feedback = findFeedbackByFid(getAllFeedbacks(), fid);
			if (feedback != null) {
				feedback.newMsgCount = 0;
				feedback.save();
			}
		}
	}

	/**
	 * The running loop sees this only after its current sleep cycle. A startPolling call before
	 * then starts a new thread, and the old one exits because pollThread no longer matches.
	 */
	public synchronized void stopPolling() {
		polling = false;
	}
}
