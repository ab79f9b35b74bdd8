/*
 * Owns the HTTP RequestExecutor and publishes it as a proxy service while the module is launched.
 * Launch creates the executor on a cold start or when none exists yet, then registers a service
 * whose function returns the current executor; shutdown unregisters it. Requests run on a thread
 * pool built lazily by this module instance.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.ext.http.RequestExecutor;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpExecutorModule extends AbstractSDKModule<URSConfig> {

	// region [ service ]
	private RequestExecutor httpClient;
	private ProxyService<NFunc0R<RequestExecutor>> proxyService;
	// endregion [ service ]

	// region 主要用于异步提交请求
	private final NLazy<ExecutorService> executor = new NLazy<ExecutorService>(new NFunc0R<ExecutorService>() {
		@Override
		public ExecutorService call() {

			ThreadFactory factory = new ThreadFactory() {
				@Override
				public Thread newThread(@NonNull Runnable r) {
					Thread thread = new Thread(r);
					thread.setName("urs_business_request");
					return thread;
				}
			};

			// No core threads and at most 64; idle threads end after 30 seconds. The
			// SynchronousQueue holds nothing, so a task that arrives while 64 threads are busy
			// goes straight to RejectedTaskHandler.
			return new ThreadPoolExecutor(0, 64, 30, TimeUnit.SECONDS,
					new SynchronousQueue<Runnable>(), factory, new RejectedTaskHandler(getServiceKeeperMaster()));
		}
	});
	// endregion 主要用于异步提交请求

	@Override
	protected void onPostModuleShutdown(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
		super.onPostModuleShutdown(launchMode, chain);
		if (proxyService != null) {
            getServiceKeeperMaster().unregister(proxyService);
		}
	}

	@Override
	protected void onPreModuleLaunch(SDKLaunchMode launchMode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
		super.onPreModuleLaunch(launchMode, chain);
		LogcatUtils.e("HttpExecutorModule onPreModuleLaunch");
		// A warm launch with a client already present keeps that client.
		if (SDKLaunchMode.COLD == launchMode || httpClient == null) {
			httpClient = new RequestExecutor(executor.get(), getServiceKeeperMaster());
		}

		ProxyServiceUniqueId uniqueId = ServiceIds.httpExecutor;
		// The registered function reads httpClient on each call, so callers get whatever client
		// the latest launch set.
		proxyService = getServiceKeeperMaster().register(new ProxyService<NFunc0R<RequestExecutor>>(uniqueId, new NFunc0R<RequestExecutor>() {
			@Override
			public RequestExecutor call() {
				return httpClient;
			}
		}));
	}
}
