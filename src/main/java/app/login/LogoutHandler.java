/*
 * Logs a start event, then builds a POST request that carries the token in its JSON body. It hands
 * the request to the shared executor through ModuleAccess.runAfterInit, which also receives the
 * callback.
 */
package app.login;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

public class LogoutHandler extends BaseLoginApi {

    public LogoutHandler(RequestExecutor executor, IServiceKeeperMaster skm) {
        super(executor, skm);
    }

    /**
     * The start and stop hooks do no work; logout keeps no state between calls.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void logout(String token, final ResultCallback<Object> callback) {

        // the token itself is not reported
        ResultLogBuilder.create("LOGOUT_START")
                .report(master);

        // The request is fully built before it is deferred, so the task below sends exactly this
        // builder.
        final com.netease.urs.ext.http.RequestBuilder2 requestBuilder = new com.netease.urs.ext.http.RequestBuilder2()
                .setPath("/uns/sdk/tk/v1/loginout")
                .putJson("token", token)
                .post();

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(requestBuilder, callback);
            }
        });


    }
}
