package app.push;

/**
 * A push vendor channel that can start push and configure guard options.
 */
public interface PushChannel {
    /**
     * 设置守护功能
     * @param openGuard 打开
     * @param isNotify 是否通知
     */
    void setGuardCfg(boolean openGuard, boolean isNotify);

    /**
     * 开始推送
     */
    void startPush();
}
