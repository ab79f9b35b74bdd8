/*
 * Posts a map of business data and a name to the server's transform path, and hands the decoded
 * map to the caller's callback. The request and the callback adapter are built at once. The
 * request is not run here; it is given to ModuleAccess.runAfterInit together with the adapter, and
 * that call decides when the inherited executor runs it.
 */
package app.login;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Has the server transform business data for another product.
 */
public class TransformService extends BaseLoginApi {

    public TransformService(RequestExecutor executor, IServiceKeeperMaster master) {
        super(executor, master);
    }

    /**
     * Java has no class literal for HashMap<String, String>, so the raw HashMap class is cast
     * through Class to the generic token the adapter needs, and that cast needs the suppressed
     * warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fetchTransformedData(HashMap<String, String> data, String name, URSCallback<HashMap<String, String>> callback) {
        // Final so the anonymous NFunc0 below can capture it; it is a POST with the data map as a
        // json object and the name as a json field.
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath(XUrl.Login.FETCH_TRANSFORMED_DATA)
                .setAllowNullResult(false)
                .putJson("data", new JSONObject(data))
                .putJson("name", name)
                .post();
        final UrsCallbackAdapter<HashMap<String, String>> adapter =
                new UrsCallbackAdapter<>(callback, (Class<HashMap<String, String>>) (Class) HashMap.class);
        ModuleAccess.runAfterInit(master, adapter, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, adapter);
            }
        });
    }
}
