package app.oaid;

import android.os.Binder;

/** The callback OaidService hands to the remote service; it crosses the process as a binder. */
public interface OaidCallback {

    public static abstract class OaidCallbackProxy extends Binder implements OaidCallback {
    }
}
