/*
 * Base for handlers that keep only a weak reference to the service keeper master and fetch it on
 * demand.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;

import java.lang.ref.WeakReference;

public abstract class MasterBoundHandler implements MasterAware {

	@NonNull
	private final WeakReference<IServiceKeeperMaster> masterRef;

	public MasterBoundHandler(@NonNull IServiceKeeperMaster master) {
		this.masterRef = new WeakReference<>(master);
	}

	/**
	 * 初始化的时候，需要有延迟特性，在具体的业务执行的时候，再获取。<br/>
	 * 实现<strong>按需</strong>加载的原则。<br/>
	 * 被引用的弱引用的对象一定不为空。
	 *
	 */
	public IServiceKeeperMaster getMaster() throws URSException {
		// Once the master has been collected, the call fails with SKM_NULL naming the concrete
		// subclass instead of returning null.
		IServiceKeeperMaster master = masterRef.get();
		if (master == null) {
			throw URSException.create(SDKCode.SKM_NULL, getClass().getSimpleName());
		}
		return master;
	}
}
