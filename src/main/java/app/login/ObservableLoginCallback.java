/*
 * Wraps a callback so that a successful LoginResult is also broadcast through the observable
 * loginResult service before it reaches the wrapped callback. The master is held weakly so the
 * callback does not keep it alive.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.LoginResult;

import java.lang.ref.WeakReference;

public class ObservableLoginCallback<T> extends UrsCallbackAdapter<T> {

    private final WeakReference<IServiceKeeperMaster> masterRef;

    public ObservableLoginCallback(
            IServiceKeeperMaster master, URSCallback<T> callback, @NonNull Class<T> clazz) {
        super(callback, clazz);
        masterRef = new WeakReference<>(master);
    }

    @Override
    public void onSuccess(int type, T result) {
        IServiceKeeperMaster master = masterRef.get();
        // Once the master has been collected, the success is dropped entirely, and the wrapped
        // callback is not called either.
        if (master == null) return;
        if (result instanceof LoginResult) {
            IServiceTick service = master.obtainServiceOrNull(ServiceIds.loginResult);
            if (service instanceof IObservableService) {
                ((IObservableService) service).send(result);
            }
        }
        // Results that are not a LoginResult skip the broadcast but still reach the wrapped
        // callback.
        super.onSuccess(type, result);
    }
}
