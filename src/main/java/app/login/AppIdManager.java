/*
 * Obtains the app id that later requests carry, fetches it from the init endpoint, and keeps it in
 * memory and in encrypted preferences. Callers go through ensureInit, which queues their callback
 * and then runs initAppId. If an id is already known, the queue is drained at once with it.
 * Otherwise one request is sent, and its result or error goes to every callback queued by then.
 * The initInProgress flag stops concurrent callers from sending a second request while one is in
 * flight; their callbacks wait in the shared list. onStart loads the stored id, and clearAppId
 * wipes it and sends a null login result.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.constants.SpKey;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.utils.LogcatUtils;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * app id Manager
 */
class AppIdManager extends BaseLoginApi implements AppIdProvider {

    /**
     * Holds pending callbacks until notifyInitResult drains them. Each is held through a reference
     * so the list does not keep callers alive. The list synchronizes single adds, and iteration
     * locks it explicitly.
     */
    private final List<Reference<URSCallback<String>>> callbacks = Collections.synchronizedList(new ArrayList<Reference<URSCallback<String>>>());
    /**
     * True from sending the init request until its response arrives. It is volatile because the
     * response callback clears it outside the lock.
     */
    private volatile boolean initInProgress;
    private final Context context;
    private String appId;

    public AppIdManager(RequestExecutor requestExecutor, IServiceKeeperMaster master, Context context) {
        super(requestExecutor, master);
        this.context = context;
    }

    private void addCallback(URSCallback<String> callback) {
        if (callback == null) {
            return;
        }
        // A callback that is itself a Context, such as an Activity, gets a weak reference so it
        // can be collected once it is gone. Other callbacks get a soft reference, which is kept
        // until memory runs low.
        if (callback instanceof Context) {
            callbacks.add(new WeakReference<>(callback));
        } else {
            callbacks.add(new SoftReference<>(callback));
        }
    }

    private void notifyInitResult(String result, URSException rasException) {
        // A failure event is reported only when there is no result and there is an exception;
        // every other combination is reported as success.
        if (TextUtils.isEmpty(result) && rasException != null) {
            ResultLogBuilder
                    .create("INIT_FAILED")
                    .setException(rasException)
                    .setThrowable(rasException)
                    .report(master);
        } else {
            ResultLogBuilder
                    .create("INIT_SUCCESS")
                    .report(master);
        }
        synchronized (callbacks) {
            Iterator<Reference<URSCallback<String>>> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                final Reference<URSCallback<String>> reference = iterator.next();
                // Each entry is removed before it is used, so a callback is notified at most once,
                // even when its referent was cleared or its Activity was finishing.
                iterator.remove();
                if (reference == null || reference.get() == null) {
                    continue;
                }
                if (reference.get() instanceof Activity
                        && ((Activity) reference.get()).isFinishing()) {
                    //已finish的Activity，不回调
                    continue;
                }
                // A non-empty result goes to onSuccess with a fixed code of 200; otherwise the
                // exception goes to onError.
                if (!TextUtils.isEmpty(result)) {
                    reference.get().onSuccess(200, result);
                } else {
                    reference.get().onError(rasException);
                }
            }
        }
    }

    private void saveAppId(String value) {
        appId = value;
        // clearAppId stores null through this same path, so the field and storage stay in step.
        EncryptedPrefs.putString(master, context, SpKey.APP_ID, value);
    }

    private void initAppId() {
        // Double-checked: the unlocked test lets the cached case skip the lock, and the test
        // inside the lock catches an id saved by another thread in the meantime.
        if (TextUtils.isEmpty(appId)) {
            synchronized (this) {
                if (TextUtils.isEmpty(appId)) {
                    if (!initInProgress) {
                        initInProgress = true;
                        DeviceInfo2 deviceInfo = null;
                        // Device info is optional; if fetching it fails, the request is still
                        // sent, only without the sdv header.
                        try {
                            deviceInfo = ModuleAccess.getDeviceInfo(master).getDeviceInfo();
                        } catch (URSException e) {
                            e.printStackTrace();
                        }
                        final RequestBuilder2 request = new RequestBuilder2()
                                .setPath("/uns/sdk/app/v1/ini");
                        if (deviceInfo != null) {
                            request.putHeaderValue("sdv", deviceInfo.getSdv());
                        }
                        request.post();
                        executor.execute(request, new ResultCallback<JsonObject>(JsonObject.class) {
                            @Override
                            public void onFailure(@NonNull URSException e) {
                                // Clearing the flag lets a later ensureInit retry after a failure,
                                // since appId is still empty.
                                initInProgress = false;
                                notifyInitResult(null, e);
                            }

                            @Override
                            public void onResult(int code, JsonObject result) {
                                initInProgress = false;
                                try {
                                    // If the appId field is missing, get returns null and this
                                    // line throws. The catch below reports that as a parse error,
                                    // and it wraps the empty-id exception the same way.
                                    String newAppId = result.get("appId").getAsString();
                                    if (TextUtils.isEmpty(newAppId)) {
                                        throw URSException.create(SDKCode.INIT_ERROR,
                                                "初始化appId解析为空");
                                    }
                                    saveAppId(newAppId);
                                    notifyInitResult(newAppId, null);
                                } catch (Exception e) {
                                    notifyInitResult(null,
                                            URSException.create(SDKCode.INIT_ERROR,
                                                    "初始化Response解析异常", e));
                                }
                            }
                        });
                    }
                } else {
                    // Another thread stored an id while this one waited for the lock, so the
                    // queued callbacks are answered with that id.
                    notifyInitResult(appId, null);
                }
            }
        } else {
            this.notifyInitResult(appId, null);
        }
    }

    @Override
    public void clearAppId() {
        saveAppId(null);
        // The login-result service is cast to an observable service and sent null so observers see
        // the cleared state. A missing service or a failed cast is only logged.
        IServiceTick iServiceTick = master.obtainServiceOrNull(ServiceIds.loginResult);
        try {
            ((IObservableService) iServiceTick).send(null);
        } catch (Exception e) {
            LogcatUtils.e("SDKInitManager clearAppId clear LoginResult error", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        appId = EncryptedPrefs.getString(master, context, SpKey.APP_ID);
    }

    @Override
    public void ensureInit(URSCallback<String> callback) {
        ResultLogBuilder
                .create("START_INIT")
                .setDetail("ensureInit")
                .report(master);
        // The callback must be queued before initAppId runs, because even a cached id is delivered
        // by draining that queue.
        addCallback(callback);
        initAppId();
    }

    @Override
    public void onStop() {

    }

    @Override
    public String getAppIdFromCache() {
        // Falls back to storage when the in-memory id is empty, for example before onStart has run
        // or after clearAppId.
        if (ParamValidator.isEmpty(appId)) {
            appId = EncryptedPrefs.getString(master, context, SpKey.APP_ID);
        }
        return appId;
    }

    @Override
    public boolean isInited() {
        return !TextUtils.isEmpty(appId);
    }
}
