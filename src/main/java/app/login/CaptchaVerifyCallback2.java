/*
 * Base for captcha verification steps. Subclasses check the collected validate data in
 * onValidated, and notifyError passes failures to the outer ResultCallback. Both the activity and
 * the listener are held weakly.
 */
package app.login;

import android.app.Activity;

import com.netease.urs.err.URSException;

import java.lang.ref.WeakReference;

public abstract class CaptchaVerifyCallback2<T> {
    protected final WeakReference<Activity> activityRef;
    protected final WeakReference<ResultCallback<?>> listenerRef;
    public CaptchaVerifyCallback2(WeakReference<Activity> activity, ResultCallback<?> listener) {
        this.activityRef = activity;
        this.listenerRef = new WeakReference<>(listener);
    }

    /***
     * 向外部回调错误
     * @param e 出错信息
     */
    public void notifyError(URSException e){
        // If the listener has been collected, the error is dropped.
        ResultCallback<?> listener = listenerRef.get();
        if(listener != null){
            listener.onError(e);
        }
    }

    /***
     * 验证结束，凭证数据判断是否成功
     * @param validate 采集数据
     * @param listener 外部接口回调
     */
    public abstract void onValidated(String validate, ResultCallback<T> listener);
}
