/*
 * Attaches a result from the calculation-verification service to each request before the chain
 * continues. intercept asks that service for a token for the request URL, waits on a latch until
 * the callback fires, and then proceeds.
 */
package app.login;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.modules.calculationverification.PuzzleResult;
import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.CountDownLatch;

public class PuzzleInterceptor extends MasterBoundHandler {

    public PuzzleInterceptor(IServiceKeeperMaster master) {
        super(master);
    }


    private void dispatchPuzzle(IServiceKeeperMaster master, String url, @NonNull final PuzzleCallback callBack) {
        // Without a master or a service, the callback runs at once with null, so the latch is
        // already released when await is reached and the request goes on without a result.
        if (master == null) {
            callBack.onResult(null);
            return;
        }
        TokenStore module = master.obtainProxyOrNull(ServiceIds.calculationVerification);
        if (module != null) {
            module.requestToken(url,callBack);
        } else {
            callBack.onResult(null);
        }
    }


    @Override
    public HttpResponse2 intercept(RequestChain chain) throws Exception {
        final com.netease.urs.ext.http.RequestBuilder2 requestBuilder = chain.getRequest();
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        Uri uri = requestBuilder.getUri();
        // A request with no URI sends a null URL.
        String url = uri == null ? null : uri.toString();

        // blocks until the verification module has delivered its result
        dispatchPuzzle( getMaster(), url, new PuzzleCallback() {
            @Override
            public void onResult(@Nullable PuzzleResult puzzleResult) {
                LogcatUtils.i("CalculationVerificationInterceptor onResult");
                // The result is set before countDown, so the latch guarantees the waiting thread
                // sees it.
                requestBuilder.setPuzzleResult(puzzleResult);
                countDownLatch.countDown();
            }
        });
        // There is no timeout, so the thread running intercept must not be the one expected to
        // deliver onResult.
        countDownLatch.await();
        return chain.proceed(chain.getRequest());
    }
}
