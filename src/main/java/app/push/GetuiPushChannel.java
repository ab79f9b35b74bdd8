/*
 * Starts the Getui push SDK in a fixed order: initialize, register the push activity, enable guard
 * options, then turn push on.
 */
package app.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.netease.push.newpush.activity.PushGTActivity;

import java.lang.reflect.Method;

public class GetuiPushChannel extends BasePushChannel {
    /**
     * 构造函数
     * @param context 上下文
     */
    public GetuiPushChannel(Context context) {
        super(context);
    }

    /**
     *
     * @param openGuard 打开
     * @param isNotify 是否通知
     * @throws Exception 异常
     */
    @Override
    protected void onSetGuardCfg(boolean openGuard, boolean isNotify) throws Exception {
        PushManager.getInstance().setGuardOptions(context, openGuard, isNotify);
    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    public void onStartPush() throws Exception {
        PushManager.getInstance().initialize(context);

        // registerPushActivity is looked up by reflection and made accessible; if lookup or invoke
        // fails, the remaining steps are skipped and startPush logs the exception.
        Method method = PushManager.class.getDeclaredMethod("registerPushActivity", new Class[]{Context.class, Class.class});
        method.setAccessible(true);
        method.invoke(PushManager.getInstance(), context, PushGTActivity.class);

        // Calls the hook directly, so a failure here reaches startPush's handler rather than the
        // one in setGuardCfg.
        onSetGuardCfg(true, false);
        PushManager.getInstance().turnOnPush(context);
    }
}
