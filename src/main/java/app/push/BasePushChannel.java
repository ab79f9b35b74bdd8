/*
 * Template base for push channels: the constructor records the context and a tag, then runs
 * initPush, which calls the overridable onInit hook, while startPush and setGuardCfg likewise log
 * and delegate to onStartPush and onSetGuardCfg. Each public wrapper catches the hook's failure
 * and logs it instead of passing it to the caller. Because onInit runs inside this constructor,
 * subclass fields without initializers keep the values onInit assigns, but fields with
 * initializers would be overwritten afterwards.
 */
package app.push;

import android.content.Context;

import com.netease.lottery.util.LogUtil;

public class BasePushChannel implements PushChannel {
    protected final String tag;
    protected Context context;

    /**
     * 构造函数
     * @param context 上下文
     */
    public BasePushChannel(Context context) {
        // Set before initPush so the hooks can already use tag and context for logging and SDK
        // calls.
        this.tag = this.getClass().getSimpleName();
        this.context = context;
        initPush();
    }

    /**
     *
     * @throws Exception 异常
     */
    protected void onStartPush() throws Exception{
        throw null;
    }

    /**
     * 开始推送
     */
    @Override
    public final void startPush() {
        LogUtil.info(tag, "startPush");
        try {
            onStartPush();
        } catch (Throwable e) {
            LogUtil.error(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 设置设置守护功能
     * @param openGuard 打开
     * @param isNotify 是否通知
     */
    @Override
    public void setGuardCfg(boolean openGuard, boolean isNotify) {
        LogUtil.info(tag, "setGuardCfg");
        try {
            onSetGuardCfg(openGuard, isNotify);
        } catch (Exception e) {
            LogUtil.error(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 设置设置守护功能
     * @param openGuard 打开
     * @param isNotify 是否通知
     * @throws Exception 异常
     */
    protected void onSetGuardCfg(boolean openGuard, boolean isNotify) throws Exception {
    }

    /**
     *
     * @throws Exception 异常
     */
    protected void onInit() throws Exception {
    }

    /**
     * 初始化推送
     */
    public final void initPush() {
        LogUtil.info(tag, "initPush");
        try {
            onInit();
        } catch (Throwable e) {
            LogUtil.error(tag, e.getMessage());
            e.printStackTrace();
        }
    }

}
