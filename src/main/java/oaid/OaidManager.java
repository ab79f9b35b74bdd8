package oaid;

import android.content.Context;

/**
 * Holds the device's OAID (the advertising id a vendor id service hands out). No vendor id
 * service is bound in this app, so the OAID stays empty and every caller is answered at once.
 */
public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    private volatile String oaid = "";

    public static void init() {
        getInstance();
    }

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public String getOaid(Context context) {
        return oaid;
    }

    public String getOaidSync(Context context, long timeoutSeconds) {
        return oaid;
    }

    public void getOaidFromApi(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onOaid(oaid);
        }
    }
}
