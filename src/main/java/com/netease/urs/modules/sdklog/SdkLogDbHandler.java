/*
 * Buffers SDK log entries in a local SQLite table and uploads them in encrypted batches, with all
 * database work run from messages on one background HandlerThread. Callers pass a string to
 * enqueueLog, which becomes a message that writeLog stores Base64-encoded. When ten or more rows
 * are stored and no upload is running, or on open, or every ten minutes, uploadPendingLogs reads
 * every row and passes it to uploadLogs. A successful response posts the uploaded row ids back as
 * a clear message, so clearLogs deletes exactly those rows. openDatabase must run first, since the
 * database field starts null and a message handled before then is dropped inside the catch blocks.
 */
package com.netease.urs.modules.sdklog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.LogcatUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.login.ApiService;
import app.login.Base64Codec2;
import app.login.EncryptedPayload;
import app.login.ModuleAccess;
import app.login.RequestExecutor;
import app.login.ResultCallback;

/**
 * Implements Handler.Callback so the handler built in the constructor runs handleMessage on the
 * background thread; every read and write of the table goes through that dispatch, apart from
 * openDatabase and closeDatabase.
 */
class SdkLogDbHandler implements Handler.Callback {
    /**
     * Row count at which writeLog asks for an upload.
     */
    private final static int LOG_PUSH_THRESHOLD = 10;
    /**
     * Static, so every instance shares one database; openDatabase on any instance replaces the one
     * all of them use.
     */
    private static SQLiteDatabase database;
    /**
     * Guards the shared database; writeLog, clearLogs and uploadPendingLogs hold it in addition to
     * their own instance monitor.
     */
    private static final Object lock = new Object();
    /**
     * True from the moment a request is sent until its callback or catch block runs; writeLog and
     * uploadPendingLogs read it so a second upload is not started meanwhile. Volatile so a change
     * made on the callback's thread is seen by the handler thread.
     */
    private volatile boolean uploading;

    private final String sdkName;

    private final Handler handler;
    private final HandlerThread handlerThread;

    private final Context context;
    private final RequestExecutor netClient;
    private final IServiceKeeperMaster serviceKeeper;

    /**
     * Message codes dispatched by handleMessage; the periodic code is handled the same as a plain
     * upload request.
     */
    private static final int WHAT_LOG_SEND = 0x01;
    private static final int WHAT_LOG_UPLOAD = 0x02;
    private static final int WHAT_LOG_CLEAR = 0x03;
    private static final int WHAT_LOG_UPLOAD_PERIODIC = 0x04;

    public SdkLogDbHandler(
            Context context,
            IServiceKeeperMaster serviceKeeper,
            String sdkName,
            RequestExecutor netClient
    ) {
        this.serviceKeeper = serviceKeeper;
        this.netClient = netClient;
        this.sdkName = sdkName;
        this.context = context;

        // The thread is started before the Handler is created, because getLooper waits for a
        // started thread to prepare its looper and returns null for one that was never started.
        this.handlerThread = startHandlerThread();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    private HandlerThread startHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("UrsLogHandlerThread-" + sdkName, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        return handlerThread;
    }

    /**
     * Builds the request headers: index_1 names the SDK, index_3 carries the SM4 ciphertext of the
     * log array, and index_2 the SM4 key and IV, each encrypted with the error-log key and
     * Base64-encoded as k1=...&k2=.... If encryption throws, the error is only printed, index_3 is
     * sent as an empty string and index_2 is left out.
     */
    private Map<String, Object> buildUploadParams(JSONArray logs, String sdkName) throws URSException {
        Map<String, Object> factorMap = new HashMap<>();
        factorMap.put("index_1", sdkName);

        String cipherText = "";
        try {
            ApiService apiService = ModuleAccess.getSecurityModule(serviceKeeper);
            EncryptedPayload encPayload = apiService.encryptSm4(logs.toString());
            cipherText = encPayload.getCipherText();
            factorMap.put("index_2", "k1=" + Base64Codec2.encode(apiService.encryptWithErrorLogKey(encPayload.getKey())) + "&k2=" + Base64Codec2.encode(apiService.encryptWithErrorLogKey(encPayload.getIv())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        factorMap.put("index_3", cipherText);

        Map<String, Object> params = new HashMap<>();
        try {

            params.put("serviceName", "sdk-log-service");
            params.put("methodName", "errorTraceLogV3");

            JSONArray jsonArray = new JSONArray();
            // HashMap order is unspecified, so keys are sorted to fix the order index_1, index_2,
            // index_3; each becomes a one-key object, giving for example
            // [{'index_1':'name'},{'index_2':'k1=..&k2=..'},{'index_3':'...'}] once double quotes
            // are swapped for single quotes.
            List<String> strings = new ArrayList<>(factorMap.keySet());
            Collections.sort(strings);
            int index = 0;
            for (String s : strings) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(s, factorMap.get(s));
                jsonArray.put(index, jsonObject);
                index++;
            }

            params.put("parameters", jsonArray.toString().replace("\"", "'"));
        } catch (Exception e) {
            LogcatUtils.e(getClass().getCanonicalName(), e);
            // A JSON failure here is rethrown as a URSException, which the catch in uploadLogs
            // handles like a failed send.
            throw URSException.create(660003, "PLogInfo：日志json处理错误", e);
        }

        return params;
    }

    /**
     * Deletes the rows whose ids came back with a successful upload. Messages whose obj is not a
     * Set, and empty sets, return early, so an empty IN () clause is never built.
     */
    private synchronized void clearLogs(Message msg) {
        synchronized (lock) {
            if (msg == null || !(msg.obj instanceof Set)) {
                return;
            }
            try {
                @SuppressWarnings("unchecked")
                Set<Long> logIds = (Set<Long>) msg.obj;
                LogcatUtils.e("Clear logIds:" + logIds);
                if (logIds.size() == 0) {
                    LogcatUtils.e("Clear logIds:the set of log ids is empty");
                    return;
                }
                if (database.isOpen()) {
                    database.beginTransaction();
                    try {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (long logId : logIds) {
                            stringBuilder.append(logId).append(",");
                        }
                        // Drops the trailing comma: ids {3, 7} build "3,7," and then "3,7".
                        String tmpLogIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                        database.delete("log", "log_id in (" + tmpLogIds + ")", null);
                        LogcatUtils.e("Clear log: 完成");
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        LogcatUtils.e("clear:异常" + e.getMessage(), e);
                    } finally {
                        try {
                            // endTransaction commits only if setTransactionSuccessful was reached,
                            // so a failed delete rolls back and the rows stay for the next upload
                            // pass.
                            database.endTransaction();
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Rebuilds a JSONArray from the stored Base64 strings. A row that does not decode or parse as
     * a JSON object is left out of the payload, but its id stays in logIds, so it is still cleared
     * if the upload succeeds.
     */
    private synchronized void uploadLogs(List<String> logs, Set<Long> logIds) {
        if (logs.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String log : logs) {
                try {
                    jsonArray.put(new JSONObject(new String(android.util.Base64.decode(log, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8)));
                } catch (Exception ignore) {
                }
            }


            try {
                // Set before execute so writeLog and uploadPendingLogs hold off while this request
                // is pending; both callbacks and the catch below reset it.
                uploading = true;
                RequestBuilder2 builder = new RequestBuilder2()
                        .setUri(Uri.parse("https://logs.example/customers/access"))
                        .appendRetryCodes(201)
                        .putAllHeaders(buildUploadParams(jsonArray, sdkName))
                        .putParam("Content-Type", "application/json; charset=UTF-8")
                        .putParam("Content-Encoding", "gzip")
                        .post();
                netClient.execute(builder, new ResultCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(int code, Object data) {
                        uploading = false;
                        LogcatUtils.e("日志上传成功----------");
                        // Only the ids read in this pass are cleared, so rows written while the
                        // request was in flight stay for the next pass.
                        sendClearMessage(logIds);
                    }

                    @Override
                    public void onFailure(@NonNull URSException exception) {
                        // The rows are kept; their upload_count was already raised, so repeated
                        // failures eventually get them deleted by uploadPendingLogs.
                        uploading = false;
                        LogcatUtils.e("日志上传失败----------", exception);
                        exception.printStackTrace();
                    }
                });
            } catch (Exception e) {
                uploading = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the ids to the handler thread so the delete runs there under the shared lock, not on
     * the callback's thread.
     */
    private void sendClearMessage(Set<Long> logIds) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = WHAT_LOG_CLEAR;
            msg.obj = logIds;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts a runnable that sends a periodic upload message and then re-posts itself with a 600000
     * ms delay; the chain runs until the handler thread quits.
     */
    private void schedulePeriodicUpload() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(WHAT_LOG_UPLOAD_PERIODIC);
                    handler.postDelayed(this, 10 * 60 * 1000); // 10分钟执行一次
                }
            });
        }
    }

    /**
     * Stores one log string and keeps the table bounded.
     */
    private synchronized void writeLog(Message msg) {
        synchronized (lock) {
            try {
                if (!database.isOpen()) return;
                if (msg.obj == null) {
                    LogcatUtils.e("msg obj is null");
                    return;
                }
                database.beginTransaction();
                Cursor cursor = null;
                try {
                    ContentValues values = new ContentValues();
                    // Stores the UTF-8 bytes Base64-encoded; uploadLogs reverses this with the
                    // same NO_WRAP flag.
                    values.put("log_json", android.util.Base64.encodeToString(msg.obj.toString().getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
                    values.put("log_time", System.currentTimeMillis());
                    database.insert("log", null, values);

                    // Keeps only the 1000 newest rows by log_time: with 1005 rows the subquery
                    // skips the newest 1000 and deletes the 5 oldest, while at 1000 or fewer the
                    // count guard deletes nothing.
                    database.execSQL("delete from log where (select count(log_id) from log) > 1000 and log_id in (select log_id from log order by log_time desc limit (select count(log_id) from log) offset 1000)");
                    // This only queues an upload message; the upload runs after this write
                    // finishes, when the handler reaches that message.
                    if (!uploading) {
                        cursor = database.rawQuery("select count(log_id) from log", null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            if (cursor.getInt(0) >= LOG_PUSH_THRESHOLD) {
                                requestUpload();
                            }
                        }
                    }

                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    LogcatUtils.e("writeLog:" + msg.obj + " " + e.getMessage(), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    try {
                        database.endTransaction();
                    } catch (Exception ignore) {

                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Returns at once while a request is pending. Otherwise rows retried more than 10 times are
     * dropped, every remaining row is read, each row's upload_count is raised by one and the whole
     * set goes to uploadLogs, all inside one transaction.
     */
    private synchronized void uploadPendingLogs() {
        if (uploading) {
            return;
        }

        synchronized (lock) {
            try {
                if (!database.isOpen()) return;
                database.beginTransaction();
                Cursor cursor = null;
                try {
                    database.delete("log", "upload_count > 10", null);//上传次数超过10 次的，删除掉
                    cursor = database.rawQuery("select * from log", null);
                    List<String> mLogs = new ArrayList<>();
                    Set<Long> mLogIds = new HashSet<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String logJson = cursor.getString(cursor.getColumnIndex("log_json"));
                            mLogs.add(logJson);
                            long id = cursor.getLong(cursor.getColumnIndex("log_id"));
                            mLogIds.add(id);
                        }
                    }
                    if (mLogs.size() > 0) {
                        // The count is raised before the send, so it counts attempts whether or
                        // not the request later succeeds.
                        database.execSQL("update log set upload_count = upload_count + 1");//每上传一次加1
                        uploadLogs(mLogs, mLogIds);
                    }

                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    LogcatUtils.e("上传数据失败:" + e.getMessage(), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    try {
                        database.endTransaction();
                    } catch (Exception e) {

                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Entry point for callers on any thread: null or empty strings are dropped here, others are
     * queued for writeLog on the handler thread.
     */
    void enqueueLog(String log) {
        if (TextUtils.isEmpty(log)) {
            LogcatUtils.e("json is empty!");
            return;
        }

        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = WHAT_LOG_SEND;
            msg.obj = log;
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case WHAT_LOG_SEND:
                writeLog(msg);
                break;

            case WHAT_LOG_UPLOAD:
                // falls through: both upload messages upload the pending logs
            case WHAT_LOG_UPLOAD_PERIODIC:
                uploadPendingLogs();
                break;

            case WHAT_LOG_CLEAR:
                clearLogs(msg);
                break;

            default:
                LogcatUtils.e("SDKLogSqlHandler : 未知消息，msg.what = " + msg.what);
                break;
        }
        // Returning true marks every message as handled, unknown codes included.
        return true;
    }

    void requestUpload() {
        if (handler != null) {
            handler.sendEmptyMessage(WHAT_LOG_UPLOAD);
        }
    }

    //打开数据库
    public synchronized void openDatabase() {
        // Replaces the shared database, then asks for an immediate upload of rows kept from
        // earlier runs and starts the periodic timer.
        database = new LogDatabaseHelper(context, sdkName).getWritableDatabase();
        requestUpload();
        schedulePeriodicUpload();
    }

    //关闭数据库
    public synchronized void closeDatabase() {
        // quit discards messages not yet handled, so strings enqueued but not yet written are not
        // stored.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        if (database != null) {
            database.close();
        }
    }
}
